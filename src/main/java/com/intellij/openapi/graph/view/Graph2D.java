/*
 * Extends LayoutGraph with a view model. Nodes and edges carry realizers (NodeRealizer or
 * EdgeRealizer), with graph-wide defaults. On top of that come selection of nodes, edges, bends,
 * labels and node ports, hit testing, label texts, registered views, extra drawables, realizer
 * backups and two kinds of listeners. Changes reach listeners through fireGraph2DEvent and
 * fireGraph2DSelectionEvent, and reach views through updateViews.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.base.YCursor;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.view.hierarchy.HierarchyManager;
import java.net.URL;

/**
 * A graph shown in views: each node and edge has a realizer (the node's box, the edge's path),
 * label texts, a selection, hit tests, views, drawables and listeners.
 */
public interface Graph2D extends LayoutGraph
{
    void reverseEdge(Edge edge, int index);

    void setHierarchyManager(HierarchyManager hm);

    HierarchyManager getHierarchyManager();

    /**
     * Creation overloads take either an explicit realizer or a position, an optional size and a
     * label text.
     */
    Edge createEdge(Node source, Node target, EdgeRealizer er);

    Edge createEdge(Node source, Edge sourceRef, Node target, Edge targetRef, int sourceBefore, int targetBefore, EdgeRealizer er);

    Node createNode(double x, double y);

    Node createNode(double x, double y, String text);

    Node createNode(double x, double y, double w, double h, String text);

    Node createNode(NodeRealizer realizer);

    /**
     * Takes a byte that filters by layer, matching the byte that setLayerAll takes.
     */
    java.awt.Rectangle getBoundingBox(byte checkLayers);

    void setLayerAll(byte layer);

    /**
     * Takes no node, unlike LayoutGraph.setLocation(Node, ...), and returns a java.awt.Rectangle.
     */
    java.awt.Rectangle setLocation(double x, double y);

    BendCursor bends();

    void setDefaultNodeRealizer(NodeRealizer realizer);

    void setDefaultEdgeRealizer(EdgeRealizer realizer);

    NodeRealizer getDefaultNodeRealizer();

    EdgeRealizer getDefaultEdgeRealizer();

    /**
     * getRealizer and setRealizer are overloaded on Node and Edge. The defaults are kept apart and
     * changed only through setDefaultNodeRealizer and setDefaultEdgeRealizer.
     */
    NodeRealizer getRealizer(Node node);

    EdgeRealizer getRealizer(Edge edge);

    void setRealizer(Node node, NodeRealizer nr);

    void setRealizer(Edge edge, EdgeRealizer er);

    /**
     * Selection queries and unselect methods cover nodes, edges, bends, labels and node ports.
     * Selected labels come back as an untyped YCursor, while bends have their own BendCursor.
     */
    boolean isSelectionEmpty();

    boolean isSelectionSingleton();

    NodeCursor selectedNodes();

    EdgeCursor selectedEdges();

    YCursor selectedLabels();

    BendCursor selectedBends();

    void unselectAll();

    void unselectNodes();

    void unselectEdges();

    void unselectBends();

    void unselectLabels();

    void unselectNodePorts();

    /**
     * Each takes a cursor and one dx, dy pair, so a single offset serves the whole cursor.
     */
    void moveNodes(NodeCursor selection, double dx, double dy);

    void moveBends(BendCursor selection, double dx, double dy);

    void removeSelection();

    void selectBoxContent(java.awt.Rectangle bounds);

    void selectBoxContent(double x, double y, double w, double h);

    /**
     * The two-argument form below has no hitBends flag.
     */
    HitInfo getHitInfo(double x, double y, boolean hitBends);

    HitInfo getHitInfo(double x, double y);

    void setLabelText(Node node, String txt);

    String getLabelText(Node node);

    void setLabelText(Edge edge, String txt);

    String getLabelText(Edge edge);

    /**
     * setSelected is overloaded for single items and for node or edge cursors. setBendsSelected
     * selects through a bend cursor, one edge or an edge cursor.
     */
    void setSelected(Edge edge, boolean selected);

    void setSelected(YLabel label, boolean selected);

    void setSelected(Bend bend, boolean selected);

    void setSelected(NodePort nodePort, boolean selected);

    void setSelected(EdgeCursor edges, boolean selected);

    void setSelected(Node node, boolean selected);

    void setSelected(NodeCursor nodes, boolean selected);

    void setBendsSelected(BendCursor bends, boolean selected);

    void setBendsSelected(Edge edge, boolean selected);

    void setBendsSelected(EdgeCursor edges, boolean selected);

    void selectAllNodesAndBends(boolean b);

    boolean isSelected(Edge edge);

    boolean isSelected(YLabel label);

    boolean isSelected(Bend bend);

    boolean isSelected(NodePort nodePort);

    boolean isSelected(Node node);

    void setURL(URL url);

    URL getURL();

    /**
     * Drawables added here are listed by drawables() as an untyped YCursor.
     */
    void addDrawable(Drawable drawable);

    YCursor drawables();

    void removeDrawable(Drawable drawable);

    /**
     * Views are registered and removed explicitly, getCurrentView and setCurrentView track one
     * current view, and updateViews has an overload limited to the region x, y, w, h.
     */
    YCursor getViews();

    View getCurrentView();

    void setCurrentView(View view);

    void registerView(View view);

    void removeView(View view);

    void updateViews();

    void updateViews(double x, double y, double w, double h);

    void fitGraph2DView();

    /**
     * The plain backupRealizers and its node and edge cursor overloads stand beside a replaceable
     * BackupRealizersHandler, whose methods take the graph and a cursor.
     */
    void setBackupRealizersHandler(Graph2D.BackupRealizersHandler bh);

    Graph2D.BackupRealizersHandler getBackupRealizersHandler();

    void backupRealizers();

    void backupRealizers(EdgeCursor edges);

    void backupRealizers(NodeCursor nodes);

    void addGraph2DSelectionListener(Graph2DSelectionListener listener);

    void removeGraph2DSelectionListener(Graph2DSelectionListener listener);

    java.util.Iterator getGraph2DSelectionListeners();

    /**
     * fireGraph2DEvent takes the changed data, a property name and the old and new values. That is
     * the shape of a java.beans PropertyChangeEvent, which Graph2DListener receives as a
     * PropertyChangeListener.
     */
    void fireGraph2DSelectionEvent(Object oldGraphSelectionElement);

    void addGraph2DListener(Graph2DListener listener);

    void removeGraph2DListener(Graph2DListener listener);

    java.util.Iterator getGraph2DListeners();

    void fireGraph2DEvent(Object oldData, String property, Object oldValue, Object newValue);

    /**
     * Backs up the realizers of the given nodes or edges, before a change.
     */
    interface BackupRealizersHandler
    {
        /**
         * There is one overload for an edge cursor and one for a node cursor, each with the graph
         * the elements come from.
         */
        void backupRealizers(Graph2D graph, EdgeCursor edges);

        void backupRealizers(Graph2D graph, NodeCursor nodes);
    }
}
