package engine.layout;

/**
 * A layouter that runs its core layouter between its own steps.
 */
public interface CoreLayoutStage extends CoreLayouter
{
    /**
     * Replaces the layouter run between this stage's own steps.
     */
    void setCoreLayouter(CoreLayouter layouter);

    CoreLayouter getCoreLayouter();
}
