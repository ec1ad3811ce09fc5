/*
 * Extends Graph with geometry accessors. A node is read and written as a box through its location,
 * size and center. An edge is handled as a point path and as source and target endpoints, in
 * relative or absolute form. Label layouts are looked up as arrays per node or edge, and
 * getFeature maps a label layout back to its owning Node or Edge. The Object-typed getters such as
 * getNodeLayout take a feature without a static type, while the typed overloads of getLayout and
 * getLabelLayout choose the node or edge variant at compile time.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.geom.YPointPath;
import com.intellij.openapi.graph.geom.YRectangle;
import java.awt.Rectangle;

/**
 * A graph being laid out: a box for each node, a path for each edge and the label layouts of both.
 */
public interface LayoutGraph extends Graph
{
    NodeLayout getLayout(Node node);

    EdgeLayout getLayout(Edge edge);

    /**
     * Returns an array, since one owner can have several label layouts; overload resolution on
     * Node versus Edge picks which label type comes back.
     */
    NodeLabelLayout[] getLabelLayout(Node owner);

    EdgeLabelLayout[] getLabelLayout(Edge owner);

    Node getFeature(NodeLabelLayout label);

    Edge getFeature(EdgeLabelLayout label);

    NodeLayout getNodeLayout(Object feature);

    EdgeLayout getEdgeLayout(Object feature);

    NodeLabelLayout[] getNodeLabelLayout(Object feature);

    EdgeLabelLayout[] getEdgeLabelLayout(Object feature);

    double getCenterX(Node n);

    double getCenterY(Node n);

    YPoint getCenter(Node n);

    double getX(Node n);

    double getY(Node n);

    YPoint getLocation(Node n);

    double getWidth(Node n);

    double getHeight(Node n);

    YDimension getSize(Node n);

    YRectangle getRectangle(Node n);

    void setCenter(Node n, YPoint z);

    void setCenter(Node n, double x, double y);

    void setSize(Node n, double width, double height);

    void setSize(Node n, YDimension d);

    void setLocation(Node n, double x, double y);

    void setLocation(Node n, YPoint z);

    void moveBy(Node n, double dx, double dy);

    /**
     * getPoints and getPath both return a YPointPath, with list forms in getPointList and
     * getPathList; each setter accepts either a YPointPath or a YList.
     */
    YPointPath getPoints(Edge e);

    YList getPointList(Edge e);

    YPointPath getPath(Edge e);

    YList getPathList(Edge e);

    void setPath(Edge e, YPointPath p);

    void setPath(Edge e, YList l);

    void setPoints(Edge e, YPointPath p);

    void setPoints(Edge e, YList l);

    void setEndPointsAbs(Edge e, YPoint source, YPoint target);

    /**
     * The Rel and Abs methods expose the same two endpoints in two forms; setEndPointsAbs sets
     * both absolute ends in one call.
     */
    YPoint getSourcePointRel(Edge e);

    YPoint getTargetPointRel(Edge e);

    void setSourcePointRel(Edge e, YPoint p);

    void setTargetPointRel(Edge e, YPoint p);

    YPoint getSourcePointAbs(Edge e);

    YPoint getTargetPointAbs(Edge e);

    void setSourcePointAbs(Edge e, YPoint p);

    void setTargetPointAbs(Edge e, YPoint p);

    EdgeList getEdgeList();

    Rectangle getBoundingBox();
}
