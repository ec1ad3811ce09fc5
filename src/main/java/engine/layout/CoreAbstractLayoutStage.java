package engine.layout;

/**
 * Base of the layout stages: holds the core layouter and runs it when one is set.
 */
public abstract class CoreAbstractLayoutStage implements CoreLayoutStage
{
    /**
     * May be null, and can be replaced through setCoreLayouter.
     */
    private CoreLayouter coreLayouter;

    protected CoreAbstractLayoutStage(CoreLayouter coreLayouter)
    {
        this.coreLayouter = coreLayouter;
    }

    public void setCoreLayouter(CoreLayouter layouter)
    {
        coreLayouter = layouter;
    }

    public CoreLayouter getCoreLayouter()
    {
        return coreLayouter;
    }

    protected boolean canLayoutCore(OrthogonalGraph graph)
    {
        // With no core layouter, any graph counts as layoutable, and doLayoutCore then does
        // nothing.
        return coreLayouter == null || coreLayouter.canLayout(graph);
    }

    protected void doLayoutCore(OrthogonalGraph graph)
    {
        if (coreLayouter != null)
        {
            coreLayouter.doLayout(graph);
        }
    }
}
