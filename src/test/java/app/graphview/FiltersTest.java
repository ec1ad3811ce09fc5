/*
 * Checks the selection filters of a graph and the edge map that hands out edge info. GraphFilter
 * accepts only selected nodes of its own graph, NodeFilter the unselected ones, and NullNodeFilter
 * nothing. NewNodeFilter answers for edges against a set of nodes, and GraphObjectMap hands out
 * one EdgeInfo that is repointed at each edge asked for.
 */
package app.graphview;

import static org.junit.jupiter.api.Assertions.*;

import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.Test;

class FiltersTest
{
    private final GraphContext graph = new GraphContext();
    private final GraphNode a = graph.addNode(), b = graph.addNode(), c = graph.addNode();
    /**
     * The chain a–b–c, where only ab stays clear of node c and bc touches it.
     */
    private final GraphEdge ab = graph.connect(a, b), bc = graph.connect(b, c);

    @Test
    void filtersAcceptTheSelectedNodesTheRestOrNothing()
    {
        graph.setSelected(a, true);
        FilterOwner owner = new FilterOwner();
        GraphFilter selected = new GraphFilter(owner, graph);
        NodeFilter rest = new NodeFilter(owner, graph);
        assertTrue(selected.accept(a));
        assertFalse(selected.accept(b));
        assertFalse(selected.accept(ab));
        assertFalse(rest.accept(a));
        assertTrue(rest.accept(b));
        // A node of another graph is refused even though nothing about its selection is set.
        assertFalse(selected.accept(new GraphContext().addNode()));
        assertFalse(new NullNodeFilter(new SelectionMode()).accept(a));

        // With c in the set, ab gives true and bc, which ends at c, gives false.
        NewNodeFilter old = new NewNodeFilter(new GraphMerger(), new HashSet<>(Set.of(c)));
        assertTrue(old.getBool(ab));
        assertFalse(old.getBool(bc));
    }

    @Test
    void objectMapGivesOneSharedInfoPointedAtTheEdge()
    {
        GraphObjectMap map = new GraphObjectMap(graph, false);
        EdgeInfo info = (EdgeInfo) map.get(ab);
        assertSame(ab, info.edge);
        // The same EdgeInfo object comes back for bc, now pointed at bc, so a caller must read it
        // before asking for the next edge; a node gets null.
        assertSame(info, map.get(bc));
        assertSame(bc, info.edge);
        assertNull(map.get(a));
    }
}
