package app.layout;

import app.geom.LabelParams;
import app.geom.PortPlacement;
import engine.layout.CoreNodeLayout;

/**
 * Puts a node label on the node's centre: the parameter is the offset from it, 0.
 */
public class DefaultNodeLabelModel implements NodeLabelModel
{
    public Object createParameter(LabelParams params, CoreNodeLayout node)
    {
        // Always a zero offset. The params and the node are not consulted.
        return new PortPlacement(0, 0);
    }
}
