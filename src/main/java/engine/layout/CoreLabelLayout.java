package engine.layout;

import graphlib.geom.BoxRect;

/**
 * Layout of a label: its box in graph coordinates and the parameter its label model places it by.
 */
public interface CoreLabelLayout
{
    BoxRect getBox();

    void setBox(BoxRect box);

    /**
     * Its meaning belongs to the label model; a relative write-back stores a PortPlacement offset
     * here.
     */
    Object getModelParameter();

    void setModelParameter(Object parameter);
}
