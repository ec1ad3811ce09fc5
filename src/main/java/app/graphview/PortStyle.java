package app.graphview;

import java.awt.BasicStroke;

/**
 * Line style of node ports and realizers: a stroke.
 */
public class PortStyle extends BasicStroke
{
    public PortStyle(float width)
    {
        // The other stroke attributes keep BasicStroke's defaults: square caps, mitre joins and a
        // solid line.
        super(width);
    }

    /**
     * The plain line of one unit (the wheel zoom's icon).
     */
    public static final PortStyle stroke = new PortStyle(1);
}
