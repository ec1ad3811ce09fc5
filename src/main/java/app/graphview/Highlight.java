package app.graphview;

import app.geom.PortPlacement;

/**
 * A dragged node's box: its centre when the drag began, and its size.
 */
class Highlight
{
    private final double centerX, centerY, width, height;

    Highlight(double centerX, double centerY, double width, double height)
    {
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
    }

    /**
     * The centre moved by (dx, dy).
     */
    PortPlacement offsetBy(double dx, double dy)
    {
        // Width and height are not involved; a centre of (40, 60) moved by (5, -10) gives (45,
        // 50).
        return new PortPlacement(centerX + dx, centerY + dy);
    }

    double getWidth()
    {
        return width;
    }

    double getHeight()
    {
        return height;
    }
}
