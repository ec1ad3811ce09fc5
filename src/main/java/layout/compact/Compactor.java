/*
 * Splits an orthogonal layout graph into parts that each pass the context's feasibility test, and
 * collects the parts in one shared list. compactAll copies the graph without skipped nodes and
 * handles each connected component. For each component, compactOnce replaces movable-flagged edges
 * with split-node connections, then repeats tryCompact until the working graph is feasible, down
 * to one node, or empty. Each tryCompact round builds bounding boxes from children up in the scan
 * direction. It then tries trySplitChains, tryGroup and finally a cut around the largest fitting
 * node, moving the chosen nodes into a new copied part and sometimes leaving a connector behind.
 * compact is a separate check: for a fixed-kind graph it reports whether each component passes the
 * chain test.
 */
package layout.compact;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import layout.util.Batch;
import layout.util.BoundsFactory;
import layout.util.Rebuilder;
import layout.util.Recorder;
import app.lookup.BooleanMap;
import app.lookup.EdgeCursor2;
import app.lookup.EntryList;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeCursor2;
import app.lookup.NodeList2;
import graphlib.base.NodeMap;
import engine.layout.CoreNodeHalo;
import engine.geom.NodeBox;
import graphlib.geom.BoxRect;
import layout.orthogonal.NodeKind;
import engine.layout.OrthogonalGraph;
import layout.orthogonal.RouteGeometry;
import layout.orthogonal.Routing;
import layout.orthogonal.kind.FixedCluster;
import layout.orthogonal.kind.FixedNode;
import layout.orthogonal.kind.KindWrapper;
import layout.orthogonal.step.LayoutStep;
import layout.orthogonal.step.NeighbourScan;
import layout.algo.Chains;
import layout.algo.Components;

class Compactor {

	/**
	 * Gap added between two non-overlapping boxes when mergeBounds places them side by side or
	 * stacks them.
	 */
	private static final double SPACING = 30.000000000000000;
	private final LayoutContext context;
	/**
	 * Set from the context at the start of compactAll. relocateFlagged, reverseBackEdges,
	 * sumWeights, collectNeighbours and the compaction steps read it, so they depend on compactAll
	 * having run first.
	 */
	private LayoutInfo layoutInfo;
	/**
	 * Parts made by the current compactAll call, in the order they are made. tryCompact,
	 * mergeSequence and trySplitChains append to it, and reverseBackEdges walks it.
	 */
	private ArrayList compactedGraphs;

	Compactor(final LayoutContext context) {
		this.context = context;
	}

	/**
	 * Unwraps a KindWrapper by one level only, then accepts either FixedNode or FixedCluster.
	 */
	private boolean isFixedNode() {
		final NodeKind declared = this.context.kind();
		final NodeKind kind = declared instanceof KindWrapper ? ((KindWrapper) declared).inner() : declared;
		return kind instanceof FixedNode ||
			kind instanceof FixedCluster;
	}

	/**
	 * Returns false at once unless the context kind is fixed. Otherwise it records the
	 * movable-flagged edges and the nodes whose port info has exactly one link, runs the chain
	 * test, and calls recorder.restore() on both branches before returning.
	 */
	boolean compact(final OrthogonalGraph layoutGraph) {
		final boolean result;
		if (!this.isFixedNode()) {
			result = false;
		} else {
			final Recorder recorder = new Recorder(layoutGraph);
			final BooleanMap movable = layoutGraph.getDataProvider(KindWrapper.MOVABLE);
			if (movable != null) {
				final EdgeCursor2 edges = layoutGraph.edges();
				while (edges.valid()) {
					final GraphEdge edge = edges.getEdge();
					if (movable.getBool(edge)) {
						recorder.record(edge);
					}
					edges.forward();
				}
			}

			final LayoutInfo info = this.context.layoutInfo();
			final NodeCursor2 nodes = layoutGraph.nodes();
			while (nodes.valid()) {
				final GraphNode node = nodes.getNode();
				if (info.infoOf(node).linkCount() == 1) {
					recorder.record(node);
				}
				nodes.forward();
			}
			final int portCount = layoutGraph.nodeCount();
			final int edgeCount = layoutGraph.edgeCount();
			boolean trivial;
			// With at least as many edges as nodes the answer is false and no component is
			// examined. For example, 4 nodes and 4 edges stop here, while 5 nodes and 4 edges go
			// on to the component check.
			if (portCount <= edgeCount) {
				recorder.restore();
				trivial = false;
			} else {
				boolean chain = true;
				final NodeMap bounds = layoutGraph.createNodeMap();
				// bounds receives each node's component index and is disposed once the checks end.
				final int componentCount = Components.countComponents(layoutGraph, bounds);
				if (componentCount == 1) {
					chain = isTrivial(layoutGraph);
				} else {
					final Batch batch = new Batch(layoutGraph, bounds);
					batch.begin();
					// The loop stops at the first component that fails isTrivial, so later
					// components are never checked.
					for (int i = 0; i < componentCount && chain; ++i) {
						batch.add(new Integer(i));
						chain = isTrivial(layoutGraph);
					}
					batch.end();
				}
				layoutGraph.disposeNodeMap(bounds);
				recorder.restore();
				trivial = chain;
			}
			result = trivial;
		}

		return result;
	}

	/**
	 * First requires nodeCount to equal depth() + 1; for example, 5 nodes need a depth of 4. It
	 * then asks Chains.isChain, first with the edges as they stand and, if that fails, with every
	 * edge reversed.
	 */
	private static boolean isTrivial(final OrthogonalGraph layoutGraph) {
		if (layoutGraph.nodeCount() != layoutGraph.depth() + 1) {
			return false;
		}
		if (Chains.isChain(layoutGraph)) {
			return true;
		}
		// When the graph is not a chain as it stands, every edge is passed through reverseEdge
		// before the chain check is repeated. Then every edge is passed through once more.
		final EdgeCursor2 edges = layoutGraph.edges();
		while (edges.valid()) {
			layoutGraph.reverseEdge(edges.getEdge());
			edges.forward();
		}
		final boolean chain = Chains.isChain(layoutGraph);
		final EdgeCursor2 again = layoutGraph.edges();
		while (again.valid()) {
			layoutGraph.reverseEdge(again.getEdge());
			again.forward();
		}
		return chain;
	}

	/**
	 * Works on a full copy of the graph, with skipped nodes filtered out, and compacts each
	 * component of the copy on its own, in a copy of its own when there are several. The same list
	 * is returned whether or not the context has a result to publish.
	 */
	ArrayList compactAll(final OrthogonalGraph layoutGraph) {
		// A fresh list on each call, so parts from an earlier call are not mixed in.
		this.compactedGraphs = new ArrayList();
		this.layoutInfo = this.context.layoutInfo();
		// The top-level copy passes fullCopy as true to the context's rebuild rule. Later part
		// copies pass false.
		final OrthogonalGraph copy = this.copyWithIterator(layoutGraph, layoutGraph.nodes(), true);
		final NodeMap components = copy.createNodeMap();
		// components maps each node of the copy to its component index, which Batch uses below.
		final int count = Components.countComponents(copy, components);
		if (count == 1) {
			this.compactOnce(copy);
		} else {
			final Batch batch = new Batch(copy, components);
			batch.begin();
			for (int i = 0; i < count; ++i) {
				batch.add(new Integer(i));
				// Each component is copied again while index i is in the batch, so compactOnce
				// gets a graph of its own per component.
				this.compactOnce(this.copyWithIterator(copy, copy.nodes(), true));
			}
			batch.end();
		}
		copy.disposeNodeMap(components);
		if (!this.context.hasResult()) {
			return this.compactedGraphs;
		}
		this.context.publish(this.compactedGraphs);
		return this.compactedGraphs;
	}

	/**
	 * Runs the chain test with movable edges recorded, then restores the recorder. compactOnce
	 * passes the result to tryCompact as its direction flag: true scans successors, false scans
	 * predecessors.
	 */
	private static boolean isBlocked(final OrthogonalGraph layoutGraph) {
		final Recorder recorder = new Recorder(layoutGraph);
		final BooleanMap movable = layoutGraph.getDataProvider(KindWrapper.MOVABLE);
		if (movable != null) {
			final EdgeCursor2 edges = layoutGraph.edges();
			while (edges.valid()) {
				final GraphEdge edge = edges.getEdge();
				if (movable.getBool(edge)) {
					recorder.record(edge);
				}
				edges.forward();
			}
		}
		final boolean chain = Chains.isChain(layoutGraph);
		recorder.restore();
		return chain;
	}

	private void compactOnce(final OrthogonalGraph layoutGraph) {
		final BooleanMap movable = layoutGraph.getDataProvider(KindWrapper.MOVABLE);
		// Read before relocateFlagged removes the movable edges, so the direction reflects the
		// graph as it arrived.
		final boolean blocked = isBlocked(layoutGraph);
		if (movable != null) {
			this.relocateFlagged(layoutGraph, movable, blocked);
		}
		// In mode 0 the initial layout run is skipped.
		if (this.isCompactionEnabled()) {
			this.context.layout(layoutGraph);
		}
		// Each round may move nodes out of layoutGraph into a new part. The loop ends once
		// tryCompact reports the graph feasible, down to one node, or empty.
		for (boolean done = this.tryCompact(layoutGraph, blocked); !done; done = this.tryCompact(layoutGraph, blocked)) {
		}
		// Back-edge reversal runs over every part collected so far, not only the ones made by this
		// call.
		if (movable != null) {
			this.reverseBackEdges();
		}
	}

	/**
	 * Replaces each movable-flagged edge with two split nodes, one at each end. Each split is
	 * connected to the far endpoint using the edge registered under the removed edge's key.
	 */
	private void relocateFlagged(final OrthogonalGraph layoutGraph, final BooleanMap movable, final boolean blocked) {
		// Walks a separate EntryList of the edges, because removeEdge below changes the graph's
		// own edges during the walk.
		final EdgeCursor2 edges = new EntryList(layoutGraph.edges()).newCursor();
		while (edges.valid()) {
			final GraphEdge edge = edges.getEdge();
			if (movable.getBool(edge)) {
				final GraphNode atSource = this.context.splitNode(layoutGraph, new EntryList(edge), edge.getFrom());
				final GraphNode atTarget = this.context.splitNode(layoutGraph, new EntryList(edge), edge.getTo());
				final PortInfo sourceInfo = this.layoutInfo.infoOf(atSource);
				final PortInfo targetInfo = this.layoutInfo.infoOf(atTarget);
				// The two port infos are linked crosswise, each to the other's opposite, so each
				// side of the cut edge refers to the other side.
				this.context.link(sourceInfo, targetInfo.opposite());
				this.context.link(targetInfo, sourceInfo.opposite());
				final NodeInfo edgeInfo = this.layoutInfo.infoOf(edge);
				// portEdge is the edge recorded under the key of the removed edge's info; both
				// connect calls use it.
				final GraphEdge portEdge = this.layoutInfo.edgeOf(edgeInfo.key());
				this.context.connect(layoutGraph, edge.getTo(), atSource, portEdge, blocked);
				this.context.connect(layoutGraph, edge.getFrom(), atTarget, portEdge, blocked);
				// Removed only after both connections exist, since those calls read its endpoints
				// through getFrom and getTo.
				layoutGraph.removeEdge(edge);
			}
			edges.forward();
		}
	}

	/**
	 * Reverses an edge when its info holds exactly one other edge that runs back into it, target into
	 * source or source into target. Its route is reversed before the edge is.
	 */
	private void reverseBackEdges() {
		final Iterator iterator = this.compactedGraphs.iterator();
		while (iterator.hasNext()) {
			final OrthogonalGraph layoutGraph = (OrthogonalGraph) iterator.next();
			final EdgeCursor2 edges = layoutGraph.edges();
			while (edges.valid()) {
				final GraphEdge edge = edges.getEdge();
				final NodeInfo info = this.layoutInfo.infoOf(edge);
				// info.edge() is read only when the info holds exactly one edge.
				if (info.edgeCount() == 1) {
					final GraphEdge other = info.edge();
					if (other.getTo() == edge.getFrom() ||
						other.getFrom() == edge.getTo()) {
						Routing.reverse(layoutGraph.edgeLayout(edge));
						layoutGraph.reverseEdge(edge);
					}
				}
				edges.forward();
			}
		}
	}

	/**
	 * Returns the other argument when one is null, and the bounding box of both otherwise. For
	 * example, (0,0,10,10) with (20,5,10,10) gives (0,0,30,15).
	 */
	private static BoxRect unionBounds(final BoxRect first, final BoxRect second) {
		final BoxRect rect;
		if (first == null) {
			rect = second;
		} else if (second == null) {
			rect = first;
		} else {
			final double minX = Math.min(first.getX(), second.getX());
			final double maxX = Math.max(first.getX() + first.getWidth(), second.getX() + second.getWidth());
			final double minY = Math.min(first.getY(), second.getY());
			final double maxY = Math.max(first.getY() + first.getHeight(), second.getY() + second.getHeight());
			rect = new BoxRect(minX, minY, maxX - minX, maxY - minY);
		}
		return rect;
	}

	private static NodeList2 collectRoute(final GraphNode start, final boolean forward) {
		return collectRouteFrom(start, null, forward);
	}

	/**
	 * The list starts with start. Pending is seeded with seeds when given, else with start's
	 * children in the scan direction; each popped node is appended and its children queued. With
	 * seeds given, start's other children enter only when reached from the seeds.
	 */
	private static NodeList2 collectRouteFrom(final GraphNode start, final NodeList2 seeds, final boolean forward) {
		final NodeList2 list = new NodeList2(start);
		final NodeList2 pending;
		if (seeds == null) {
			pending = new NodeList2(childrenOf(start, forward));
		} else {
			pending = new NodeList2(seeds);
		}
		while (!pending.isEmpty()) {
			final GraphNode node = pending.popNode();
			list.add(node);
			pending.addFrom(childrenOf(node, forward));
		}
		return list;
	}

	/**
	 * A null first returns second, and overlapping boxes give their union. Otherwise the result
	 * keeps first's origin and is sized as if the boxes were placed next to each other with
	 * SPACING between, whatever the real gap. For example, (0,0,40,20) and (100,0,30,50) give
	 * (0,0,100,50).
	 */
	private static BoxRect mergeBounds(final BoxRect first, final BoxRect second) {
		if (first == null) {
			return second;
		}
		if (BoxRect.overlaps(first, second)) {
			return unionBounds(first, second);
		}
		double width;
		double height;
		// side by side when they do not overlap horizontally, stacked otherwise
		if (first.getX() + first.getWidth() <= second.getX() || second.getX() + second.getWidth() <= first.getX()) {
			width = first.getWidth() + second.getWidth() + SPACING;
			height = Math.max(first.getHeight(), second.getHeight());
		} else {
			width = Math.max(first.getWidth(), second.getWidth());
			height = first.getHeight() + second.getHeight() + SPACING;
		}
		return new BoxRect(first.getX(), first.getY(), width, height);
	}

	private static double area(final BoxRect rect) {
		return rect.getWidth() * rect.getHeight();
	}

	/**
	 * Walks from Chains.firstNode in the scan direction, with context.recordEdges applied during
	 * the walk and restored before returning. tryCompact gives a node bounds only after its
	 * children have them, so it depends on this order listing children before parents.
	 */
	private NodeList2 collectComponent(final OrthogonalGraph layoutGraph, final boolean forward) {
		final Recorder recorder = new Recorder(layoutGraph);
		this.context.recordEdges(layoutGraph, recorder);
		final GraphNode first = Chains.firstNode(layoutGraph);
		final NodeList2 list = new NodeList2();
		list.add(first);
		final NodeList2 order = new NodeList2();
		while (!list.isEmpty()) {
			final GraphNode node = list.popNode();
			order.push(node);
			list.addFrom(childrenOf(node, forward));
		}
		recorder.restore();
		return order;
	}

	/**
	 * Adds up the margins of the owner of each neighbour the scan returns after start. The owner
	 * is the node registered under the neighbour's key, or the info's node when none is
	 * registered. Owners in excluded are skipped, and with compaction off all four sums stay zero.
	 */
	private CoreNodeHalo sumWeights(final GraphNode start, final NeighbourScan scan, final Set excluded) {
		double top = 0.0;
		double bottom = 0.0;
		double left = 0.0;
		double right = 0.0;
		GraphNode v;
		Object key;
		if (this.isCompactionEnabled()) {
			v = scan.nextNeighbour(start);
			while (v != null) {
				key = this.layoutInfo.keyOf(v);
				final GraphNode owner = (this.layoutInfo.nodeOf(key) == null) ? this.layoutInfo.infoOf(v).node() : this.layoutInfo.nodeOf(key);
				if (excluded == null || !excluded.contains(owner)) {
					final CoreNodeHalo margins = this.context.marginsOf(this.layoutInfo.keyOf(owner));
					top += margins.top;
					bottom += margins.bottom;
					left += margins.left;
					right += margins.right;
				}
				v = scan.nextNeighbour(v);
			}
		}
		// The CoreNodeHalo constructor takes top, left, bottom, right, not the order the sums are
		// built in.
		return new CoreNodeHalo(top, left, bottom, right);
	}

	/**
	 * Resolves owners the same way as sumWeights, into a set. The set is empty when start is null
	 * or compaction is off, which makes tryCompact keep the full margins.
	 */
	private Set collectNeighbours(final GraphNode start, final NeighbourScan scan) {
		final Set<GraphNode> hashSet = new HashSet<GraphNode>();
		if (start == null || !this.isCompactionEnabled()) {
			return hashSet;
		}
		GraphNode v = scan.nextNeighbour(start);
		while (v != null) {
			final Object key = this.layoutInfo.keyOf(v);
			final boolean known = this.layoutInfo.nodeOf(key) != null;
			final GraphNode owner = known ? this.layoutInfo.nodeOf(key) : this.layoutInfo.infoOf(v).node();
			hashSet.add(owner);
			v = scan.nextNeighbour(v);
		}
		return hashSet;
	}

	/**
	 * Grows rect outward by each margin. For example, (10,10,50,20) with top 5, left 2, bottom 5
	 * and right 3 gives (8,5,55,30).
	 */
	private static BoxRect expandBounds(final BoxRect rect, final CoreNodeHalo margins) {
		return new BoxRect(rect.getX() - margins.left,
			rect.getY() - margins.top,
			rect.getWidth() + margins.left + margins.right,
			rect.getHeight() + margins.top + margins.bottom);
	}

	/**
	 * Compares only width and height against context.bounds(); the box's position is ignored.
	 */
	private boolean fitsWithin(final BoxRect rect) {
		final NodeBox box = this.context.bounds();
		return rect.getWidth() <= box.getWidth() && rect.getHeight() <= box.getHeight();
	}

	private static NodeCursor2 childrenOf(final GraphNode node, final boolean forward) {
		return forward ? node.successors() : node.predecessors();
	}

	/**
	 * Counts the opposite direction from childrenOf and hasEdges: parents when forward, children
	 * otherwise.
	 */
	private static int countEdges(final GraphNode node, final boolean forward) {
		return forward ? node.inDegree() : node.outDegree();
	}

	/**
	 * Counts as countEdges does, the connectors left aside: they stand for nodes of other parts.
	 */
	private int countOwnEdges(final OrthogonalGraph layoutGraph, final GraphNode node, final boolean forward) {
		return this.filterMovable(layoutGraph, forward ? node.predecessors() : node.successors()).size();
	}

	/**
	 * Looks in the same direction as childrenOf: out-edges when forward.
	 */
	private static boolean hasEdges(final GraphNode node, final boolean forward) {
		return (forward ? node.outDegree() : node.inDegree()) > 0;
	}

	/**
	 * The first edge in the scan direction, the same edge whose far end oppositeNode returns.
	 */
	private static GraphEdge portOf(final GraphNode node, final boolean forward) {
		return forward ? node.firstOutEdge() : node.firstInEdge();
	}

	/**
	 * The far end of the first edge in the scan direction, or null when the node has no edge that
	 * way. takeNeighbours and the axis case in tryCompact follow chains this way.
	 */
	private static GraphNode oppositeNode(final GraphNode node, final boolean forward) {
		final GraphNode v;
		if (forward) {
			v = (node.outDegree() > 0 ? node.firstOutEdge().getTo() : null);
		} else {
			v = (node.inDegree() > 0 ? node.firstInEdge().getFrom() : null);
		}
		return v;
	}

	/**
	 * Returns true after keeping layoutGraph whole when it is feasible or has one node. Otherwise
	 * it computes bounds per node, tries trySplitChains, tryGroup and then a cut around best. It
	 * returns true only once layoutGraph has no nodes left.
	 */
	private boolean tryCompact(final OrthogonalGraph layoutGraph, final boolean forward) {
		this.context.begin(layoutGraph);
		if (!this.context.isFeasible(layoutGraph) && layoutGraph.nodeCount() != 1) {
			final NodeList2 component = this.collectComponent(layoutGraph, forward);
			final NodeList2 rejected = new NodeList2();
			final NodeMap bounds = BoundsFactory.create();
			GraphNode best = null;
			final NeighbourScan scan = new NeighbourScan(layoutGraph);
			BoxRect range = null;
			final NodeCursor2 nodes = component.newCursor();
			while (nodes.valid()) {
				final GraphNode v = nodes.getNode();
				if (!scan.isSkipped(v)) {
					// Starts from the node's own route area; the children's bounds are merged in
					// below.
					range = RouteGeometry.routeArea(layoutGraph, v);
					final NodeCursor2 children = childrenOf(v, forward);
					while (children.valid()) {
						// A node gets bounds only when every node reached through childrenOf already
						// has a non-null entry. Rejected nodes store null, so the nodes above them
						// are skipped as well.
						final BoxRect childBounds = (BoxRect) bounds.get(children.getNode());
						if (childBounds == null) {
							range = null;
							break;
						}
						range = unionBounds(range, childBounds);
						children.forward();
					}
					if (range != null) {
						// The fit test uses the margins of every neighbour, with no owner left
						// out.
						final CoreNodeHalo margins = this.sumWeights(v, scan, null);
						if (!this.fitsWithin(expandBounds(range, margins))) {
							rejected.add(v);
							bounds.put(v, null);
						} else {
							// When the node's first node in the scan direction has neighbours, the
							// stored box uses margins with those owners left out. The stored box
							// can therefore be smaller than the one just tested.
							final Set neighbours = this.collectNeighbours(oppositeNode(v, forward), scan);
							final BoxRect expanded = expandBounds(range,
								neighbours.isEmpty() ? margins : this.sumWeights(v, scan, neighbours));
							bounds.put(v, expanded);
							// keep the node with the largest area as fallback
							if (best == null) {
								best = v;
							} else if (countEdges(v, forward) > 0 && area((BoxRect) bounds.get(best)) < area(expanded)) {
								best = v;
							}
						}
					}
				}
				nodes.forward();
			}
			boolean done = false;
			// With no spare count, chains under rejected nodes are split off first. tryGroup runs
			// when that moved nothing, or whenever spareCount is positive, in which case splitting
			// is never tried.
			if (this.context.spareCount() == 0) {
				done = this.trySplitChains(layoutGraph, rejected, bounds, forward);
			}
			if (!done || this.context.spareCount() > 0) {
				done = this.tryGroup(layoutGraph, rejected, bounds, forward);
			}
			if (!done && best != null) {
				final NodeList2 subList = collectRoute(best, forward);
				boolean axis = false;
				// A best with no edges counted by countEdges but with edges in the scan direction
				// is replaced by its first node that way. One fewer neighbour is then taken.
				if (countEdges(best, forward) == 0 && hasEdges(best, forward)) {
					axis = true;
					best = oppositeNode(best, forward);
					subList.add(best);
				}
				// Leaf means no edges in the scan direction and at most one on the other side,
				// connectors left aside. A leaf is removed from layoutGraph along with its part;
				// otherwise best stays behind as the attachment point.
				final boolean leaf = !hasEdges(best, forward) && countOwnEdges(layoutGraph, best, forward) <= 1;
				final boolean canAttach = this.context.canGrow() && !leaf;
				final NodeList2 neighbours = takeNeighbours(best,
					axis ? (this.context.spareCount() - 1) : this.context.spareCount(), forward);
				// nearGraph holds the route from best plus up to the spare number of neighbours,
				// with skipped nodes filtered out during the copy.
				OrthogonalGraph nearGraph = this.combineLists(layoutGraph, subList, neighbours, false);
				final GraphNode first = Chains.firstNode(nearGraph);
				GraphNode last = first;
				final NodeCursor2 neighbourCursor = neighbours.newCursor();
				boolean extended = false;
				// Links the neighbours one after another, starting at nearGraph's first node. last
				// ends on the node reached after the final link, and extended marks that trimming
				// may follow.
				while (neighbourCursor.valid()) {
					this.context.link(last, neighbourCursor.getNode());
					last = childrenOf(last, forward).getNode();
					neighbourCursor.forward();
					extended = true;
				}
				GraphNode anchor = null;
				// Attaching keeps best in layoutGraph and joins it to the part. With more than two
				// route nodes the connector goes into layoutGraph; otherwise it goes into
				// nearGraph, linked only if best's port info has no links yet.
				if (canAttach) {
					if (subList.size() > 2) {
						this.context.link(last, best);
						anchor = this.context.addConnector(layoutGraph, last);
						this.connectEdge(layoutGraph, anchor, best, last, forward);
					} else {
						final PortInfo info = this.layoutInfo.infoOf(best);
						if (info.linkCount() == 0) {
							this.context.link(last, info);
							this.context.link(best, last);
						}
						this.connectEdge(nearGraph, this.context.addConnector(nearGraph, best), last, best, forward);
						extended = true;
					}
				} else if (!leaf) {
					this.context.link(last, best);
				}
				if (this.isCompactionEnabled()) {
					this.context.layout(nearGraph);
				}
				// Removes nodes from the front of nearGraph, at most one per neighbour, until the
				// context accepts it. Graphs under 20 edges are begun again after each removal,
				// and larger ones get a layout step instead.
				if (extended) {
					this.context.begin(nearGraph);
					GraphNode current = first;
					final boolean small = nearGraph.edgeCount() < 20;
					boolean feasible;
					for (int i = 0; i < neighbours.size(); ++i) {
						feasible = this.context.isFeasible(nearGraph);
						if (feasible) {
							break;
						}
						final GraphNode next = childrenOf(current, forward).getNode();
						nearGraph.removeNode(current);
						if (small) {
							this.context.begin(nearGraph);
						} else {
							this.applyLayoutStep(nearGraph);
						}
						current = next;
					}
					feasible = this.context.isFeasible(nearGraph);
					// If still infeasible, nearGraph falls back to a copy of subList without
					// neighbours, unless attaching was allowed and no layoutGraph connector was
					// made. Any layoutGraph connector is removed and a new one is attached at the
					// copy's first node.
					if (!feasible && (!canAttach || anchor != null)) {
						nearGraph = this.copyWithList(layoutGraph, subList, false);
						if (anchor != null) {
							layoutGraph.removeNode(anchor);
							final GraphNode head = Chains.firstNode(nearGraph);
							this.context.link(head, best);
							this.connectEdge(layoutGraph, this.context.addConnector(layoutGraph, head), best, head, forward);
						}
						this.context.layout(nearGraph);
						this.applyLayoutStep(nearGraph);
					}
				} else {
					this.applyLayoutStep(nearGraph);
				}
				// The part is kept and committed whether or not the context found it feasible.
				this.compactedGraphs.add(nearGraph);
				this.context.commit(nearGraph);
				// Route nodes leave layoutGraph, but best stays as the attachment point unless it
				// is a leaf.
				final NodeCursor2 moved = subList.newCursor();
				while (moved.valid()) {
					final GraphNode v = moved.getNode();
					if (leaf || v != best) {
						layoutGraph.removeNode(v);
					}
					moved.forward();
				}
			}
			this.context.finish(layoutGraph);
			scan.close();
			return layoutGraph.nodeCount() == 0;
		}
		this.compactedGraphs.add(layoutGraph);
		return true;
	}

	/**
	 * Mode 0 turns off layout runs, layout steps and neighbour margins throughout.
	 */
	private boolean isCompactionEnabled() {
		return this.context.mode() != 0;
	}

	/**
	 * Creates a new LayoutStep with the DEFAULT setting on each call, and does nothing when
	 * compaction is off.
	 */
	private void applyLayoutStep(final OrthogonalGraph layoutGraph) {
		if (this.isCompactionEnabled()) {
			new LayoutStep(LayoutStep.DEFAULT).doLayout(layoutGraph);
		}
	}

	/**
	 * Sorts the children in the scan direction with an EdgeOrder over the given map; both callers
	 * pass tryCompact's bounds map.
	 */
	private static NodeCursor2 sortedChildren(final GraphNode node, final BooleanMap order, final boolean forward) {
		final NodeList2 list = new NodeList2(childrenOf(node, forward));
		list.sort(new EdgeOrder(order));
		return list.newCursor();
	}

	/**
	 * For each rejected node, adds its sorted children one by one with mergeBounds, keeping a
	 * child only if the grown box still fits after the node's margins. It then offers that group
	 * to mergeSequence. Once a merge succeeds, the remaining nodes still build groups but
	 * mergeSequence is not called again.
	 */
	private boolean tryGroup(final OrthogonalGraph layoutGraph, final NodeList2 list, final NodeMap bounds, final boolean forward) {
		boolean merged = false;
		final NeighbourScan scan = new NeighbourScan(layoutGraph);
		final NodeCursor2 nodes = list.newCursor();
		while (nodes.valid()) {
			final GraphNode node = nodes.getNode();
			final CoreNodeHalo margins = this.sumWeights(node, scan, null);
			BoxRect range = null;
			final NodeList2 group = new NodeList2();
			final NodeCursor2 children = sortedChildren(node, bounds, forward);
			while (children.valid()) {
				final GraphNode child = children.getNode();
				final BoxRect grown = mergeBounds(range, (BoxRect) bounds.get(child));
				// only children that keep the group within the available bounds join it
				if (this.fitsWithin(expandBounds(grown, margins))) {
					group.add(child);
					range = grown;
				}
				children.forward();
			}
			// The group is cleared after one attempt, so mergeSequence runs at most once per node.
			while (!group.isEmpty() && !merged) {
				merged = this.mergeSequence(layoutGraph, node, group, forward);
				group.clearNodes();
			}
			nodes.forward();
		}
		scan.close();
		return merged;
	}

	/**
	 * Copies start, the group, everything below them and up to spareCount neighbours into a part.
	 * It trims the part from the front until feasible and, if it becomes feasible, commits it and
	 * removes the moved nodes. Nothing happens when growing is allowed and the list has exactly
	 * two nodes, or when it has fewer than two.
	 */
	private boolean mergeSequence(final OrthogonalGraph layoutGraph, final GraphNode start, final NodeList2 group, final boolean forward) {
		boolean merged = false;
		final boolean leaf = !hasEdges(start, forward) && countOwnEdges(layoutGraph, start, forward) <= 1;
		final boolean grow = this.context.canGrow() && !leaf;
		final NodeList2 list = collectRouteFrom(start, group, forward);
		if (!grow || list.size() != 2) {
			if (list.size() >= 2) {

				final NodeList2 neighbours = takeNeighbours(start, this.context.spareCount(), forward);
				final OrthogonalGraph part = this.combineLists(layoutGraph, list, neighbours, false);
				GraphNode first = Chains.firstNode(part);
				GraphNode last = first;
				final NodeCursor2 neighbourCursor = neighbours.newCursor();
				while (neighbourCursor.valid()) {
					this.context.link(last, neighbourCursor.getNode());
					last = childrenOf(last, forward).getNode();
					neighbourCursor.forward();
				}
				if (!leaf) {
					this.context.link(last, start);
				}
				if (this.isCompactionEnabled()) {
					this.context.layout(part);
				}
				this.context.begin(part);
				int i;
				// Removes at most one front node per neighbour; each removal moves first on to the
				// next node in the scan direction.
				for (i = 0; i < neighbours.size(); ++i) {
					if (this.context.isFeasible(part)) {
						break;
					}
					final GraphNode next = childrenOf(first, forward).getNode();
					part.removeNode(first);
					first = next;
				}
				final boolean feasible = this.context.isFeasible(part);
				if (feasible) {
					this.compactedGraphs.add(part);
					this.context.commit(part);
					merged = true;
					final NodeCursor2 moved = list.newCursor();
					while (moved.valid()) {
						final GraphNode v = moved.getNode();
						// start stays in layoutGraph as the attachment point unless it is a leaf.
						if (leaf || v != start) {
							layoutGraph.removeNode(v);
						}
						moved.forward();
					}
					// The new connector is placed at start's center and joined to start through
					// last.
					if (this.context.canGrow() && !leaf) {
						final GraphNode anchor = this.context.addConnector(layoutGraph, last);
						layoutGraph.setCenter(anchor, layoutGraph.center(start));
						this.connectEdge(layoutGraph, anchor, start, last, forward);
					}
				}
			}
		}
		return merged;
	}

	private GraphEdge connectEdge(final OrthogonalGraph layoutGraph, final GraphNode from, final GraphNode to, final GraphNode via, final boolean forward) {
		final GraphEdge edge = this.context.newEdge(layoutGraph, from, to, via);
		// In the backward direction an edge whose target is not from is passed to reverseEdge.
		if (!forward && edge.getTo() != from) {
			layoutGraph.reverseEdge(edge);
		}
		return edge;
	}

	/**
	 * For each rejected node, takes its first sorted child and the route below it. A route of more
	 * than one node is copied into a part, split at the child's opposite node and connected to the
	 * part's first node. A feasible part is committed, and the cut is mirrored in layoutGraph by a
	 * split at start connected the other way. The port infos are then cross-linked and the route
	 * leaves layoutGraph; every rejected node is tried, so one call can split several times.
	 */
	private boolean trySplitChains(final OrthogonalGraph layoutGraph, final NodeList2 list, final NodeMap bounds, final boolean forward) {
		boolean split = false;
		final NeighbourScan scan = new NeighbourScan(layoutGraph);
		final NodeCursor2 nodes = list.newCursor();
		while (nodes.valid()) {
			final GraphNode start = sortedChildren(nodes.getNode(), bounds, forward).getNode();
			final NodeList2 route = start == null ? null : collectRoute(start, forward);
			if (start != null && route.size() > 1) {
				final OrthogonalGraph part = this.copyWithList(layoutGraph, route, false);
				final GraphNode first = Chains.firstNode(part);
				final GraphEdge port = portOf(start, forward);
				final NodeInfo portInfo = this.layoutInfo.infoOf(port);
				final GraphEdge portEdge = this.layoutInfo.edgeOf(portInfo.key());
				final GraphNode opposite = oppositeNode(start, forward);
				final GraphNode partSplit = this.context.splitNode(part, new EntryList(port), opposite);
				this.context.connect(part, partSplit, first, portEdge, forward);
				if (this.isCompactionEnabled()) {
					this.context.layout(part);
				}
				this.context.begin(part);
				if (this.context.isFeasible(part)) {
					this.compactedGraphs.add(part);
					this.context.commit(part);
					split = true;
					final GraphNode graphSplit = this.context.splitNode(layoutGraph, new EntryList(port), start);
					this.context.connect(layoutGraph, graphSplit, opposite, portEdge, !forward);
					final PortInfo graphInfo = this.layoutInfo.infoOf(graphSplit);
					final PortInfo partInfo = this.layoutInfo.infoOf(partSplit);
					this.context.link(partInfo, graphInfo.opposite());
					this.context.link(graphInfo, partInfo.opposite());
					final NodeCursor2 moved = route.newCursor();
					while (moved.valid()) {
						layoutGraph.removeNode(moved.getNode());
						moved.forward();
					}
				}
			}
			nodes.forward();
		}
		scan.close();
		return split;
	}

	/**
	 * Follows the first edge in the scan direction up to n times, pushing each node reached. It
	 * stops early at a node with no such edge, and an n of zero or less gives an empty list; from
	 * a on a→b→c→d with n = 2 it collects b and c.
	 */
	private static NodeList2 takeNeighbours(final GraphNode start, final int n, final boolean forward) {
		final NodeList2 list = new NodeList2();
		GraphNode node = start;
		int steps = 0;
		while (steps < n && hasEdges(node, forward)) {
			node = oppositeNode(node, forward);
			list.push(node);
			++steps;
		}
		return list;
	}

	/**
	 * The second list is appended after the first before the copy is made.
	 */
	private OrthogonalGraph combineLists(final OrthogonalGraph layoutGraph, final NodeList2 list, final NodeList2 more, final boolean fullCopy) {
		final NodeList2 combined = new NodeList2(list);
		combined.addAll(more);
		return this.copyWithList(layoutGraph, combined, fullCopy);
	}

	private OrthogonalGraph copyWithList(final OrthogonalGraph layoutGraph, final NodeList2 list, final boolean fullCopy) {
		return this.copyWithIterator(layoutGraph, list.newCursor(), fullCopy);
	}

	/**
	 * Every copy passes through filterMovable first, so skipped nodes never enter a part; fullCopy
	 * only selects the context's rebuild rule.
	 */
	private OrthogonalGraph copyWithIterator(final OrthogonalGraph layoutGraph, final NodeCursor2 nodes, final boolean fullCopy) {
		final Rebuilder rebuilder = new Rebuilder(this.context.rebuildRule(fullCopy));
		return (OrthogonalGraph) rebuilder.rebuild(layoutGraph, this.filterMovable(layoutGraph, nodes).newCursor());
	}

	/**
	 * Keeps, in cursor order, the nodes that a fresh NeighbourScan does not mark as skipped, and
	 * closes that scan before returning.
	 */
	private NodeList2 filterMovable(final OrthogonalGraph layoutGraph, final NodeCursor2 nodes) {
		final NeighbourScan scan = new NeighbourScan(layoutGraph);
		final NodeList2 list = new NodeList2();
		while (nodes.valid()) {

			final GraphNode node = nodes.getNode();

			if (!scan.isSkipped(node)) {
				list.add(node);
			}
			nodes.forward();
		}
		scan.close();
		return list;
	}

	/**
	 * Gives package-level access to area: width times height.
	 */
	static double boundsArea(final BoxRect bounds) {
		return area(bounds);
	}
}
