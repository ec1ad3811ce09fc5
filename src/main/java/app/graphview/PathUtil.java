/*
 * Keeps orthogonal edge paths orthogonal when an end or a bend moves. The endpoint helpers read a
 * port location and pass it to adjustPointMode. That method either slides the existing end bend
 * onto that point or, on a path with no bends, inserts a two-bend step toward the opposite port,
 * snapping the step's middle coordinate to the grid. smoothNeighbors drags one bend and realigns
 * the bends beside it.
 */
package app.graphview;

class PathUtil {
    /**
     * Used both as the requested mode and as the result. OFF works out the automatic direction but
     * moves nothing, HORIZONTAL and VERTICAL force a direction, and AUTO picks by the larger
     * offset.
     */
    static final byte MODE_OFF = 0;
    static final byte MODE_HORIZONTAL = 1;
    static final byte MODE_VERTICAL = 2;
    static final byte MODE_AUTO = 3;

    private PathUtil() {
    }

    static void adjustEndpoints(ContentRenderer contentRenderer, ColorAnimator path, boolean isStart) {
        adjustEndpointsMode(contentRenderer, path, isStart, MODE_AUTO);
    }

    /**
     * Takes the source port and node when isStart, and the target's otherwise, so the point being
     * adjusted is that port's current location.
     */
    static byte adjustEndpointsMode(ContentRenderer renderer, ColorAnimator path, boolean isStart, byte searchMode) {
        Axis axis = isStart ? path.getSourcePort() : path.getTargetPort();
        ConfigurablePainter holder = isStart ? path.getSourceNode() : path.getTargetNode();
        double xNew = axis.getX(holder);
        double yNew = axis.getY(holder);
        return adjustPointMode(renderer, path, xNew, yNew, isStart, searchMode);
    }

    /**
     * Moves the bend at index to (x, y) and shifts each adjacent bend along one axis, so both
     * touching segments stay axis-parallel; an end bend is first pinned to its port's line.
     */
    static void smoothNeighbors(ColorAnimator path, int index, double x, double y) {
        boolean flag = ConfigurablePainter.flowFlag;
        if (index == 0) {
            PathPoint point = path.firstPoint();
            Axis axis = path.getSourcePort();
            ConfigurablePainter holder = path.getSourceNode();
            double xEnd = axis.getX(holder);
            double yEnd = axis.getY(holder);
            // A bend lying further from the port horizontally keeps the port's y; e.g. port (0,0)
            // and bend (50,10) force y to 0.
            if (Math.abs(point.getX() - xEnd) > Math.abs(point.getY() - yEnd)) {
                y = yEnd;
                if (flag)
                    x = xEnd;
            } else {
                x = xEnd;
            }
        }
        if (index == path.pointCount() - 1) {
            PathPoint point = path.lastPoint();
            Axis axis = path.getTargetPort();
            ConfigurablePainter holder = path.getTargetNode();
            double xEnd = axis.getX(holder);
            double yEnd = axis.getY(holder);
            if (Math.abs(point.getX() - xEnd) > Math.abs(point.getY() - yEnd)) {
                y = yEnd;
                if (flag)
                    x = xEnd;
            } else {
                x = xEnd;
            }
        }
        // The moved bend is set last, so the orientation tests below still read its old position.
        PathPoint point = path.getPoint(index);
        if (index > 0) {
            PathPoint prev = path.getPoint(index - 1);
            // A mostly vertical segment makes prev take the new x; otherwise prev takes the new y,
            // keeping the segment straight.
            if (Math.abs(prev.getX() - point.getX()) < Math.abs(prev.getY() - point.getY())) {
                prev.setLocation(x, prev.getY());
                if (flag)
                    prev.setLocation(prev.getX(), y);
            } else {
                prev.setLocation(prev.getX(), y);
            }
        }
        if (index < path.pointCount() - 1) {
            PathPoint next = path.getPoint(index + 1);
            if (Math.abs(next.getX() - point.getX()) < Math.abs(next.getY() - point.getY())) {
                next.setLocation(x, next.getY());
                if (flag)
                    next.setLocation(next.getX(), y);
            } else {
                next.setLocation(next.getX(), y);
            }
        }
        point.setLocation(x, y);
    }

    static void adjustPoint(ContentRenderer contentRenderer, ColorAnimator path, double x, double y, boolean isStart) {
        adjustPointMode(contentRenderer, path, x, y, isStart, MODE_AUTO);
    }

    /**
     * Returns the direction chosen for the end segment; MODE_OFF decides the same way MODE_AUTO
     * does but changes nothing.
     */
    static byte adjustPointMode(ContentRenderer renderer, ColorAnimator path, double x, double y, boolean isStart, byte mode) {
        boolean flag = ConfigurablePainter.flowFlag;
        if (path.pointCount() > 0) {
            PathPoint pathPoint = isStart ? path.firstPoint() : path.lastPoint();
            double otherX, otherY;
            // The reference point is the neighboring bend, or the opposite end's port when the
            // path has a single bend.
            neighborLookup: {
                if (path.pointCount() > 1) {
                    PathPoint neighbor = path.getPoint(isStart ? 1 : path.pointCount() - 2);
                    otherX = neighbor.getX();
                    otherY = neighbor.getY();
                    if (!flag)
                        break neighborLookup;
                }
                Axis port = isStart ? path.getTargetPort() : path.getSourcePort();
                ConfigurablePainter node = isStart ? path.getTargetNode() : path.getSourceNode();
                otherX = port.getX(node);
                otherY = port.getY(node);
            }
            double px = pathPoint.getX();
            double py = pathPoint.getY();
            // Ties go vertical: the end bend keeps the reference x and takes the new y.
            if (MODE_HORIZONTAL != mode && (MODE_VERTICAL == mode || !(Math.abs(px - otherX) > Math.abs(py - otherY)))) {
                if (MODE_OFF != mode)
                    pathPoint.setLocation(otherX, y);
                return MODE_VERTICAL;
            }
            if (MODE_OFF != mode)
                pathPoint.setLocation(x, otherY);
            return MODE_HORIZONTAL;
        }
        // With no bends, a step is added toward the opposite port only when the two points differ
        // on the cross axis.
        Axis source = isStart ? path.getTargetPort() : path.getSourcePort();
        ConfigurablePainter node = isStart ? path.getTargetNode() : path.getSourceNode();
        double srcX = source.getX(node);
        double srcY = source.getY(node);
        double dx = srcX - x;
        double dy = srcY - y;
        if (MODE_HORIZONTAL == mode || (MODE_VERTICAL != mode && Math.abs(dx) > Math.abs(dy))) {
            if (MODE_OFF != mode && y != srcY) {
                // E.g. from (0,0) to port (100,40): this is horizontal since 100 > 40, giving
                // bends (50,0) and (50,40), appended in source-to-target order.
                double midX = snapToGrid(renderer, x + dx * 0.5D);
                path.appendBend(midX, isStart ? y : srcY);
                path.appendBend(midX, isStart ? srcY : y);
            }
            return MODE_HORIZONTAL;
        }
        if (MODE_OFF != mode && x != srcX) {
            double midY = snapCoordinate(renderer, y + dy * 0.5D);
            path.appendBend(isStart ? x : srcX, midY);
            path.appendBend(isStart ? srcX : x, midY);
        }
        return MODE_VERTICAL;
    }

    /**
     * Rounds to the nearest grid multiple, with halves going up; e.g. resolution 10 maps both 47
     * and 45 to 50. With no renderer, or with grid mode off, the value is returned unchanged.
     */
    protected static double snapToGrid(ContentRenderer renderer, double value) {
        if (renderer != null && renderer.isGridMode()) {
            double step = renderer.getGridResolution();
            double scaled = value / step;
            double rounded = Math.floor(scaled + 0.5D);
            return rounded * step;
        }
        return value;
    }

    /**
     * Same rounding as snapToGrid, here applied to the vertical step's y.
     */
    protected static double snapCoordinate(ContentRenderer renderer, double value) {
        if (renderer != null && renderer.isGridMode()) {
            double step = renderer.getGridResolution();
            double scaled = value / step;
            double rounded = Math.floor(scaled + 0.5D);
            return rounded * step;
        }
        return value;
    }
}
