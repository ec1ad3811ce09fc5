/*
 * Tests SortedTreeModel, which shows the root graph and the inner graph of group node g as one
 * tree, together with the plain GraphTreeModel and two icons. The fixture creates c, a and g in
 * that order and maps g to an inner graph holding x. Every tree model event is recorded as a
 * string of its kind, path and first child index, so a test can compare the whole event sequence
 * at once.
 */
package app.graph.view;

import static org.junit.jupiter.api.Assertions.*;

import app.graphview.DocumentView;
import app.graphview.GraphContext;
import app.graphview.GraphTreeModel;
import app.lookup.GraphNode;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.swing.Icon;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;
import org.junit.jupiter.api.Test;

class SortedTreeModelTest
{
    private final GraphContext root = new GraphContext(), inner = new GraphContext();
    private final GraphNode c = root.createNode(0, 0, "c"), a = root.createNode(0, 0, "a"), g = root.createNode(0, 0, "g");
    private final GraphNode x = inner.createNode(0, 0, "x");
    private final GraphOwner owner = new GraphOwner(root, Map.of(g, inner));
    private final SortedTreeModel tree = new SortedTreeModel(owner);
    private final List<String> events = new ArrayList<>();

    SortedTreeModelTest()
    {
        // Registered in the constructor, so the list holds every event from the first change a
        // test makes.
        tree.addTreeModelListener(new TreeModelListener()
        {
            public void treeNodesChanged(TreeModelEvent e)
            {
                record("changed", e);
            }

            public void treeNodesInserted(TreeModelEvent e)
            {
                record("inserted", e);
            }

            public void treeNodesRemoved(TreeModelEvent e)
            {
                record("removed", e);
            }

            public void treeStructureChanged(TreeModelEvent e)
            {
                record("structure", e);
            }
        });
    }

    private void record(String kind, TreeModelEvent e)
    {
        // Example: an insertion at index 1 under root gives inserted [root] 1; an event without
        // child indices adds no number.
        events.add(kind + " " + List.of(e.getPath()) + (e.getChildIndices().length == 0 ? "" : " " + e.getChildIndices()[0]));
    }

    private List<Object> children(Object parent)
    {
        List<Object> children = new ArrayList<>();

        for (int i = 0; i < tree.getChildCount(parent); i++)
        {
            children.add(tree.getChild(parent, i));
        }

        return children;
    }

    @Test
    void treeShowsTheGroupsSortedOnRequest()
    {
        // Without a comparator the children keep creation order; the name comparator sorts them a,
        // c, g, and the type comparator puts the group g first, followed by a and c.
        assertSame(root, tree.getRoot());
        assertEquals(List.of(c, a, g), children(root));
        tree.setComparator(SortedTreeModel.nameComparator());
        assertEquals(List.of(a, c, g), children(root));
        tree.setComparator(SortedTreeModel.typeComparator());
        assertEquals(List.of(g, a, c), children(root));
        // Only g has children, so a is a leaf and g gives x as its first child; a's index of 1
        // follows the type order.
        assertTrue(tree.isLeaf(a));
        assertFalse(tree.isLeaf(g));
        assertSame(x, tree.getChild(g, 0));
        assertEquals(1, tree.getIndexOfChild(root, a));

        // The unsorted model is expected to use the string ROOT as its root and to list the nodes
        // in creation order.
        GraphTreeModel plain = new GraphTreeModel(root);
        assertEquals("ROOT", plain.getRoot());
        assertEquals(List.of(c, a, g), List.of(plain.getChild("ROOT", 0), plain.getChild("ROOT", 1), plain.getChild("ROOT", 2)));
        assertEquals(3, plain.getChildCount("ROOT"));
        assertTrue(plain.isLeaf(c));
    }

    @Test
    void iconsDrawTheirSignAndRestoreTheColour()
    {
        // A new RGB image starts all black, so the white expected at (8, 5) after the check icon
        // must be painted by that icon, while the plus icon, painted over the same image, must
        // leave black there. Both icons must hand back the red colour they were given.
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(Color.red);

        for (Icon icon : new Icon[] { new CheckIcon(), new PlusIcon() })
        {
            assertEquals(16, icon.getIconWidth());
            assertEquals(16, icon.getIconHeight());
            icon.paintIcon(null, graphics, 0, 0);
            assertEquals(Color.red, graphics.getColor());
            assertEquals(Color.black.getRGB(), image.getRGB(8, 8));
            assertEquals(Color.black.getRGB(), image.getRGB(1, 1));
            assertEquals(icon instanceof PlusIcon ? Color.black.getRGB() : Color.white.getRGB(), image.getRGB(8, 5));
        }
    }

    @Test
    void createdAndRemovedNodesAreReportedAtTheirSortedPlace()
    {
        // In name order a node labelled b falls between a and c, so its insertion and its later
        // removal are both reported at index 1, and d is reported at index 2, between c and g.
        tree.setComparator(SortedTreeModel.nameComparator());
        // A new node gets a copy of the default realizer, and so its label.
        root.getDefaultNodeRealizer().setLabelText("b");
        GraphNode b = root.addNode();
        assertEquals(List.of("inserted [" + root + "] 1"), events);
        assertEquals(List.of(a, b, c, g), children(root));

        root.removeNode(b);
        assertEquals("removed [" + root + "] 1", events.get(1));
        assertEquals(List.of(a, c, g), children(root));

        GraphNode d = root.createNode(0, 0, "d");
        assertEquals("inserted [" + root + "] 2", events.get(2));
        assertEquals(List.of(a, c, d, g), children(root));
    }

    @Test
    void nestedBatchesGiveOneStructureChangeAtTheOuterEnd()
    {
        // Two pre-events open nested batches; changes in the root graph and in the inner graph
        // stay silent until the outer post-event, which gives a single structure event on the root
        // path, after which g shows two children.
        root.firePreEvent();
        root.firePreEvent();
        root.addNode();
        inner.addNode();
        root.firePostEvent();
        assertEquals(List.of(), events);
        root.firePostEvent();
        assertEquals(List.of("structure [" + root + "]"), events);
        assertEquals(2, tree.getChildCount(g));
    }

    @Test
    void renamingANodeUpdatesTheViewsOfItsGraphAndOfTheGraphsAbove()
    {
        // Slot 0 counts updates of the inner graph's view and slot 1 those of the root's; editing
        // the value at path root, g, x must set x's label in the inner graph and update each view
        // once.
        int[] updates = new int[2];
        inner.registerView(new CountingView(updates, 0));
        root.registerView(new CountingView(updates, 1));

        tree.valueForPathChanged(new TreePath(new Object[] { root, g, x }), "y");
        assertEquals("y", inner.getLabelText(x));
        assertArrayEquals(new int[] { 1, 1 }, updates);
    }

    /**
     * Adds one to its slot for either form of updateView and ignores fitContent.
     */
    private static class CountingView implements DocumentView
    {
        private final int[] updates;
        private final int slot;

        CountingView(int[] updates, int slot)
        {
            this.updates = updates;
            this.slot = slot;
        }

        public void updateView()
        {
            updates[slot]++;
        }

        public void updateView(double x, double y, double width, double height)
        {
            updates[slot]++;
        }

        public void fitContent()
        {
        }
    }
}
