package app.graphview;

import app.lookup.GraphEvent;
import app.lookup.GraphListener;

/**
 * Rebuilds the host on events of type 5 whose source is the graph of the
 * host's target.
 */
class SelectionResetListener implements GraphListener
{
	private final OverviewPane host;

	SelectionResetListener(OverviewPane overviewPane)
	{
		host = overviewPane;
	}

	/**
	 * Event type 5 is compared by its number, and the source is matched with equals against the
	 * target's graph.
	 */
	public void onGraphEvent(GraphEvent e)
	{
		if (e.getType() == 5)
		{
			Object wkey = OverviewPane.targetOf(host).getGraph();
			if (e.getSource().equals(wkey))
			{
				OverviewPane.rebuild(host);
			}
		}
	}
}
