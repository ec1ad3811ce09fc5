package app.graphview;

import app.lookup.GraphNode;
import engine.layout.CoreNodeLayout;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Node realizer base: the node's box (it is the node's layout in its graph), its colours, port
 * style, layer, selection and labels. A new one is 30 by 30 at the origin, filled light grey with
 * a black border.
 */
public class NodePainter extends CoreNodeLayout
{
    /**
     * Opaque flag, never set; PortAdapter.paint needs it false.
     */
    public static boolean altFlow;

    /**
     * A null colour skips that part of paint; the outline is null by default.
     */
    private Color fillColor = new Color(0xCCCCCC), lineColor = Color.BLACK, outlineColor;
    private PortStyle style;
    private byte layer;
    private boolean selected;
    /**
     * The labels belong to this realizer; the copy constructor adds copies of them rather than the
     * same labels.
     */
    final TextLabels<NodeTextLabel> labels = new TextLabels<>(this, NodeTextLabel::new);
    GraphContext graph;
    GraphNode node;

    public NodePainter()
    {
    }

    /**
     * A copy of the other's box, colours, style, layer and labels, not bound to a node.
     */
    public NodePainter(NodePainter other)
    {
        // Selection, graph and node are not taken over, so a copy is unselected and unbound.
        x = other.x;
        y = other.y;
        width = other.width;
        height = other.height;
        fillColor = other.fillColor;
        lineColor = other.lineColor;
        outlineColor = other.outlineColor;
        style = other.style;
        layer = other.layer;

        for (NodeTextLabel label : other.labels)
        {
            addLabel(label.copy());
        }
    }

    public double getCenterX()
    {
        // The centre is measured from the top-left corner: x 10 and width 30 give 25.
        return x + width / 2;
    }

    public double getCenterY()
    {
        return y + height / 2;
    }

    public void setLocation(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public void setSize(double width, double height)
    {
        this.width = width;
        this.height = height;
    }

    public Rectangle2D getBoundingBox()
    {
        return new Rectangle2D.Double(x, y, width, height);
    }

    /**
     * Rectangle2D.contains counts the left and top edges as inside but not the right and bottom
     * ones, and an empty box contains nothing.
     */
    public boolean contains(double px, double py)
    {
        return getBoundingBox().contains(px, py);
    }

    /**
     * Where the segment from (x1, y1) to (x2, y2) crosses the border of the box: the crossing
     * nearest the first point goes into the given point. False when the segment does not cross it.
     */
    public boolean findIntersection(double x1, double y1, double x2, double y2, Point2D result)
    {
        double best = Double.MAX_VALUE;
        // The sides are top, right, bottom and left, each given as x0, y0, x1, y1.
        double[][] sides = {{x, y, x + width, y}, {x + width, y, x + width, y + height}, {x, y + height, x + width, y + height}, {x, y, x, y + height}};

        for (double[] s : sides)
        {
            double dx = x2 - x1, dy = y2 - y1, ex = s[2] - s[0], ey = s[3] - s[1];
            double det = dx * ey - dy * ex;

            // A zero determinant means the segment is parallel to this side, so a segment lying
            // along a side finds no crossing there.
            if (det == 0)
            {
                continue;
            }

            // t runs along the segment (0 at the first point) and u along the side. For the 30 by
            // 30 box at the origin and the segment (15,15)-(45,15), the right side gives t = u =
            // 0.5 and a crossing at (30,15).
            double t = ((s[0] - x1) * ey - (s[1] - y1) * ex) / det;
            double u = ((s[0] - x1) * dy - (s[1] - y1) * dx) / det;

            // The lowest t is the crossing nearest the first point; at a corner the side tested
            // first wins.
            if (t >= 0 && t <= 1 && u >= 0 && u <= 1 && t < best)
            {
                best = t;
                result.setLocation(x1 + t * dx, y1 + t * dy);
            }
        }

        // When nothing crosses, result keeps its earlier value.
        return best != Double.MAX_VALUE;
    }

    public Color getFillColor()
    {
        return fillColor;
    }

    public void setFillColor(Color fillColor)
    {
        this.fillColor = fillColor;
    }

    public Color getLineColor()
    {
        return lineColor;
    }

    public void setLineColor(Color lineColor)
    {
        this.lineColor = lineColor;
    }

    public Color getOutlineColor()
    {
        return outlineColor;
    }

    public void setOutlineColor(Color outlineColor)
    {
        this.outlineColor = outlineColor;
    }

    public PortStyle getStyle()
    {
        return style;
    }

    public void setStyle(PortStyle style)
    {
        this.style = style;
    }

    public byte getLayer()
    {
        return layer;
    }

    public void setLayer(byte layer)
    {
        this.layer = layer;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public int labelCount()
    {
        return labels.size();
    }

    public NodeTextLabel getLabel(int index)
    {
        return labels.get(index);
    }

    public void addLabel(NodeTextLabel label)
    {
        labels.attach(label);
    }

    public void removeLabel(NodeTextLabel label)
    {
        labels.detach(label);
    }

    public NodeTextLabel createLabel()
    {
        return labels.create();
    }

    public String getLabelText()
    {
        return labels.text();
    }

    public void setLabelText(String text)
    {
        labels.setText(text);
    }

    /**
     * Fills the box, draws its border (and the outline, if set) and the labels; a selected
     * realizer gets a thicker border.
     */
    public void paint(Graphics2D g)
    {
        Rectangle2D box = getBoundingBox();

        if (fillColor != null)
        {
            g.setColor(fillColor);
            g.fill(box);
        }

        if (lineColor != null)
        {
            g.setColor(lineColor);
            // The stroke stays set on g afterwards, so the outline is drawn with it too.
            g.setStroke(new java.awt.BasicStroke(selected ? 3 : 1));
            g.draw(box);
        }

        if (outlineColor != null)
        {
            g.setColor(outlineColor);
            // The outline lies 2 units outside the box on every side.
            g.draw(new Rectangle2D.Double(x - 2, y - 2, width + 4, height + 4));
        }

        for (NodeTextLabel label : labels)
        {
            label.paint(g);
        }
    }

    public NodePainter createCopy()
    {
        return new NodePainter(this);
    }
}
