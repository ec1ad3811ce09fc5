/*
 * Picks the layouter anew on every call, so the choice follows the provider as it is at call time.
 * The LAYOUTER_KEY provider is asked only about the first node, so that node's entry decides for
 * the whole graph.
 */
package engine.layout;

import app.lookup.BooleanMap;

/**
 * Runs the layouter that the graph's LAYOUTER_KEY data provider gives for its first node; without
 * one it runs its core layouter.
 */
public class CoreLayoutMultiplexer extends CoreAbstractLayoutStage
{
    public static final Object LAYOUTER_KEY = "engine.layout.CoreLayoutMultiplexer.LAYOUTER_KEY";

    public CoreLayoutMultiplexer()
    {
        super(null);
    }

    private CoreLayouter select(OrthogonalGraph graph)
    {
        BooleanMap layouters = graph.getDataProvider(LAYOUTER_KEY);
        // An empty graph, a missing provider or a null entry all fall back to the core layouter;
        // when that is null too, canLayout reports false and doLayout throws.
        Object chosen = layouters == null || graph.isEmpty() ? null : layouters.get(graph.firstNode());

        return chosen != null ? (CoreLayouter) chosen : getCoreLayouter();
    }

    public boolean canLayout(OrthogonalGraph graph)
    {
        CoreLayouter layouter = select(graph);

        return layouter != null && layouter.canLayout(graph);
    }

    public void doLayout(OrthogonalGraph graph)
    {
        CoreLayouter layouter = select(graph);

        if (layouter == null)
        {
            throw new IllegalStateException("no layouter for the graph");
        }

        layouter.doLayout(graph);
    }
}
