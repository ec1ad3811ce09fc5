/*
 * Finds the area a node and its outgoing routes cover in an orthogonal layout graph: the node's
 * box, widened to take in every point of each out-edge's path.
 */
package layout.orthogonal;

import app.geom.PortPlacement;
import app.lookup.EdgeCursor2;
import app.lookup.GraphNode;
import engine.geom.PointPathBox;
import engine.layout.OrthogonalGraph;
import graphlib.geom.BoxRect;

/**
 * Areas taken by nodes together with their routes.
 */
public class RouteGeometry
{
    /**
     * The node's box joined with the points of its out-edges.
     */
    public static BoxRect routeArea(OrthogonalGraph graph, GraphNode node)
    {
        // Starting from the node's own box means a node without out-edges yields exactly that box.
        double minX = graph.x(node), minY = graph.y(node);
        double maxX = minX + graph.width(node), maxY = minY + graph.height(node);

        for (EdgeCursor2 c = node.outEdges(); c.valid(); c.forward())
        {
            PointPathBox path = graph.path(c.getEdge());

            for (int i = 0; i < path.length(); i++)
            {
                PortPlacement point = path.getPoint(i);
                minX = Math.min(minX, point.x);
                minY = Math.min(minY, point.y);
                maxX = Math.max(maxX, point.x);
                maxY = Math.max(maxY, point.y);
            }
        }

        // Example: a 30 by 10 node at (10, 20) with one path point at (5, 50) gives a box at (5,
        // 20) of size 35 by 30.
        return new BoxRect(minX, minY, maxX - minX, maxY - minY);
    }
}
