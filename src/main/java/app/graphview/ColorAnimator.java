package app.graphview;

import app.geom.PortPlacement;
import app.lookup.GraphEdge;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Edge realizer: the edge's path (its ports, relative to the centres of its ends, and its bends),
 * its line colour, selection and labels. Painted as a polyline.
 */
public class ColorAnimator
{
    /**
     * Distance within which a point hits the path.
     */
    static final double HIT_DISTANCE = 3;

    private Color color = Color.BLACK;
    private boolean animating, selected;
    /**
     * Both ports start as the same (0, 0) object, and the copy constructor shares them with the
     * other realizer. This class only replaces them and never changes their fields.
     */
    PortPlacement sourcePoint = new PortPlacement(0, 0), targetPoint = sourcePoint;
    final List<PathPoint> bends = new ArrayList<>();
    /**
     * Labels are created through EdgeTextLabel::new, with this realizer as their owner.
     */
    final TextLabels<EdgeTextLabel> labels = new TextLabels<>(this, EdgeTextLabel::new);
    /**
     * These stay null until the realizer is bound to an edge. getPath, contains, paint and the end
     * node getters need both, else they throw NullPointerException.
     */
    GraphContext graph;
    GraphEdge edge;

    public ColorAnimator()
    {
    }

    /**
     * A copy of the other's colour, ports, bends and labels, not bound to an edge.
     */
    public ColorAnimator(ColorAnimator other)
    {
        // The copy shares the other's colour and port objects. It builds its own bends and adds
        // each label's copy().
        color = other.color;
        sourcePoint = other.sourcePoint;
        targetPoint = other.targetPoint;

        for (PathPoint bend : other.bends)
        {
            // New bends, owned by this realizer; the other's bend objects are not shared.
            appendBend(bend.getX(), bend.getY());
        }

        for (EdgeTextLabel label : other.labels)
        {
            addLabel(label.copy());
        }
    }

    /**
     * The line colour.
     */
    public Color getColor()
    {
        return color;
    }

    public void setColor(Color color)
    {
        this.color = color;
    }

    public boolean isAnimating()
    {
        return animating;
    }

    public void setAnimating(boolean animating)
    {
        this.animating = animating;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public PortPlacement getSourcePoint()
    {
        return sourcePoint;
    }

    public void setSourcePoint(PortPlacement point)
    {
        sourcePoint = point;
    }

    public PortPlacement getTargetPoint()
    {
        return targetPoint;
    }

    public void setTargetPoint(PortPlacement point)
    {
        targetPoint = point;
    }

    public int pointCount()
    {
        return bends.size();
    }

    public PathPoint getPoint(int index)
    {
        return bends.get(index);
    }

    /**
     * Null for an edge without bends.
     */
    public PathPoint firstPoint()
    {
        return bends.isEmpty() ? null : bends.get(0);
    }

    public PathPoint lastPoint()
    {
        return bends.isEmpty() ? null : bends.get(bends.size() - 1);
    }

    public PathPoint appendBend(double x, double y)
    {
        PathPoint bend = new PathPoint(this, x, y);
        bends.add(bend);
        return bend;
    }

    public void removeBend(PathPoint bend)
    {
        // A bend that is not on this edge leaves the list unchanged.
        bends.remove(bend);
    }

    public void clearBends()
    {
        bends.clear();
    }

    /**
     * The ends swap and the bends run the other way.
     */
    public void reversePath()
    {
        PortPlacement source = sourcePoint;
        sourcePoint = targetPoint;
        targetPoint = source;
        // The path keeps the same line and runs the other way; the labels are left as they are.
        java.util.Collections.reverse(bends);
    }

    /**
     * The absolute source point, the bends and the absolute target point; the ends need the
     * realizer's graph.
     */
    public List<PortPlacement> getPath()
    {
        List<PortPlacement> points = new ArrayList<>();
        // Ports are relative to the node centres, while bends are absolute. For example, a source
        // centre at (50, 20) with port (5, 0) gives (55, 20).
        points.add(new PortPlacement(graph.centerX(edge.getFrom()) + sourcePoint.x, graph.centerY(edge.getFrom()) + sourcePoint.y));

        for (PathPoint bend : bends)
        {
            points.add(new PortPlacement(bend.getX(), bend.getY()));
        }

        points.add(new PortPlacement(graph.centerX(edge.getTo()) + targetPoint.x, graph.centerY(edge.getTo()) + targetPoint.y));
        // The path always has at least the two ends, so there is always at least one segment.
        return points;
    }

    /**
     * Whether the point lies within HIT_DISTANCE of the path.
     */
    public boolean contains(double x, double y)
    {
        // The path is rebuilt on every call.
        List<PortPlacement> path = getPath();

        for (int i = 1; i < path.size(); i++)
        {
            // The distance is measured to each segment, ends included. A point 3 or less away
            // hits; for example, 2 from the middle of a segment does.
            if (Line2D.ptSegDist(path.get(i - 1).x, path.get(i - 1).y, path.get(i).x, path.get(i).y, x, y) <= HIT_DISTANCE)
            {
                return true;
            }
        }

        return false;
    }

    public int labelCount()
    {
        return labels.size();
    }

    public EdgeTextLabel getLabel(int index)
    {
        return labels.get(index);
    }

    public void addLabel(EdgeTextLabel label)
    {
        labels.attach(label);
    }

    public void removeLabel(EdgeTextLabel label)
    {
        labels.detach(label);
    }

    public EdgeTextLabel createLabel()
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
     * Draws the path in the line colour, thicker when selected, then the labels.
     */
    public void paint(Graphics2D g)
    {
        List<PortPlacement> path = getPath();
        GeneralPath line = new GeneralPath();
        // The path always holds both ends, so get(0) and subList(1, ...) never fail for lack of
        // points.
        line.moveTo(path.get(0).x, path.get(0).y);

        for (PortPlacement point : path.subList(1, path.size()))
        {
            line.lineTo(point.x, point.y);
        }

        // The graphics keep this colour and stroke after the call.
        g.setColor(color);
        g.setStroke(new BasicStroke(selected ? 3 : 1));
        g.draw(line);

        // Labels are painted after the line, so they show on top of it.
        for (EdgeTextLabel label : labels)
        {
            label.paint(g);
        }
    }

    public ColorAnimator createCopy()
    {
        return new ColorAnimator(this);
    }

    // Members of the edit modes.

    /**
     * The source port, at the source point.
     */
    public Axis getSourcePort()
    {
        // A new port on each call, over the current source point. A port taken before a later
        // setSourcePoint keeps the old point.
        return new Axis(sourcePoint);
    }

    public Axis getTargetPort()
    {
        return new Axis(targetPoint);
    }

    /**
     * The realizer of the edge's source node in its graph.
     */
    public ConfigurablePainter getSourceNode()
    {
        // Looked up on each call, so it returns the realizer the graph holds for the node now.
        return graph.getRealizer(edge.getFrom());
    }

    public ConfigurablePainter getTargetNode()
    {
        return graph.getRealizer(edge.getTo());
    }
}
