package engine.layout;

import app.copy.EdgeFactory;
import app.lookup.BooleanMap;
import app.lookup.GraphBuilder;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import graphlib.base.NodeMap;
import java.util.Map;

/**
 * Copy factory that lets another factory copy the elements and then carries the grouping of the
 * nodes over to the copy: the PARENT_KEY data provider, which gives each node its group node, is
 * rebuilt on the copy with both sides mapped through the node map.
 */
public class CoreHierarchicGraphCopyFactory implements EdgeFactory
{
    public static final Object PARENT_KEY = "engine.layout.CoreHierarchicGraphCopyFactory.PARENT_KEY";

    private final EdgeFactory elements;

    public CoreHierarchicGraphCopyFactory(EdgeFactory elements)
    {
        this.elements = elements;
    }

    public GraphNode createNode(GraphBuilder owner, GraphNode node)
    {
        return elements.createNode(owner, node);
    }

    public GraphEdge createEdge(GraphBuilder owner, GraphNode source, GraphNode target, GraphEdge edge)
    {
        return elements.createEdge(owner, source, target, edge);
    }

    public GraphBuilder createBuilder()
    {
        return elements.createBuilder();
    }

    public void copyInto(GraphBuilder source, GraphBuilder target)
    {
        elements.copyInto(source, target);
    }

    public void copyInto(GraphBuilder source, GraphBuilder target, Map nodes, Map edges)
    {
        // The other factory runs first, so nodes already maps each source node to its copy when
        // the parents are mapped.
        elements.copyInto(source, target, nodes, edges);
        BooleanMap parents = source.getDataProvider(PARENT_KEY);

        // A source without grouping leaves the copy without a PARENT_KEY provider.
        if (parents != null)
        {
            NodeMap copied = new NodeMap();

            for (Object node : nodes.keySet())
            {
                // Key and value both go through the node map: the copy of a node gets the copy of
                // its group node.
                copied.put(nodes.get(node), nodes.get(parents.get(node)));
            }

            target.addDataProvider(PARENT_KEY, copied);
        }
    }
}
