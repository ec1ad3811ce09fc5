package engine.layout;

import app.lookup.EdgeCursor2;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import engine.geom.PointPathBox;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes a layout graph as text: a line "node index x y width height" for each node, then a line
 * "edge index source target x y x y ..." with the path points for each edge.
 */
public class CoreLayoutGraphWriter
{
    private final OrthogonalGraph graph;

    public CoreLayoutGraphWriter(OrthogonalGraph graph)
    {
        this.graph = graph;
    }

    public void write(String fileName) throws IOException
    {
        write(new File(fileName));
    }

    public void write(File file) throws IOException
    {
        // The file writer is closed even when a write fails.
        try (Writer out = new FileWriter(file))
        {
            write(out);
        }
    }

    public void write(Writer out) throws IOException
    {
        for (NodeCursor2 c = graph.nodes(); c.valid(); c.forward())
        {
            GraphNode n = c.getNode();
            // Writes the upper left corner, not the centre.
            out.write("node " + n.index() + " " + graph.x(n) + " " + graph.y(n) + " " + graph.width(n) + " " + graph.height(n) + "\n");
        }

        for (EdgeCursor2 c = graph.edges(); c.valid(); c.forward())
        {
            GraphEdge e = c.getEdge();
            out.write("edge " + e.getIndex() + " " + e.getFrom().index() + " " + e.getTo().index());
            PointPathBox path = graph.path(e);

            // The path holds both end points, so every edge line has at least two points.
            for (int i = 0; i < path.length(); i++)
            {
                out.write(" " + path.getPoint(i).x + " " + path.getPoint(i).y);
            }

            out.write("\n");
        }

        // Flushes but leaves closing the writer to its owner.
        out.flush();
    }
}
