/*
 * Turns a grid-based orthogonal representation into node coordinates. setGraph must be called
 * first, because doLayout reads the graph it caches. doLayout registers the edges, gives every
 * edge unit length and, when node-size data exists, splits edges around node faces and sized
 * nodes. In that case it also adds width and height ring constraints and connects each sized
 * node's edges by a ring of new edges. It then gives every edge unit cost, runs a stage pipeline
 * chosen by style, and multiplies the resulting grid positions by gridSize. The helpers walk the
 * cyclic order of outgoing edges and map an edge to its reverse in the split graph.
 */
package layout.orthogonal.ring;

import java.awt.Dimension;

import app.lookup.BooleanMap;
import app.lookup.EdgeCursor2;
import app.lookup.EntryList;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import app.lookup.PositionCursor;
import app.geom.PortPlacement;
import engine.geom.NodeBox;
import engine.layout.OrthogonalGraph;
import diagram.layout.ortho.grid.LayoutGraph2;
import diagram.layout.ortho.grid.Layouter2;
import diagram.layout.ortho.grid.Orientation;
import diagram.layout.ortho.grid.RingConstraint;
import diagram.layout.ortho.stage.CleanupStage;
import diagram.layout.ortho.stage.LayoutPipeline;
import diagram.layout.ortho.stage.MergeStage;
import diagram.layout.ortho.stage.NormalizeStage;
import diagram.layout.ortho.stage.ReorderStage;
import graphcore.layout.planar.PlanarFace;
import graphcore.layout.planar.PlanarInfo;
import graphlib.base.NodeMap;

/**
 * Orthogonal layouter that expands node faces and sized nodes into grid
 * segments before it runs the layout stage pipeline.
 */
public class OrthogonalRingLayouter implements Layouter2 {

  /**
   * Select the stages in doLayout: with the abort flag clear, BASIC adds normalize and cleanup,
   * NONE adds merge and cleanup, and ADVANCED adds reorder and cleanup. Any other value adds no
   * stage.
   */
  public final static short STYLE_BASIC = 0;
  public final static short STYLE_NONE = 1;
  public final static short STYLE_ADVANCED = 2;

  /**
   * Representation that holds each edge's angle, orientation, length and cost; all split and ring
   * steps write into it.
   */
  private LayoutGraph2 graph;
  /**
   * Underlying graph cached by setGraph. doLayout adds nodes and edges to it and writes the final
   * node locations into it.
   */
  private OrthogonalGraph layoutGraph;
  /**
   * Assigned in doLayout; twinOf, subdivision and face splitting all go through it, so the helpers
   * need doLayout to have set it.
   */
  PlanarInfo splitGraph;

  private short style = STYLE_BASIC;
  private int nodeSpacing = 3;
  /**
   * Divides node sizes into cell counts and scales the final positions. With the default of 0,
   * every node location is multiplied by 0 and ends at the origin.
   */
  public int gridSize;
  /**
   * Passed unchanged to the pipeline before it runs.
   */
  private boolean flipped = false;

  public void setGraph(LayoutGraph2 graph) {
		this.graph = graph;
		this.layoutGraph = this.graph.getGraph();
	}

	public void setGridSize(int gridSize) {
		this.gridSize = gridSize;
	}

  public void setStyle(short style) {
		this.style = style;
	}

  /**
   * Specifies the node spacing that will be used.  
   */
  public void setNodeSpacing(int nodeSpacing) {
    this.nodeSpacing = nodeSpacing;
  }

  /**
   * Returns the node spacing that will be used.
   */
  public int getNodeSpacing() {
    return nodeSpacing;
  }

  /**
	 * Specifies whether the embedding should be flipped.
	 */
	public void setFlipped(boolean flipped) {
		this.flipped = flipped;
	}

	/**
	 * Determines whether the embedding will be flipped.
	 */
	public boolean isFlipped() {
		return flipped;
	}

  public void doLayout() {
    // The abort flag is read once here; the loops below stop early when it is set.
    boolean aborted = RingSplitter.aborted;

    //--- initialize some basics
    // register every edge of the layout graph
    GraphEdge[] edges = layoutGraph.getEdgeArray();
    // Every edge must be registered with the representation before its angle, length or
    // orientation is set further down.
    for (int i = 0; i < edges.length; i++) {
      GraphEdge edge = edges[i];
      if (aborted) {
        break;
      }
      if (!graph.isRegistered(edge)) {
        graph.register(edge);
      }
    }

    // get information about ring faces from graph data
    BooleanMap nodeFaces = layoutGraph.getDataProvider("y.layout.orthogonal.general.NodeSplitter.NODE_FACES");

    // prepare the split graph
    splitGraph = graph.getSplitGraph();

    // every edge starts with unit length
    EdgeCursor2 cursor = graph.getGraph().edges();
    while (cursor.valid()) {
      if (aborted) {
        break;
      }
      graph.setLength(cursor.getEdge(), 1);
      cursor.forward();
    }

    // get information about node sizes from graph data
    BooleanMap nodeSizeKeys = layoutGraph.getDataProvider("y.layout.orthogonal.ring.FixedSizeNodeSplitter#NODE_SIZE");

    // All node-face and sized-node work happens only when size data exists. nodeFaces is then read
    // without a null check, so it must also be present.
    if (nodeSizeKeys != null) {
      // split the corner edges of each node face and constrain the face to the node size
      PositionCursor it = graph.faces();
      while (it.valid()) {
        PlanarFace face = (PlanarFace) it.getObject();
        boolean isNodeFace = nodeFaces.getBool(face);

        if (aborted) {
          break;
        }

        // Only faces flagged in nodeFaces are split and constrained; other faces pass through
        // unchanged.
        if (isNodeFace) {
          EdgeCursor2 ec = face.edges();
          while (ec.valid()) {
            GraphEdge ex = ec.getEdge();
            // The cursor holds the face's edges as they were; an edge split since then stands for
            // its first piece, as in the face.
            if (!layoutGraph.contains(ex)) {
              ex = splitGraph.getCurrentPath(ex).getEdge();
            }

            int type = graph.getAngle(ex);
            if (aborted) {
              break;
            }

            // Only corner edges (angle 1) whose source has more than two outgoing edges are split.
            // The split goes on ex itself when ex and the next edge around its source are both
            // horizontal or both vertical; otherwise it goes on the twin of the edge before ex.
            if (type == 1 && ex.getFrom().outDegree() > 2) {
              GraphEdge knownEdge = cyclicNextEdge(ex);
              Orientation knownOrientation = graph.getOrientation(knownEdge);
              graph.getOrientation(ex);
              GraphEdge bendStart = ex;
              if (graph.getOrientation(ex).isHorizontal() != knownOrientation.isHorizontal()) {
                bendStart = twinOf(cyclicPrevEdge(ex));
              }

              // split and inherit routing information
              splitGraph.markAsOriginalEdge(bendStart);

              // e1 is v's edge from the old source and e2 is v's edge to the old target. The
              // orientation and both angles are read from bendStart so the pieces can keep them.
              GraphNode v = splitGraph.subdivideEdge(bendStart);
              GraphEdge e1 = v.getEdgeFrom(bendStart.getFrom());
              GraphEdge e2 = v.getEdgeTo(bendStart.getTo());
              Orientation or = graph.getOrientation(bendStart);
              int t1 = graph.getAngle(bendStart);
              int t2 = graph.getAngle(twinOf(bendStart));

              // When ex was split, e1 turns left of the old orientation and gets angle 2, e2 keeps
              // it with angle 1, and knownEdge becomes a corner. Otherwise e1 keeps the
              // orientation, e2 turns right, and ex gets angle 2. Both pieces are locked.
              if (bendStart == ex) {
                graph.setOrientation(e1, or.rotateLeft());
                graph.setOrientation(e2, or);
                graph.lockOrientation(e1);
                graph.lockOrientation(e2);
                graph.setAngle(e2, 1);
                graph.setAngle(e1, 2);
                graph.setAngle(twinOf(e1), 3);
                graph.setAngle(twinOf(e2), t2);
                graph.setAngle(knownEdge, 1);
              } else {
                graph.setOrientation(e1, or);
                graph.setOrientation(e2, or.rotateRight());
                graph.lockOrientation(e1);
                graph.lockOrientation(e2);
                graph.setAngle(e2, 1);
                graph.setAngle(e1, t1);
                graph.setAngle(twinOf(e1), 3);
                graph.setAngle(twinOf(e2), 1);
                graph.setAngle(ex, 2);
              }
              // All four half-edges of the split start at one grid unit.
              graph.setLength(e1, 1);
              graph.setLength(e2, 1);
              graph.setLength(twinOf(e1), 1);
              graph.setLength(twinOf(e2), 1);
            }
            ec.forward();
            if (aborted) {
              break;
            }
          }

          // corner nodes of the face, indexed by the orientation of their edge
          GraphNode[] corners = new GraphNode[4];

          ec = face.edges();
          while (ec.valid()) {
            GraphEdge ex = ec.getEdge();
            int type = graph.getAngle(ex);

            if (aborted) {
              break;
            }

            if (type == 1) {
              // The array has four slots, so index() must be below 4. A later corner with the same
              // index replaces an earlier one, and an unmatched slot stays null.
              corners[graph.getOrientation(ex).index()] = ex.getFrom();
            }
            ec.forward();
            if (aborted) {
              break;
            }
          }

          // constrain the face to the node width and height
          Dimension size = (Dimension) nodeSizeKeys.get(face);
          // The same size provider is read per face here, as a Dimension, and per node later, as a
          // NodeBox. A face with no entry gets no constraint.
          if (size != null) {
            // Example: width 45 and gridSize 10 give floor(4.5) + 1 = 5 cells. That cell count
            // binds corners 1 and 0 horizontally, and the height count binds corners 2 and 1
            // vertically.
            int w = (int) Math.floor((float) size.width / gridSize) + 1;
            int h = (int) Math.floor((float) size.height / gridSize) + 1;
            RingConstraint c =
              new RingConstraint(corners[1], corners[0], w, 1, Orientation.HORIZONTAL);
            graph.addConstraint(c);
            c = new RingConstraint(corners[2], corners[1], h, 1, Orientation.VERTICAL);
            graph.addConstraint(c);
          }
        }
        it.forward();
      }

      // insert an extra edge where a corner meets an edge of opposite orientation
      it = graph.faces();
      while (it.valid()) {
        PlanarFace face = (PlanarFace) it.getObject();
        if (aborted) {
          break;
        }

        if (nodeFaces.getBool(face)) {
          EdgeCursor2 ec = face.edges();
          // The edge count is taken before any edge is inserted, so the walk below visits the
          // face's original sides once each.
          int edgeCount = ec.size();

          // position the cursor at the first corner edge
          while (ec.valid()) {
            int angle = graph.getAngle(ec.getEdge());
            if (aborted) {
              break;
            }
            if (angle == 1) {
              break;
            }
            ec.forward();
            if (aborted) {
              break;
            }
          }

          GraphEdge result = null;
          // The walk starts at the first corner found above and wraps around with cyclicNext for
          // exactly edgeCount steps.
          for (int i = 0; i < edgeCount; i++) {
            GraphEdge ex = ec.getEdge();

            // realE is the twin of the edge that comes before the reverse of ex at ex's target. A
            // match needs realE's orientation, reversed, to equal that of the edge after ex at its
            // source.
            GraphEdge realE = twinOf(cyclicPrevEdge(splitGraph.getReverse(ex)));
            GraphEdge nextEdge = cyclicNextEdge(ex);
            boolean orient = graph.getOrientation(realE).opposite().sameAs(graph.getOrientation(nextEdge));

            if (aborted) {
              break;
            }

            if (orient) {
              PlanarFace auxFace = splitGraph.faceOf(realE);
              // An edge is inserted only for the first match, or when the previous insertion
              // continues into this edge. A non-matching orientation resets the chain. The edge's
              // target needs an edge of its own: without one, realE is the face's next side.
              if ((result == null && nextEdge.getTo().inDegree() == 2 || result == nextEdge)
                && realE.getFrom().inDegree() == 2 && ex.getTo().outDegree() > 2) {
                result = twinOf(realE);

                // The new edge runs from nextEdge's target to realE's source and splits the face
                // that realE lies on.
                GraphEdge e1 = layoutGraph.connect(nextEdge.getTo(), realE.getFrom());
                splitGraph.markAsOriginalEdge(e1);
                splitGraph.splitFace(auxFace, e1);

                graph.setAngle(e1, 1);
                // The angle at realE is shared out without changing its sum. Example: if realE had
                // angle 3, the twin of e1 gets 2 and realE gets 1, which adds up to 3 again. The
                // edge after e1 gives up one unit in the same way.
                graph.setAngle(twinOf(e1), graph.getAngle(realE) - 1);

                graph.setAngle(realE, 1);
                graph.setAngle(cyclicNextEdge(e1), graph.getAngle(cyclicNextEdge(e1)) - 1);

                graph.setOrientation(e1, graph.getOrientation(ex));
                graph.setOrientation(twinOf(e1), graph.getOrientation(twinOf(ex)));

                graph.setLength(e1, 1);
                graph.setLength(twinOf(e1), 1);

                // This runs once per inserted edge, while the face walk is still in progress.
                graph.rebuild();
                graph.validate();
                graph.update();
                if (aborted) {
                  result = null;
                }
              }
            } else {
              result = null;
            }
            ec.cyclicNext();
            if (aborted) {
              break;
            }
          }
        }
        it.forward();
        if (aborted) {
          break;
        }
      }

      // split the edges of every sized node to make room for the node box
      NodeCursor2 nc = layoutGraph.nodes();
      while (nc.valid()) {

        GraphNode v = nc.getNode();
        if (aborted) {
          break;
        }

        // Nodes with no size entry are left untouched by the steps below.
        NodeBox size = (NodeBox) layoutGraph.getDataProvider(
          "y.layout.orthogonal.ring.FixedSizeNodeSplitter#NODE_SIZE").get(v);
        if (size != null) {
          // iterate over a copy since the edges get split
          EdgeCursor2 ec = new EntryList(v.outEdges()).newCursor();

          // for each edge incident to v
          while (ec.valid()) {
            GraphEdge ex = ec.getEdge();
            Orientation or = graph.getOrientation(ex);
            int type1 = graph.getAngle(ex);
            int type2 = graph.getAngle(twinOf(ex));
            String name = graph.getOrientationName(ex);
            if (aborted) {
              break;
            }

            // split the edge at node
            GraphNode node = splitGraph.subdivideEdge(splitGraph.isInsertedEdge(ex) ? splitGraph.getReverse(ex) : ex);
            GraphEdge e1 = node.getEdgeFrom(ex.getFrom());
            GraphEdge e2 = node.getEdgeTo(ex.getTo());

            // Both pieces get ex's orientation back, e1 from the Orientation object and e2 from
            // the name read before the split. Locking keeps later stages from turning them.
            graph.setOrientationName(e1, or.toString());
            graph.lockOrientation(e1);
            graph.setOrientationName(e2, name);
            graph.lockOrientation(e2);

            // The outer ends keep ex's angles, type1 at v and type2 on the twin at the far end.
            // The new middle node gets angle 2 on both sides.
            graph.setAngle(splitGraph.getReverse(e2), type2);
            graph.setAngle(e1, type1);
            graph.setAngle(e2, 2);
            graph.setAngle(splitGraph.getReverse(e1), 2);

            graph.setCost(e1, 1.0);
            graph.setCost(splitGraph.getReverse(e1), 1.0);
            graph.setCost(e2, 1.0);
            graph.setCost(splitGraph.getReverse(e2), 1.0);

            double halfLength;

            // Example: width 45, height 30, gridSize 10 give floor(2.25) + 1 = 3 for vertical
            // edges and floor(1.5) + 1 = 2 for horizontal ones. The piece at v gets this
            // half-size, and the outer piece gets 1.
            if (or.isVertical()) {
              halfLength = Math.floor(0.5 * size.width / (float) gridSize) + 1.0;
              if (aborted) {
                halfLength = Math.floor(0.5 * size.height / (float) gridSize) + 1.0;
              }
            } else {
              halfLength = Math.floor(0.5 * size.height / (float) gridSize) + 1.0;
            }
            graph.setLength(e1, (int) halfLength);
            graph.setLength(splitGraph.getReverse(e1), (int) halfLength);

            graph.setLength(e2, 1);
            graph.setLength(splitGraph.getReverse(e2), 1);

            ec.forward();
            if (aborted) {
              break;
            }
          }

          // a node with a single edge gets an extra stub edge
          if (v.outDegree() == 1) {
            GraphEdge edge = v.firstOutEdge();
            PlanarFace auxFace = splitGraph.faceOf(edge);
            Orientation o = graph.getOrientation(edge);

            GraphNode endNode = layoutGraph.addNode();

            GraphEdge e1 = layoutGraph.connect(v, endNode);
            splitGraph.markAsOriginalEdge(e1);

            splitGraph.insertNodeWithEdge(e1, endNode, auxFace);

            graph.setAngle(e1, 2);
            graph.setAngle(twinOf(e1), 4);
            graph.setAngle(edge, 2);
            graph.setOrientation(e1, o.opposite());
            graph.lockOrientation(e1);

            int e1x =
              (int) Math.floor(0.5 * size.width / (float) gridSize) + 1;
            int e1y =
              (int) Math.floor(0.5 * size.height / (float) gridSize) + 1;

            // A horizontal edge gets a stub sized from the height. Example: height 30 and gridSize
            // 10 give a stub length of 2.
            if (o.isHorizontal()) {
              graph.setLength(e1, e1y);
              graph.setLength(twinOf(e1), e1y);
              if (aborted) {
                graph.setLength(e1, e1x);
                graph.setLength(twinOf(e1), e1x);
              }
            } else {
              graph.setLength(e1, e1x);
              graph.setLength(twinOf(e1), e1x);
            }
          }

          // connect consecutive edges of the node by a ring of new edges
          GraphEdge last = v.lastOutEdge();
          ec = new EntryList(v.outEdges()).newCursor();

          while (ec.valid()) {
            GraphEdge edge = ec.getEdge();
            Orientation or = graph.getOrientation(edge);
            int type = graph.getAngle(edge);
            graph.getOrientationName(edge);

            GraphNode source = edge.getTo();
            GraphNode target = last.getTo();

            PlanarFace auxFace = splitGraph.faceOf(edge);

            splitGraph.getReverse(last);
            GraphEdge beforeEdge = twinOf(cyclicPrevEdge(twinOf(last)));

            GraphEdge lead = cyclicNextEdge(twinOf(edge));
            // Both angles are read before the face is split, because the type 2 case derives new
            // angles from them.
            int leadAngle = graph.getAngle(lead);
            int lastTwinAngle = graph.getAngle(twinOf(last));
            GraphEdge e1 = layoutGraph.connect(target, source);
            splitGraph.markAsOriginalEdge(e1);
            splitGraph.splitFace(auxFace, e1, beforeEdge, edge);
            if (aborted) {
              break;
            }

            // The angle at v decides how many bends the ring edge needs. Type 1 splits it into 2
            // pieces, type 2 into 3 and type 3 into 4, turning by a quarter at each joint.
            if (type == 1) {
              GraphNode aux = splitGraph.subdivideEdge(e1);
              GraphEdge f1 = aux.getEdgeFrom(e1.getFrom());
              GraphEdge f2 = aux.getEdgeTo(e1.getTo());

              graph.setOrientationName(f1, or.toString());
              graph.lockOrientation(f1);
              graph.setOrientationName(f2, or.rotateLeft().toString());
              graph.lockOrientation(f2);

              graph.setAngle(lead, 1);
              graph.setAngle(f1, 1);
              graph.setAngle(twinOf(f1), 1);
              graph.setAngle(f2, 3);
              graph.setAngle(twinOf(f2), 1);
              graph.setAngle(twinOf(last), 1);
              // With one bend, the two ring pieces copy the lengths of the two neighbouring split
              // edges.
              graph.setLength(f1, graph.getLength(last));
              graph.setLength(splitGraph.getReverse(f1), graph.getLength(f1));
              graph.setLength(f2, graph.getLength(edge));
              graph.setLength(splitGraph.getReverse(f2), graph.getLength(f2));
            } else if (type == 2) {
              EntryList el = splitGraph.subdivideEdge(e1, 2);
              GraphEdge f1 = el.popEdge();
              GraphEdge f2 = el.popEdge();
              GraphEdge f3 = el.popEdge();

              graph.setOrientationName(f1, or.rotateRight().toString());
              graph.lockOrientation(f1);
              graph.setOrientationName(f2, or.toString());
              graph.lockOrientation(f2);
              graph.setOrientationName(f3, or.rotateLeft().toString());
              graph.lockOrientation(f3);

              graph.setAngle(lead, leadAngle - 1);
              graph.setAngle(f1, lastTwinAngle - 1);
              graph.setAngle(splitGraph.getReverse(f1), 1);
              graph.setAngle(f2, 3);
              graph.setAngle(splitGraph.getReverse(f2), 1);
              graph.setAngle(f3, 3);
              graph.setAngle(splitGraph.getReverse(f3), 1);
              graph.setAngle(splitGraph.getReverse(last), 1);

              // Example: 45 by 30 with gridSize 10 gives width 5 and height 4. Then f1 and f3 are
              // 5/2 + 1 = 3 and f2 is 4. A vertical edge swaps width and height first.
              int width = (int) Math.floor(size.width / (float) gridSize) + 1;
              int height = (int) Math.floor(size.height / (float) gridSize) + 1;

              if (or.isVertical()) {
                int t = width; width = height; height = t;
              }

              graph.setLength(f1, width / 2 + 1);
              graph.setLength(splitGraph.getReverse(f1), graph.getLength(f1));
              graph.setLength(f2, height);
              graph.setLength(splitGraph.getReverse(f2), graph.getLength(f2));
              graph.setLength(f3, width / 2 + 1);
              graph.setLength(splitGraph.getReverse(f3), graph.getLength(f3));
            } else if (type == 3) {
              EntryList el = splitGraph.subdivideEdge(e1, 3);
              GraphEdge f1 = el.popEdge();
              GraphEdge f2 = el.popEdge();
              GraphEdge f3 = el.popEdge();
              GraphEdge f4 = el.popEdge();

              graph.setOrientationName(f1, or.opposite().toString());
              graph.lockOrientation(f1);
              graph.setOrientationName(f2, or.rotateRight().toString());
              graph.lockOrientation(f2);
              graph.setOrientationName(f3, or.toString());
              graph.lockOrientation(f3);
              graph.setOrientation(f4, or.rotateLeft());
              graph.lockOrientation(f4);

              graph.setAngle(lead, 1);
              graph.setAngle(f1, 1);
              graph.setAngle(splitGraph.getReverse(f1), 1);
              graph.setAngle(f2, 3);
              graph.setAngle(splitGraph.getReverse(f2), 1);
              graph.setAngle(f3, 3);
              graph.setAngle(splitGraph.getReverse(f3), 1);
              graph.setAngle(f4, 3);
              graph.setAngle(splitGraph.getReverse(f4), 1);
              graph.setAngle(splitGraph.getReverse(last), 1);

              int width = (int) Math.floor(size.width / (float) gridSize) + 1;
              int height = (int) Math.floor(size.height / (float) gridSize) + 1;

              if (or.isVertical()) {
                int t = width; width = height; height = t;
              }

              // With width 5 and height 4, f1 is 4/2 + 1 = 3, f2 is 6, f3 is 5 and f4 is 3.
              graph.setLength(f1, height / 2 + 1);
              graph.setLength(splitGraph.getReverse(f1), graph.getLength(f1));
              graph.setLength(f2, width + 1);
              graph.setLength(splitGraph.getReverse(f2), graph.getLength(f2));
              graph.setLength(f3, height + 1);
              graph.setLength(splitGraph.getReverse(f3), graph.getLength(f3));
              graph.setLength(f4, width / 2 + 1);
              graph.setLength(splitGraph.getReverse(f4), graph.getLength(f4));
            }

            // Each later pass joins the previous edge's target to the current one's.
            last = edge;
            ec.forward();
            if (aborted) {
              break;
            }
          }
        }
        nc.forward();
        if (aborted) {
          break;
        }
      }
    }

    // finally give every edge unit cost
    cursor = graph.getGraph().edges();
    // This covers every edge, including all edges added above, and replaces any cost set earlier.
    while (cursor.valid()) {
      graph.setCost(cursor.getEdge(), 1.0);
      cursor.forward();
      if (aborted) {
        break;
      }
    }

	  LayoutPipeline pipeline = new LayoutPipeline();
    pipeline.setSpacing(nodeSpacing);
    // With the abort flag clear, exactly one pair of stages is added.
    switch (style) {
		  case STYLE_BASIC:
			pipeline.addStage(new NormalizeStage());
			pipeline.addStage(new CleanupStage());
			if (!aborted) {
			  break;
			}
		  case STYLE_NONE:
			pipeline.addStage(new MergeStage());
			pipeline.addStage(new CleanupStage());
			if (!aborted) {
			  break;
			}
		  case STYLE_ADVANCED:
			pipeline.addStage(new ReorderStage());
			pipeline.addStage(new CleanupStage());
			break;
		  default:
			break;
      }
	  // pipeline.run fills this map with a PortPlacement grid point for each node. The cast and
	  // getX below need an entry for every node.
	  NodeMap bounds = layoutGraph.createNodeMap();
	  pipeline.setGraph(graph);
	  pipeline.setFlipped(flipped);
	  pipeline.run(bounds);
	  int scaleX = gridSize;
	  int scaleY = gridSize;
	  
	  // scale node positions from grid units to coordinates
	  NodeCursor2 nodes = layoutGraph.nodes();
	  while (nodes.valid()){
		 GraphNode node = nodes.getNode();
		 PortPlacement gridPoint = (PortPlacement)bounds.get(node);
		 // Example: grid point (3, 2) with gridSize 10 becomes (30, 20), and that value is stored
		 // both in the map and as the node location.
		 PortPlacement point = new PortPlacement(gridPoint.getX()*scaleX,gridPoint.getY()*scaleY);
		 bounds.put(node,point);
		 layoutGraph.setLocation(node,point.getX(),point.getY());
		 nodes.forward();
		 if (aborted) return;
		 }
	
	  layoutGraph.disposeNodeMap(bounds); 
  }

  /**
   * Returns the outgoing edge after this one in its source's list. Wrapping keeps it defined for
   * the last edge. With a single outgoing edge it returns edge itself.
   */
  GraphEdge cyclicNextEdge(GraphEdge edge) {
    GraphEdge ex = edge.nextOutEdge();
    // wrap around to the first edge at the source
    return ex == null ? edge.getFrom().firstOutEdge() : ex;
  }

  /**
   * Counterpart of cyclicNextEdge: returns the previous outgoing edge, wrapping to the last.
   */
  GraphEdge cyclicPrevEdge(GraphEdge edge) {
    GraphEdge ex = edge.prevOutEdge();
    return ex == null ? edge.getFrom().lastOutEdge() : ex;
  }

  /**
   * Needs splitGraph, so it can only be used once doLayout has assigned it.
   */
  GraphEdge twinOf(GraphEdge edge) {
    return splitGraph.getReverse(edge);
  }
}
