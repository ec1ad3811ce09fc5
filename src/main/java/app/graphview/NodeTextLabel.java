package app.graphview;

import engine.layout.CoreNodeLabelLayout;

/**
 * Text label of a node realizer, centred on the node.
 */
public class NodeTextLabel extends TextItem implements CoreNodeLabelLayout
{
    NodePainter painter;

    /**
     * The realizer the label belongs to, or null.
     */
    public ConfigurablePainter getPainter()
    {
        return (ConfigurablePainter) painter;
    }

    double[] anchor()
    {
        return painter == null ? new double[2] : new double[] {painter.getCenterX(), painter.getCenterY()};
    }

    NodeTextLabel copy()
    {
        NodeTextLabel copy = new NodeTextLabel();
        copyInto(copy);
        return copy;
    }
}
