/*
 * Getters and setters for a port's three colours and its stroke, which PortStyle gives as a
 * BasicStroke width.
 */
package app.graphview;

import java.awt.Color;

/**
 * Colours and line style of node ports.
 */
public interface PortStyleable
{
    Color getFillColor();

    void setFillColor(Color fillColor);

    Color getLineColor();

    void setLineColor(Color lineColor);

    Color getOutlineColor();

    void setOutlineColor(Color outlineColor);

    PortStyle getStyle();

    void setStyle(PortStyle style);
}
