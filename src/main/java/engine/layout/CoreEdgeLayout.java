package engine.layout;

import app.geom.PortPlacement;
import java.util.ArrayList;
import java.util.List;

/**
 * Path of an edge in an OrthogonalGraph: its ports, relative to the centres of its ends, and its
 * bends.
 */
public class CoreEdgeLayout
{
    /**
     * Both ports start at offset (0, 0), that is, at the centres of the edge's ends.
     */
    public PortPlacement sourcePoint = new PortPlacement(0, 0), targetPoint = sourcePoint;
    public List<PortPlacement> bends = new ArrayList<>();

    /**
     * Counts only the bends, not the two ports.
     */
    public int pointCount()
    {
        return bends.size();
    }

    public PortPlacement getPoint(int i)
    {
        return bends.get(i);
    }
}
