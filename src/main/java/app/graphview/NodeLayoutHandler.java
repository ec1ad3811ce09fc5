package app.graphview;

/**
 * Role of a node realizer configuration: fits the realizer's box when its configuration changes.
 */
public interface NodeLayoutHandler
{
    /**
     * PainterChain.updateState calls this after the realizer's state changes.
     */
    void updateLayout(NodePainter realizer);
}
