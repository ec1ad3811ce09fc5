package engine.layout;

import graphlib.geom.BoxRect;

/**
 * Plain label layout of a node or an edge: a box in graph coordinates and a model parameter.
 */
public class LabelLayoutBox implements CoreNodeLabelLayout, CoreEdgeLabelLayout
{
    /**
     * Implements both label kinds, so one class serves node and edge labels alike.
     */
    private BoxRect box;
    private Object parameter;

    /**
     * The model parameter stays null until it is set.
     */
    public LabelLayoutBox(BoxRect box)
    {
        this.box = box;
    }

    public BoxRect getBox()
    {
        return box;
    }

    public void setBox(BoxRect box)
    {
        this.box = box;
    }

    public Object getModelParameter()
    {
        return parameter;
    }

    public void setModelParameter(Object parameter)
    {
        this.parameter = parameter;
    }
}
