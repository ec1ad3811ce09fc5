package app.layout;

import app.geom.LabelParams;
import engine.layout.CoreNodeLayout;

/**
 * Places node labels: the parameter a new label is placed by.
 */
public interface NodeLabelModel
{
    /**
     * The parameter a new label of the node is placed by, from the given params.
     */
    Object createParameter(LabelParams params, CoreNodeLayout node);
}
