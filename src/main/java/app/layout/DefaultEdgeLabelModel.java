package app.layout;

import app.geom.LabelParams;
import engine.layout.CoreEdgeLayout;
import engine.layout.CoreNodeLayout;

/**
 * Puts an edge label half way along the edge.
 */
public class DefaultEdgeLabelModel implements EdgeLabelModel
{
    public Object createParameter(LabelParams params, CoreEdgeLayout edge, CoreNodeLayout source, CoreNodeLayout target)
    {
        // Always the middle, 0.5 along the path. The arguments are not consulted.
        return new LabelPlacement(0.5);
    }
}
