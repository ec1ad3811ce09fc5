package app.graphview;

import app.lookup.GraphEvent;
import app.lookup.GraphListener;

/**
 * Rebuilds the host on events of type 5 whose source is the key of the
 * host's target.
 */
class SelectionResetListener implements GraphListener
{
	private final OverviewHost host;

	SelectionResetListener(OverviewHost overviewHost)
	{
		host = overviewHost;
	}

	/**
	 * Event type 5 is compared by its number, and the source is matched with equals against the
	 * target's key.
	 */
	public void onGraphEvent(GraphEvent e)
	{
		if (e.getType() == 5)
		{
			Object wkey = OverviewHost.targetOf(host).getKey();
			if (e.getSource().equals(wkey))
			{
				OverviewHost.rebuild(host);
			}
		}
	}
}
