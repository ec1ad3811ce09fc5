package app.graphview;

import app.lookup.GraphEvent;
import app.lookup.GraphListener;

/**
 * Rebuilds the host on edge removal events whose source is the graph of the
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
	 * The source is matched with equals against the target's graph.
	 */
	public void onGraphEvent(GraphEvent e)
	{
		if (e.getType() == GraphEvent.EDGE_REMOVAL)
		{
			if (e.getSource().equals(OverviewPane.targetOf(host).getGraph()))
			{
				OverviewPane.rebuild(host);
			}
		}
	}
}
