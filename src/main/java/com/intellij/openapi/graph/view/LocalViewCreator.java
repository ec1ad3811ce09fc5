/*
 * Pairs a model Graph2D with a view Graph2D. getModelNode, getViewNode, getModelEdge and
 * getViewEdge look elements up between the two, updateViewGraph refreshes the view, and a Layouter
 * is held on the creator. Nested interfaces add focus nodes and edges, selection and hover
 * triggers, and per-kind settings. Neighborhood, EdgeGroup and SourceAndTarget extend
 * AbstractLocalViewCreator, while FolderContents, AncestorGroups and CommonParentGroup extend
 * nothing and declare only their own flags.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.layout.Layouter;
import java.util.Iterator;

/**
 * Makes a local view of a model graph: a view graph that shows part of the model, bound to it
 * element by element and laid out after each update.
 */
public interface LocalViewCreator
{
    Layouter getLayouter();

    void setLayouter(Layouter layouter);

    void updateViewGraph();

    Graph2D getModel();

    Graph2D getViewGraph();

    /**
     * The four lookups come in model and view pairs, one pair for nodes and one for edges.
     */
    Node getModelNode(Node node);

    Node getViewNode(Node node);

    Edge getModelEdge(Edge edge);

    Edge getViewEdge(Edge edge);

    interface AbstractLocalViewCreator extends LocalViewCreator
    {
        String getName();

        void setName(String name);

        byte getElementType();

        boolean isSingleFocus();

        void setSingleFocus(boolean singleFocus);

        int getTriggerDelay();

        void setTriggerDelay(int delay);

        /**
         * Focus edges and focus nodes are kept apart, each with add, remove, test, clear and an
         * Iterator; isSingleFocus is a separate flag.
         */
        void addFocusEdge(Edge edge);

        void removeFocusEdge(Edge edge);

        boolean isFocusEdge(Edge edge);

        void clearFocusEdges();

        Iterator focusEdges();

        void addFocusNode(Node node);

        void removeFocusNode(Node node);

        boolean isFocusNode(Node node);

        void clearFocusNodes();

        Iterator focusNodes();

        /**
         * addSelectionTrigger and removeSelectionTrigger form a pair, whereas createHoverTrigger
         * returns a ViewMode for the caller to use.
         */
        void addSelectionTrigger();

        void removeSelectionTrigger();

        ViewMode createHoverTrigger();
    }

    interface Neighborhood extends AbstractLocalViewCreator
    {
        /**
         * Neighborhood limits the view by an int graph distance, with a byte type and a byte edge
         * policy; its focused folder policy is an int.
         */
        int getMaximumGraphDistance();

        void setMaximumGraphDistance(int distance);

        byte getNeighborhoodType();

        void setNeighborhoodType(byte type);

        byte getEdgePolicy();

        void setEdgePolicy(byte policy);

        boolean isHierarchyAware();

        void setHierarchyAware(boolean hierarchyAware);

        int getFocusedFolderPolicy();

        void setFocusedFolderPolicy(int policy);
    }

    interface EdgeGroup extends AbstractLocalViewCreator
    {
        /**
         * Group ids are read through two Object keys, one for the source side and one for the
         * target side.
         */
        boolean isGroupByIdEnabled();

        void setGroupByIdEnabled(boolean enabled);

        byte getGroupByPolicy();

        void setGroupByPolicy(byte policy);

        Object getSourceGroupidKey();

        void setSourceGroupidKey(Object key);

        Object getTargetGroupidKey();

        void setTargetGroupidKey(Object key);
    }

    interface SourceAndTarget extends AbstractLocalViewCreator
    {
        /**
         * Declares the same hierarchy-aware flag pair as Neighborhood.
         */
        boolean isHierarchyAware();

        void setHierarchyAware(boolean hierarchyAware);
    }

    interface FolderContents
    {
        /**
         * This folder policy is a byte, while Neighborhood's focused folder policy is an int, so
         * values cannot move between them without a cast.
         */
        byte getFolderPolicy();

        void setFolderPolicy(byte policy);

        boolean isInnerGraphBindingAllowed();

        void setInnerGraphBindingAllowed(boolean allowed);
    }

    interface AncestorGroups
    {
        boolean isIncludeFocusNodes();

        void setIncludeFocusNodes(boolean include);
    }

    interface CommonParentGroup
    {
        boolean isIncludeDescendants();

        void setIncludeDescendants(boolean include);
    }
}
