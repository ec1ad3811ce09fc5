/*
 * Checks the handlers that snap a dragged point, and the PathUtil helpers that keep edge paths
 * orthogonal. Each handler's constrain moves the point in place and returns bits, and isAccepted
 * tells whether a position is one the handler would produce. The PathUtil tests build an edge
 * between a 10 by 10 node at (0, 0) and one at a target position. They read the bends back as
 * placements after adjusting the first bend or moving a middle one.
 */
package app.graphview;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.PortPlacement;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * The snap handlers of the edit modes, and the orthogonal edge ends of PathUtil.
 */
class SnapPathTest
{
    /**
     * Passed wherever a handler takes a placement the tested cases do not depend on.
     */
    private static final PortPlacement ANY = new PortPlacement(0, 0);

    @Test
    void theFixedBendHandlerMovesEveryPointToItsFixedPoint()
    {
        FixedBendHandler handler = new FixedBendHandler(new FixedPointMode(), new PortPlacement(10, 20), null);
        Point2D.Double point = new Point2D.Double(3, 4);

        // The fixed handler moves the point to (10, 20) whatever it was and returns 3, and only
        // that exact position is accepted.
        assertEquals(3, handler.constrain(ANY, point, (byte) 0));
        assertEquals(new Point2D.Double(10, 20), point);
        assertTrue(handler.isAccepted(ANY, new PortPlacement(10, 20), (byte) 0));
        assertFalse(handler.isAccepted(ANY, new PortPlacement(10, 21), (byte) 0));
    }

    @Test
    void thePortSnapHandlerLocksXToThePortUnlessModifierBitOneStopsSnapping()
    {
        PortSnapHandler handler = new PortSnapHandler(new PortDragMode(new PortPlacement(10, 20)), 5, null);
        Point2D.Double point = new Point2D.Double(3, 4);

        // The port handler locks x to the port's 10 and keeps y; the result is the modifier with
        // bit 1 added, 4 giving 5 and 2 giving 3.
        assertEquals(1 | 4, handler.constrain(ANY, point, (byte) 4));
        assertEquals(new Point2D.Double(10, 4), point);
        assertTrue(handler.isAccepted(ANY, new PortPlacement(10, 4), (byte) 4));
        assertFalse(handler.isAccepted(ANY, new PortPlacement(10, 20), (byte) 4));

        assertEquals(1 | 2, handler.constrain(ANY, point, (byte) 2));
        // Modifier 3 has bit 1 set, which stops snapping; 3 comes back and even the snapped
        // position is no longer accepted.
        assertEquals(3, handler.constrain(ANY, point, (byte) 3));
        assertFalse(handler.isAccepted(ANY, new PortPlacement(10, 4), (byte) 3));
    }

    @Test
    void theSnapBendHandlerSnapsYForTypeZeroAndXForTypeOneAndReportsTheChangedAxes()
    {
        BendDragMode mode = new BendDragMode(new PortPlacement(100, 100));
        SnapInfo info = new SnapInfo(new PortPlacement(0, 0), 5, List.of(new PortPlacement(0, 20)));
        Point2D.Double point = new Point2D.Double(103, 118);

        assertEquals(3, new SnapBendHandler(mode, 5, info, (byte) 0).constrain(ANY, point, (byte) 0));
        // Type 0 snaps y: 118 lies 2 from 120, within the radius 5, so y becomes 120 and x stays
        // 103.
        assertEquals(new Point2D.Double(103, 120), point);

        point = new Point2D.Double(103, 118);
        assertEquals(3, new SnapBendHandler(mode, 5, info, (byte) 1).constrain(ANY, point, (byte) 0));
        // Type 1 snaps x instead: 103 is 3 from the mode's 100, so x becomes 100 and y stays 118.
        assertEquals(new Point2D.Double(100, 118), point);

        point = new Point2D.Double(110, 118);
        assertEquals(2, new SnapBendHandler(mode, 5, info, (byte) 1).constrain(ANY, point, (byte) 0));
        // 110 is 10 from 100, beyond the radius, so the point stays put but the result is 2; a
        // point far from every snap target gives 0.
        assertEquals(new Point2D.Double(110, 118), point);
        assertEquals(0, new SnapBendHandler(mode, 5, info, (byte) 0).constrain(ANY, new Point2D.Double(130, 150), (byte) 0));
    }

    @Test
    void theControlPointHandlerSnapsWithinTheRadiusOnScreen()
    {
        ContentRenderer view = new ContentRenderer(new GraphContext());
        // At zoom 2 the 10-pixel screen radius covers 5 graph units, so snapping reaches 5 units
        // from a target.
        view.setZoom(2);
        EdgeRemover mode = new EdgeRemover(view, null, 10);
        mode.snapLines.add(new Line2D.Double(0, 200, 300, 200));
        BendSnapInfo corners = new BendSnapInfo(new PortPlacement(0, 100), false, new PortPlacement(100, 200), false);
        ControlPointHandler handler = new ControlPointHandler(mode, 10, null, new PortPlacement(90, 90), corners);

        Point2D.Double point = new Point2D.Double(103, 100);
        // 103 is 3 units from the corner x 100, so it snaps; 107 is 7 away and is left alone with
        // result 0.
        assertEquals(3, handler.constrain(ANY, point, (byte) 0));
        assertEquals(new Point2D.Double(100, 100), point);

        point = new Point2D.Double(107, 100);
        assertEquals(0, handler.constrain(ANY, point, (byte) 0));
        assertEquals(new Point2D.Double(107, 100), point);

        point = new Point2D.Double(50, 196);
        // 196 is 4 units from the snap line at y 200, so y becomes 200.
        assertEquals(3, handler.constrain(ANY, point, (byte) 0));
        assertEquals(new Point2D.Double(50, 200), point);

        assertTrue(handler.isAccepted(ANY, new PortPlacement(100, 100), (byte) 0));
        assertTrue(handler.isAccepted(ANY, new PortPlacement(107, 100), (byte) 0));
        // Snapped positions and ones out of reach are accepted, but 102 lies within reach without
        // being snapped, so it is refused.
        assertFalse(handler.isAccepted(ANY, new PortPlacement(102, 100), (byte) 0));

        // The previous neighbour, dragged along by (7, 5), moves its corner from (100, 90) to (100, 95).
        handler = new ControlPointHandler(mode, 10, null, new PortPlacement(90, 90), new BendSnapInfo(new PortPlacement(0, 90), true, new PortPlacement(100, 200), false));
        point = new Point2D.Double(97, 95);
        assertEquals(3, handler.constrain(ANY, point, (byte) 0));
        assertEquals(new Point2D.Double(100, 95), point);
    }

    private static ColorAnimator edge(GraphContext graph, double targetX, double targetY)
    {
        return graph.getRealizer(graph.connect(graph.createNode(0, 0, 10, 10, "a"), graph.createNode(targetX, targetY, 10, 10, "b")));
    }

    private static List<PortPlacement> bends(ColorAnimator path)
    {
        return path.bends.stream().map(bend -> new PortPlacement(bend.getX(), bend.getY())).toList();
    }

    @Test
    void anEdgeWithoutBendsGetsTwoBendsOnTheGridMiddle()
    {
        GraphContext graph = new GraphContext();
        ContentRenderer view = new ContentRenderer(graph);
        ColorAnimator path = edge(graph, 100, 40);

        // Without bends, the wider-than-tall span 100 by 40 picks horizontal and puts two bends at
        // the middle x 50.
        assertEquals(PathUtil.MODE_HORIZONTAL, PathUtil.adjustPointMode(view, path, 0, 0, true, PathUtil.MODE_AUTO));
        assertEquals(List.of(new PortPlacement(50, 0), new PortPlacement(50, 40)), bends(path));

        view.gridMode = true;
        path = edge(graph, 46, 40);
        PathUtil.adjustPoint(view, path, 0, 0, true);
        // With the grid on the middle x is moved onto the view's grid: target x 46 gives 20, and
        // 50 gives 30.
        assertEquals(List.of(new PortPlacement(20, 0), new PortPlacement(20, 40)), bends(path));
        path = edge(graph, 50, 40);
        PathUtil.adjustPoint(view, path, 0, 0, true);
        assertEquals(List.of(new PortPlacement(30, 0), new PortPlacement(30, 40)), bends(path));

        path = edge(graph, 40, 100);
        // A taller-than-wide span 40 by 100 picks vertical, with both bends at the middle y 50.
        assertEquals(PathUtil.MODE_VERTICAL, PathUtil.adjustPointMode(view, path, 0, 0, true, PathUtil.MODE_AUTO));
        assertEquals(List.of(new PortPlacement(0, 50), new PortPlacement(40, 50)), bends(path));
    }

    @Test
    void withBendsTheEndBendLinesUpWithItsNeighbour()
    {
        GraphContext graph = new GraphContext();
        ColorAnimator path = edge(graph, 100, 100);
        path.appendBend(10, 0);
        path.appendBend(40, 30);

        assertEquals(PathUtil.MODE_VERTICAL, PathUtil.adjustPointMode(null, path, 0, 5, true, PathUtil.MODE_AUTO));
        // The first bend takes y 5 from the given point and x 40 from its neighbour (40, 30), so
        // the first segment runs vertical.
        assertEquals(List.of(new PortPlacement(40, 5), new PortPlacement(40, 30)), bends(path));

        path.getPoint(0).setLocation(0, 0);
        assertEquals(PathUtil.MODE_HORIZONTAL, PathUtil.adjustPointMode(null, path, 3, 0, true, PathUtil.MODE_AUTO));
        // From (0, 0) the point (3, 0) gives horizontal; the first bend takes x 3 and the
        // neighbour's y 30.
        assertEquals(List.of(new PortPlacement(3, 30), new PortPlacement(40, 30)), bends(path));

        path.getPoint(0).setLocation(10, 0);
        assertEquals(PathUtil.MODE_VERTICAL, PathUtil.adjustPointMode(null, path, 0, 5, true, PathUtil.MODE_OFF));
        // MODE_OFF still reports vertical but leaves the first bend where it was, at (10, 0).
        assertEquals(new PortPlacement(10, 0), bends(path).get(0));
    }

    @Test
    void smoothNeighborsKeepsTheSegmentsAxisParallelAndTheEndsOnTheirPorts()
    {
        GraphContext graph = new GraphContext();
        ColorAnimator path = edge(graph, 100, 100);
        path.appendBend(50, 0);
        path.appendBend(50, 100);

        PathUtil.smoothNeighbors(path, 1, 70, 90);
        // Moving bend 1 to x 70 drags bend 0 along to keep its segment vertical; both keep their
        // y, 0 and 100, so each stays level with its node.
        assertEquals(List.of(new PortPlacement(70, 0), new PortPlacement(70, 100)), bends(path));

        path.appendBend(100, 100);
        path.getPoint(1).setLocation(70, 50);
        path.getPoint(2).setLocation(100, 50);
        PathUtil.smoothNeighbors(path, 1, 60, 40);
        // With three bends, bend 1 goes to (60, 40); bend 0 takes the new x and bend 2 the new y,
        // so every segment stays axis-parallel.
        assertEquals(List.of(new PortPlacement(60, 0), new PortPlacement(60, 40), new PortPlacement(100, 40)), bends(path));
    }
}
