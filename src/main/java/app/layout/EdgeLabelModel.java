package app.layout;

import app.geom.LabelParams;
import engine.layout.CoreEdgeLayout;
import engine.layout.CoreNodeLayout;

/**
 * Places edge labels: the parameter a new label is placed by, from the edge's path and its ends.
 */
public interface EdgeLabelModel
{
    Object createParameter(LabelParams params, CoreEdgeLayout edge, CoreNodeLayout source, CoreNodeLayout target);
}
