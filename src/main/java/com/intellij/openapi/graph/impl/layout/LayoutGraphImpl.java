package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.geom.YPointPath;
import com.intellij.openapi.graph.geom.YRectangle;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.base.GraphImpl;
import com.intellij.openapi.graph.layout.EdgeLabelLayout;
import com.intellij.openapi.graph.layout.EdgeLayout;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.NodeLabelLayout;
import com.intellij.openapi.graph.layout.NodeLayout;

import java.awt.Rectangle;

import app.lookup.DeferredSet;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import engine.geom.NodeBox;
import engine.geom.PointPathBox;
import app.geom.PortPlacement;
import engine.layout.CoreEdgeLabelLayout;
import engine.layout.CoreNodeLabelLayout;
import engine.layout.OrthogonalGraph;

/**
 * The core data structure for layout calculation.
 */
public abstract class LayoutGraphImpl extends GraphImpl implements LayoutGraph
{
  /**
   * Same object as the one handed to GraphImpl. It is kept with its OrthogonalGraph type so the
   * layout queries need no cast.
   */
  private final OrthogonalGraph _delegee;

  public LayoutGraphImpl(final OrthogonalGraph delegee){
    super(delegee);
    this._delegee = delegee;
  }

  /**
   * Returns the assigned layout data for a node.
   * @param _node node to query
   */
  public NodeLayout getLayout(Node _node){
    // The node must unwrap to GraphNode. The core layout is wrapped before return, so callers
    // receive a NodeLayout and never the core type.
    return (NodeLayout) GraphBase.wrap(_delegee.nodeLayout((GraphNode)GraphBase.unwrap(_node, GraphNode.class)), NodeLayout.class);
  }

  /**
   * Returns the assigned layout data for an edge.
   * @param _edge edge to query
   */
  public EdgeLayout getLayout(Edge _edge){
    // The edge must unwrap to GraphEdge, or the cast throws ClassCastException.
    return (EdgeLayout) GraphBase.wrap(_delegee.edgeLayout((GraphEdge)GraphBase.unwrap(_edge, GraphEdge.class)), EdgeLayout.class);
  }

  /**
   * Returns the assigned layout data for the labels of a node.
   * @param _owner label owner node to query
   */
  public NodeLabelLayout[] getLabelLayout(Node _owner){
    // The core label array is wrapped as a whole to NodeLabelLayout[], and GraphBase.wrap handles
    // the elements.
    return (NodeLabelLayout[]) GraphBase.wrap(_delegee.nodeLabelLayouts((GraphNode)GraphBase.unwrap(_owner, GraphNode.class)), NodeLabelLayout[].class);
  }

  /**
   * Returns the assigned layout data for the labels of an edge.
   * @param _owner label owner edge to query
   */
  public EdgeLabelLayout[] getLabelLayout(Edge _owner){
    return (EdgeLabelLayout[]) GraphBase.wrap(_delegee.edgeLabelLayouts((GraphEdge)GraphBase.unwrap(_owner, GraphEdge.class)), EdgeLabelLayout[].class);
  }

  /**
   * Returns the node that owns a node label layout.
   * @param _label label to query
   */
  public Node getFeature(NodeLabelLayout _label){
    // This is the inverse of getLabelLayout(Node). The label must unwrap to CoreNodeLabelLayout.
    return (Node) GraphBase.wrap(_delegee.nodeFeature((CoreNodeLabelLayout)GraphBase.unwrap(_label, CoreNodeLabelLayout.class)), Node.class);
  }

  /**
   * Returns the edge that owns an edge label layout.
   * @param _label label to query
   */
  public Edge getFeature(EdgeLabelLayout _label){
    return (Edge) GraphBase.wrap(_delegee.edgeFeature((CoreEdgeLabelLayout)GraphBase.unwrap(_label, CoreEdgeLabelLayout.class)), Edge.class);
  }

  /**
   * Returns the assigned node layout data.
   * @see #getLayout(com.intellij.openapi.graph.base.Node)
   */
  @Override
  public NodeLayout getNodeLayout(Object _feature){
    // Unlike getLayout(Node), the feature is unwrapped as Object with no cast, so an object of any
    // type reaches the core lookup unchecked.
    return (NodeLayout) GraphBase.wrap(_delegee.nodeLayoutOf(GraphBase.unwrap(_feature, Object.class)), NodeLayout.class);
  }

  /**
   * Returns the assigned edge layout data.
   * @see #getLayout(com.intellij.openapi.graph.base.Edge)
   */
  @Override
  public EdgeLayout getEdgeLayout(Object _feature){
    return (EdgeLayout) GraphBase.wrap(_delegee.edgeLayoutOf(GraphBase.unwrap(_feature, Object.class)), EdgeLayout.class);
  }

  /**
   * Returns the assigned node label layout data.
   * @see #getLabelLayout(com.intellij.openapi.graph.base.Node)
   */
  public NodeLabelLayout[] getNodeLabelLayout(Object _feature){
    // The feature is not cast here either, unlike the typed getLabelLayout(Node) overload.
    return (NodeLabelLayout[]) GraphBase.wrap(_delegee.nodeLabelLayoutsOf(GraphBase.unwrap(_feature, Object.class)), NodeLabelLayout[].class);
  }

  /**
   * Returns the assigned edge label layout data.
   * @see #getLabelLayout(com.intellij.openapi.graph.base.Edge)
   */
  public EdgeLabelLayout[] getEdgeLabelLayout(Object _feature){
    return (EdgeLabelLayout[]) GraphBase.wrap(_delegee.edgeLabelLayoutsOf(GraphBase.unwrap(_feature, Object.class)), EdgeLabelLayout[].class);
  }

  /**
   * @return the horizontal center coordinate of n.
   * @param _n the node.
   * @see #getX(com.intellij.openapi.graph.base.Node)
   * @see #getWidth(com.intellij.openapi.graph.base.Node)
   * @see #getSize(com.intellij.openapi.graph.base.Node)
   * @see #getLocation(com.intellij.openapi.graph.base.Node)
   * @see #getRectangle(com.intellij.openapi.graph.base.Node)
   */
  public double getCenterX(Node _n){
    // Coordinates are plain doubles passed back as the core computes them, with nothing wrapped.
    return _delegee.centerX((GraphNode)GraphBase.unwrap(_n, GraphNode.class));
  }

  /**
   * @return the vertical center coordinate of n.
   * @param _n the node.
   * @see #getY(com.intellij.openapi.graph.base.Node)
   * @see #getHeight(com.intellij.openapi.graph.base.Node)
   * @see #getSize(com.intellij.openapi.graph.base.Node)
   * @see #getLocation(com.intellij.openapi.graph.base.Node)
   * @see #getRectangle(com.intellij.openapi.graph.base.Node)
   */
  public double getCenterY(Node _n){
    return _delegee.centerY((GraphNode)GraphBase.unwrap(_n, GraphNode.class));
  }

  /**
   * @return the position of the node's center as YPoint.
   * @param _n the node.
   * @see #getCenterX(com.intellij.openapi.graph.base.Node)
   * @see #getCenterY(com.intellij.openapi.graph.base.Node)
   * @see #getSize(com.intellij.openapi.graph.base.Node)
   * @see #getLocation(com.intellij.openapi.graph.base.Node)
   * @see #getRectangle(com.intellij.openapi.graph.base.Node)
   */
  public YPoint getCenter(Node _n){
    // Same core node data as getCenterX and getCenterY, returned as one wrapped point.
    return (YPoint) GraphBase.wrap(_delegee.center((GraphNode)GraphBase.unwrap(_n, GraphNode.class)), YPoint.class);
  }

  /**
   * @return the horizontal coordinate of the left boundary of n.
   * @param _n the node.
   * @see #getCenterX(com.intellij.openapi.graph.base.Node)
   * @see #getWidth(com.intellij.openapi.graph.base.Node)
   * @see #getSize(com.intellij.openapi.graph.base.Node)
   * @see #getLocation(com.intellij.openapi.graph.base.Node)
   * @see #getRectangle(com.intellij.openapi.graph.base.Node)
   */
  public double getX(Node _n){
    // The left boundary is half a width left of the center. For example, a node of width 20
    // centered at x 50 has getX 40.
    return _delegee.x((GraphNode)GraphBase.unwrap(_n, GraphNode.class));
  }

  /**
   * @return the vertical coordinate of the top boundary of n.
   * @param _n the node.
   * @see #getCenterY(com.intellij.openapi.graph.base.Node)
   * @see #getHeight(com.intellij.openapi.graph.base.Node)
   * @see #getSize(com.intellij.openapi.graph.base.Node)
   * @see #getLocation(com.intellij.openapi.graph.base.Node)
   * @see #getRectangle(com.intellij.openapi.graph.base.Node)
   */
  public double getY(Node _n){
    // The top boundary is half a height above the center. For example, a node of height 30
    // centered at y 45 has getY 30.
    return _delegee.y((GraphNode)GraphBase.unwrap(_n, GraphNode.class));
  }

  /**
   * @return the location of the node's left upper corner as YPoint.
   * @param _n the node.
   * @see #getX(com.intellij.openapi.graph.base.Node)
   * @see #getY(com.intellij.openapi.graph.base.Node)
   * @see #getSize(com.intellij.openapi.graph.base.Node)
   * @see #getCenter(com.intellij.openapi.graph.base.Node)
   * @see #getRectangle(com.intellij.openapi.graph.base.Node)
   */
  public YPoint getLocation(Node _n){
    return (YPoint) GraphBase.wrap(_delegee.location((GraphNode)GraphBase.unwrap(_n, GraphNode.class)), YPoint.class);
  }

  /**
   * @return the width of n.
   * @param _n the node.
   * @see #getX(com.intellij.openapi.graph.base.Node)
   * @see #getCenterX(com.intellij.openapi.graph.base.Node)
   * @see #getSize(com.intellij.openapi.graph.base.Node)
   * @see #getLocation(com.intellij.openapi.graph.base.Node)
   * @see #getRectangle(com.intellij.openapi.graph.base.Node)
   */
  public double getWidth(Node _n){
    return _delegee.width((GraphNode)GraphBase.unwrap(_n, GraphNode.class));
  }

  /**
   * @return the height of n.
   * @param _n the node.
   * @see #getY(com.intellij.openapi.graph.base.Node)
   * @see #getCenterY(com.intellij.openapi.graph.base.Node)
   * @see #getSize(com.intellij.openapi.graph.base.Node)
   * @see #getLocation(com.intellij.openapi.graph.base.Node)
   * @see #getRectangle(com.intellij.openapi.graph.base.Node)
   */
  public double getHeight(Node _n){
    return _delegee.height((GraphNode)GraphBase.unwrap(_n, GraphNode.class));
  }

  /**
   * @return the size of n as YDimension.
   * @param _n the node.
   * @see #getWidth(com.intellij.openapi.graph.base.Node)
   * @see #getHeight(com.intellij.openapi.graph.base.Node)
   * @see #getLocation(com.intellij.openapi.graph.base.Node)
   * @see #getRectangle(com.intellij.openapi.graph.base.Node)
   */
  public YDimension getSize(Node _n){
    // The core size is wrapped to YDimension. setSize(Node, YDimension) expects the reverse
    // conversion, to NodeBox.
    return (YDimension) GraphBase.wrap(_delegee.size((GraphNode)GraphBase.unwrap(_n, GraphNode.class)), YDimension.class);
  }

  /**
   * @return the node's bounding rectangle as YRectangle.
   * @param _n the node.
   * @see #getCenter(com.intellij.openapi.graph.base.Node)
   * @see #getLocation(com.intellij.openapi.graph.base.Node)
   * @see #getSize(com.intellij.openapi.graph.base.Node)
   */
  public YRectangle getRectangle(Node _n){
    return (YRectangle) GraphBase.wrap(_delegee.rectangle((GraphNode)GraphBase.unwrap(_n, GraphNode.class)), YRectangle.class);
  }

  /**
   * Sets the center of n to z.
   * @param _n the node.
   * @param _z the point.
   * @see #setCenter(com.intellij.openapi.graph.base.Node, double, double)
   */
  public void setCenter(Node _n, YPoint _z){
    // The point must unwrap to PortPlacement, the core point type used for every YPoint argument
    // in this class.
    _delegee.setCenter((GraphNode)GraphBase.unwrap(_n, GraphNode.class), (PortPlacement)GraphBase.unwrap(_z, PortPlacement.class));
  }

  /**
   * Sets the center coordinates of n.
   * @param _n the node.
   * @param _x the horizontal coordinate.
   * @param _y the vertical coordinate.
   * @see #setCenter(com.intellij.openapi.graph.base.Node, com.intellij.openapi.graph.geom.YPoint)
   */
  public void setCenter(Node _n, double _x, double _y){
    _delegee.setCenter((GraphNode)GraphBase.unwrap(_n, GraphNode.class), _x, _y);
  }

  /**
   * Sets the size of n.
   * @param _n the node.
   * @param _width the width.
   * @param _height the height.
   */
  public void setSize(Node _n, double _width, double _height){
    _delegee.setSize((GraphNode)GraphBase.unwrap(_n, GraphNode.class), _width, _height);
  }

  /**
   * Sets the size of n.
   * @param _n the node.
   * @param _d the dimension.
   */
  @Override
  public void setSize(Node _n, YDimension _d){
    // The dimension must unwrap to NodeBox, or the cast throws ClassCastException.
    _delegee.setSize((GraphNode)GraphBase.unwrap(_n, GraphNode.class), (NodeBox)GraphBase.unwrap(_d, NodeBox.class));
  }

  /**
   * Sets the upper left corner coordinates of n.
   * @param _n the node.
   * @param _x the horizontal coordinate.
   * @param _y the vertical coordinate.
   */
  public void setLocation(Node _n, double _x, double _y){
    // This sets the upper-left corner, not the center. For example, with width 20 and x 40, the
    // center x becomes 50.
    _delegee.setLocation((GraphNode)GraphBase.unwrap(_n, GraphNode.class), _x, _y);
  }

  /**
   * Sets the upper left corner coordinates of n as z.
   * @param _n the node.
   * @param _z the point.
   */
  public void setLocation(Node _n, YPoint _z){
    _delegee.setLocation((GraphNode)GraphBase.unwrap(_n, GraphNode.class), (PortPlacement)GraphBase.unwrap(_z, PortPlacement.class));
  }

  /**
   * Moves the node n by a step (dx,dy)
   * @param _n the node.
   * @param _dx the horizontal translation.
   * @param _dy the vertical translation.
   */
  public void moveBy(Node _n, double _dx, double _dy){
    // The move is relative. moveBy(n, 5, -3) on a node whose corner is at (40, 10) leaves the
    // corner at (45, 7).
    _delegee.moveBy((GraphNode)GraphBase.unwrap(_n, GraphNode.class), _dx, _dy);
  }

  /**
   * Returns the edge's end points and bend points.
   * @param _e the edge.
   */
  public YPointPath getPoints(Edge _e){
    // Forwards to the core's points(). getPath forwards to path() instead.
    return (YPointPath) GraphBase.wrap(_delegee.points((GraphEdge)GraphBase.unwrap(_e, GraphEdge.class)), YPointPath.class);
  }

  /**
   * Returns the edge's end points and bend points as YList.
   * @param _e the edge.
   */
  public YList getPointList(Edge _e){
    // Forwards to pointList(). getPathList forwards to pathList() instead.
    return (YList) GraphBase.wrap(_delegee.pointList((GraphEdge)GraphBase.unwrap(_e, GraphEdge.class)), YList.class);
  }

  /**
   * Returns the start point, the end point and the bends of an edge as YPointPath.
   * @param _e the edge.
   */
  public YPointPath getPath(Edge _e){
    return (YPointPath) GraphBase.wrap(_delegee.path((GraphEdge)GraphBase.unwrap(_e, GraphEdge.class)), YPointPath.class);
  }

  /**
   * Returns the start point, the end point and the bends of an edge as YList.
   * @param _e the edge.
   */
  public YList getPathList(Edge _e){
    return (YList) GraphBase.wrap(_delegee.pathList((GraphEdge)GraphBase.unwrap(_e, GraphEdge.class)), YList.class);
  }

  /**
   * Sets the start point, the end point and the bends of an edge.
   * @param _e the edge.
   * @param _p the path.
   * @see #setPoints(com.intellij.openapi.graph.base.Edge, com.intellij.openapi.graph.geom.YPointPath)
   * @see #setSourcePointRel(com.intellij.openapi.graph.base.Edge, com.intellij.openapi.graph.geom.YPoint)
   * @see #setTargetPointRel(com.intellij.openapi.graph.base.Edge, com.intellij.openapi.graph.geom.YPoint)
   */
  public void setPath(Edge _e, YPointPath _p){
    // The path must unwrap to PointPathBox. The YList overload needs a DeferredSet instead.
    _delegee.setPath((GraphEdge)GraphBase.unwrap(_e, GraphEdge.class), (PointPathBox)GraphBase.unwrap(_p, PointPathBox.class));
  }

  /**
   * Sets the start point, the end point and the bends of an edge.
   * @param _e the edge.
   * @param _l the list.
   * @see #setPoints(com.intellij.openapi.graph.base.Edge, com.intellij.openapi.graph.base.YList)
   * @see #setSourcePointRel(com.intellij.openapi.graph.base.Edge, com.intellij.openapi.graph.geom.YPoint)
   * @see #setTargetPointRel(com.intellij.openapi.graph.base.Edge, com.intellij.openapi.graph.geom.YPoint)
   */
  public void setPath(Edge _e, YList _l){
    // The list must unwrap to DeferredSet, the core list type.
    _delegee.setPath((GraphEdge)GraphBase.unwrap(_e, GraphEdge.class), (DeferredSet)GraphBase.unwrap(_l, DeferredSet.class));
  }

  /**
   * Sets the start point, the end point and the bends of an edge.
   * @param _e the edge.
   * @param _p the path.
   * @see #setPath(com.intellij.openapi.graph.base.Edge, com.intellij.openapi.graph.geom.YPointPath)
   * @see #setSourcePointRel(com.intellij.openapi.graph.base.Edge, com.intellij.openapi.graph.geom.YPoint)
   * @see #setTargetPointRel(com.intellij.openapi.graph.base.Edge, com.intellij.openapi.graph.geom.YPoint)
   */
  public void setPoints(Edge _e, YPointPath _p){
    // Forwards to the core's setPoints, a separate method from setPath.
    _delegee.setPoints((GraphEdge)GraphBase.unwrap(_e, GraphEdge.class), (PointPathBox)GraphBase.unwrap(_p, PointPathBox.class));
  }

  /**
   * Sets the start point, the end point and the bends of an edge.
   * @param _e the edge.
   * @param _l the list.
   * @see #setPath(com.intellij.openapi.graph.base.Edge, com.intellij.openapi.graph.base.YList)
   * @see #setSourcePointRel(com.intellij.openapi.graph.base.Edge, com.intellij.openapi.graph.geom.YPoint)
   * @see #setTargetPointRel(com.intellij.openapi.graph.base.Edge, com.intellij.openapi.graph.geom.YPoint)
   */
  public void setPoints(Edge _e, YList _l){
    _delegee.setPoints((GraphEdge)GraphBase.unwrap(_e, GraphEdge.class), (DeferredSet)GraphBase.unwrap(_l, DeferredSet.class));
  }

  /**
   * Sets the end points of the edge <code>e</code>.
   * The YPoints are absolute coordinates.
   * @param _e edge reference.
   * @param _source source endpoint.
   * @param _target target endpoint.
   */
  public void setEndPointsAbs(Edge _e, YPoint _source, YPoint _target){
    // Both endpoints are absolute coordinates, unlike setSourcePointRel and setTargetPointRel.
    _delegee.setEndPointsAbs((GraphEdge)GraphBase.unwrap(_e, GraphEdge.class), (PortPlacement)GraphBase.unwrap(_source, PortPlacement.class), (PortPlacement)GraphBase.unwrap(_target, PortPlacement.class));
  }

  /**
   * Returns the start point of the edge, relative to the node's position.
   * @param _e the edge
   * @see #setSourcePointRel(com.intellij.openapi.graph.base.Edge, com.intellij.openapi.graph.geom.YPoint)
   * @see #getSourcePointAbs(com.intellij.openapi.graph.base.Edge)
   */
  public YPoint getSourcePointRel(Edge _e){
    // The core point is wrapped to YPoint on return.
    return (YPoint) GraphBase.wrap(_delegee.sourcePointRel((GraphEdge)GraphBase.unwrap(_e, GraphEdge.class)), YPoint.class);
  }

  /**
   * Returns the end point of the edge, relative to the node's position.
   * @param _e the edge
   * @see #setTargetPointRel(com.intellij.openapi.graph.base.Edge, com.intellij.openapi.graph.geom.YPoint)
   * @see #getTargetPointAbs(com.intellij.openapi.graph.base.Edge)
   */
  public YPoint getTargetPointRel(Edge _e){
    return (YPoint) GraphBase.wrap(_delegee.targetPointRel((GraphEdge)GraphBase.unwrap(_e, GraphEdge.class)), YPoint.class);
  }

  /**
   * Sets the start point of the edge, relative to the node's position.
   * @param _e the edge
   * @param _p the point
   * @see #getSourcePointRel(com.intellij.openapi.graph.base.Edge)
   * @see #setSourcePointAbs(com.intellij.openapi.graph.base.Edge, com.intellij.openapi.graph.geom.YPoint)
   */
  public void setSourcePointRel(Edge _e, YPoint _p){
    _delegee.setSourcePointRel((GraphEdge)GraphBase.unwrap(_e, GraphEdge.class), (PortPlacement)GraphBase.unwrap(_p, PortPlacement.class));
  }

  /**
   * Sets the end point of the edge, relative to the node's position.
   * @param _e the edge
   * @param _p the point
   * @see #getTargetPointRel(com.intellij.openapi.graph.base.Edge)
   * @see #setTargetPointAbs(com.intellij.openapi.graph.base.Edge, com.intellij.openapi.graph.geom.YPoint)
   */
  public void setTargetPointRel(Edge _e, YPoint _p){
    _delegee.setTargetPointRel((GraphEdge)GraphBase.unwrap(_e, GraphEdge.class), (PortPlacement)GraphBase.unwrap(_p, PortPlacement.class));
  }

  /**
   * Returns the start point of the edge, relative to the root graph coordinate system.
   * @param _e the edge
   * @see #setSourcePointAbs(com.intellij.openapi.graph.base.Edge, com.intellij.openapi.graph.geom.YPoint)
   * @see #getSourcePointRel(com.intellij.openapi.graph.base.Edge)
   */
  public YPoint getSourcePointAbs(Edge _e){
    // Absolute counterpart of getSourcePointRel, forwarded to a separate core method.
    return (YPoint) GraphBase.wrap(_delegee.sourcePointAbs((GraphEdge)GraphBase.unwrap(_e, GraphEdge.class)), YPoint.class);
  }

  /**
   * Returns the end point of the edge, relative to the root graph coordinate system.
   * @param _e the edge
   * @see #setTargetPointAbs(com.intellij.openapi.graph.base.Edge, com.intellij.openapi.graph.geom.YPoint)
   * @see #getTargetPointRel(com.intellij.openapi.graph.base.Edge)
   */
  public YPoint getTargetPointAbs(Edge _e){
    return (YPoint) GraphBase.wrap(_delegee.targetPointAbs((GraphEdge)GraphBase.unwrap(_e, GraphEdge.class)), YPoint.class);
  }

  /**
   * Sets the start point of the edge, relative to the root graph coordinate system.
   * @param _e the edge
   * @param _p the point
   * @see #getSourcePointAbs(com.intellij.openapi.graph.base.Edge)
   * @see #setSourcePointRel(com.intellij.openapi.graph.base.Edge, com.intellij.openapi.graph.geom.YPoint)
   */
  public void setSourcePointAbs(Edge _e, YPoint _p){
    // Absolute counterpart of setSourcePointRel. The point must unwrap to PortPlacement.
    _delegee.setSourcePointAbs((GraphEdge)GraphBase.unwrap(_e, GraphEdge.class), (PortPlacement)GraphBase.unwrap(_p, PortPlacement.class));
  }

  /**
   * Sets the end point of the edge, relative to the root graph coordinate system.
   * @param _e the edge
   * @param _p the point
   * @see #getTargetPointAbs(com.intellij.openapi.graph.base.Edge)
   * @see #setTargetPointRel(com.intellij.openapi.graph.base.Edge, com.intellij.openapi.graph.geom.YPoint)
   */
  public void setTargetPointAbs(Edge _e, YPoint _p){
    _delegee.setTargetPointAbs((GraphEdge)GraphBase.unwrap(_e, GraphEdge.class), (PortPlacement)GraphBase.unwrap(_p, PortPlacement.class));
  }

  /**
   * Returns an <code>EdgeList</code> containing all edges of the graph.
   */
  public EdgeList getEdgeList(){
    // The core edge list is wrapped to EdgeList before return.
    return (EdgeList) GraphBase.wrap(_delegee.edgeList(), EdgeList.class);
  }

  /**
   * Returns the bounding box of the graph.
   */
  @Override
  public Rectangle getBoundingBox(){
    // The core already returns a java.awt.Rectangle, so it is passed back without wrap.
    return _delegee.boundingBox();
  }
}
