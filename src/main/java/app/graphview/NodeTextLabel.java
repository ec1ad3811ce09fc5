package app.graphview;

import engine.layout.CoreNodeLabelLayout;

/**
 * Text label of a node realizer, centred on the node.
 */
public class NodeTextLabel extends TextItem implements CoreNodeLabelLayout
{
    /**
     * The realizer the label belongs to, or null.
     */
    public ConfigurablePainter getPainter()
    {
        // The owner is cast, so a label whose owner is not a ConfigurablePainter throws here.
        return (ConfigurablePainter) owner;
    }

    double[] anchor()
    {
        // A label with no owner anchors at the origin.
        return owner == null ? new double[2] : new double[] {getPainter().getCenterX(), getPainter().getCenterY()};
    }

    NodeTextLabel copy()
    {
        NodeTextLabel copy = new NodeTextLabel();
        copyInto(copy);
        return copy;
    }
}
