/*
 * Answers whether a point, or a rectangle at (x, y, w, h), touches a given port.
 */
package app.graphview;

import java.awt.geom.Point2D;

/**
 * Hit tests of node ports.
 */
public interface PortHitTester
{
    boolean contains(PortModel port, double x, double y);

    boolean intersects(PortModel port, double x, double y, double w, double h, Point2D anchor);
}
