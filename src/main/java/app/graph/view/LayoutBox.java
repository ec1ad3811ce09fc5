package app.graph.view;

import app.geom.DoubleInsets;
import app.graph.BasePainter;
import app.graphview.ConfigurablePainter;
import app.graph.FolderBox;
import app.graph.GroupBox;
import app.graph.HandlerFactory;
import app.graph.ImageBox;
import app.graphview.PainterChain;
import app.graph.PointMap;
import app.graph.ShapeBox;
import app.graph.TextBox;
import app.io.StreamFormatException;
import java.awt.Insets;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * Painter chain with an initial size, margins, padding and an optional
 * auto-resize mode.
 */
public class LayoutBox extends PainterChain implements AutoResizable
{
    /**
     * visible starts true and is copied by assign(); autoResize starts false and only changes
     * through setAutoResize() or readObject().
     */
    private boolean visible = true, autoResize;
    private boolean updating;
    /**
     * These hold the initial size (default 100 x 80). Enabling auto-resize may raise them to the
     * owner source's minimum size.
     */
    private double width = 100, height = 80;
    private double left, right, top, bottom;
    /**
     * Padding defaults to 15 on every side. The margins (left, right, top, bottom) default to 0.
     */
    private double paddingLeft = 15, paddingRight = 15, paddingTop = 15, paddingBottom = 15;
    /**
     * Re-entry guard for setBounds(), set only while the active context is being notified.
     */
    private boolean updatingBounds;
    /**
     * Cached only while a context is active. getExpandableBounds() drops it when no context is
     * active.
     */
    private BoundsAdapter expandableBounds;

    public LayoutBox()
    {
        setVisible(true);
    }

    public LayoutBox(ConfigurablePainter leaf)
    {
        super(leaf);

        // Size, insets and flags are copied only when the leaf is itself a LayoutBox. Other
        // painters are just wrapped.
        if (leaf instanceof LayoutBox)
        {
            assign((LayoutBox) leaf);
        }
    }

    /**
     * Overridden to assign size, insets, autoresizable and visible state.
     */
    protected void assign(PainterChain painter)
    {
        // Visibility is cleared first and restored from the source last. A source that is not a
        // LayoutBox leaves the box invisible.
        setVisible(false);
        super.assign(painter);

        if (painter instanceof LayoutBox)
        {
            LayoutBox box = (LayoutBox) painter;
            // setMargins() and setPadding() each notify an active context, so one copy can fire
            // two layout notifications.
            setMargins(box.getMargins());
            setPadding(box.getPadding());
            setWidth(box.getWidth());
            setHeight(box.getHeight());
            setAutoResize(box.isAutoResize());
            setVisible(box.isVisible());
        }
    }

    /**
     * Returns the lookup table for object to renderer class mapping.
     */
    public static Map buildClassMap()
    {
        // NestedBox, GroupBox and FolderBox share one NodeHandler. The shape, image, text and
        // point-map classes share one HandlerAdapter over a HandlerFactory. Map.put replaces any
        // earlier entry for these classes.
        Map map = getDefaultConfiguration().getClassMap();
        HandlerAdapter adapter = new HandlerAdapter(new HandlerFactory());
        NodeHandler nodeHandler = new NodeHandler();
        map.put(NestedBox.class, nodeHandler);
        map.put(GroupBox.class, nodeHandler);
        map.put(FolderBox.class, nodeHandler);
        map.put(ShapeBox.class, adapter);
        map.put(ImageBox.class, adapter);
        map.put(TextBox.class, adapter);
        map.put(PointMap.class, adapter);
        return map;
    }

    /**
     * Fires layout change event and updates bounds.
     */
    public void setBounds(Rectangle2D bounds)
    {
        // Calls made while the context is being notified return at once. Only the outer call
        // reaches super.setBounds().
        if (updatingBounds)
        {
            return;
        }

        if (getStrategy() != null)
        {
            // The layout is marked pending and nothing here clears it, so later getBoundsRect()
            // calls notify the context again.
            setUpdating(true);

            try
            {
                updatingBounds = true;
                getStrategy().refresh(this);
            }
            finally
            {
                // Resetting in finally keeps a throwing listener from leaving every later
                // setBounds() call ignored.
                updatingBounds = false;
            }
        }

        super.setBounds(bounds);
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible(boolean value)
    {
        visible = value;
    }

    /**
     * Returns whether auto-resize is enabled.
     */
    public boolean isAutoResize()
    {
        return autoResize;
    }

    /**
     * Returns whether a layout change is pending.
     */
    public boolean isUpdating()
    {
        return updating;
    }

    /**
     * Sets the value of isUpdating.
     */
    public void setUpdating(boolean value)
    {
        updating = value;
    }

    /**
     * Returns the initial width of the box
     */
    public double getWidth()
    {
        return width;
    }

    /**
     * Sets the initial width of the box
     */
    public void setWidth(double width)
    {
        this.width = width;
    }

    /**
     * Returns the initial height of the box
     */
    public double getHeight()
    {
        return height;
    }

    /**
     * Sets the initial height of the box
     */
    public void setHeight(double height)
    {
        this.height = height;
    }

    /**
     * Returns a new instance of LayoutBox with the given leaf painter.
     */
    public ConfigurablePainter createCopy(ConfigurablePainter leaf)
    {
        return new LayoutBox(leaf);
    }

    /**
     * AutoResizable implementation.
     */
    public void setAutoResize(boolean autoResize)
    {
        // Setting the current value again does nothing: no resize, no pending mark and no refresh.
        if (this.autoResize != autoResize)
        {
            this.autoResize = autoResize;

            if (autoResize)
            {
                BasePainter leaf = getOwner();

                if (leaf != null)
                {
                    // Makes sure the set initial size is above the minimum
                    double minWidth = leaf.getSource().getMinWidth();
                    double minHeight = leaf.getSource().getMinHeight();

                    // Example: a width of 100 with a minimum of 120 becomes 120. A width of 150
                    // stays 150.
                    if (width < minWidth)
                    {
                        width = minWidth;
                    }

                    if (height < minHeight)
                    {
                        height = minHeight;
                    }
                }

                // Updates layout with the current size
                super.updateLayout(getX(), getY(), width, height);

                // With keepSize, the fields take the painter's own size after the layout.
                if (GraphOwner.keepSize)
                {
                    width = super.getWidth();
                    height = super.getHeight();
                }
            }
            else // restores original values
            {
                // Turning auto-resize off always takes back the size that the painter itself has.
                width = super.getWidth();
                height = super.getHeight();
            }

            // Marks the layout as pending and refreshes the view
            setUpdating(true);
            refreshView();
        }
    }

    public Rectangle2D.Double getBoundsRect()
    {
        // While a layout is pending, every bounds query notifies the context and refreshes before
        // answering. Without an active context the pending state is ignored.
        if (isUpdating())
        {
            if (getStrategy() != null)
            {
                getStrategy().refresh(this);
                refreshView();
            }
        }

        return super.getBoundsRect();
    }

    /**
     * Returns the margins of this layout box.
     */
    public DoubleInsets getMargins()
    {
        // A new DoubleInsets is returned on each call, so changing it does not change the box. Use
        // setMargins() instead.
        return new DoubleInsets(left, top, right, bottom);
    }

    /**
     * Returns the padding of this layout box.
     */
    public DoubleInsets getPadding()
    {
        return new DoubleInsets(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Returns a new instance of {@link SelectionHandler}.
     */
    static public EventHandler createSelectionHandler()
    {
        return new SelectionHandler();
    }

    /**
     * Overridden to return a {@link BoundsAdapter} while a context is active.
     */
    public ExpandableBounds getExpandableBounds()
    {
        // One adapter is created lazily per active-context period. Losing the context discards it,
        // so the next context gets a new one.
        if (getStrategy() != null)
        {
            if (expandableBounds == null)
            {
                expandableBounds = new BoundsAdapter(this);
            }

            return expandableBounds;
        }
        else
        {
            expandableBounds = null;
        }

        return super.getExpandableBounds();
    }

    /**
     * Sets the padding of this layout box.
     */
    public void setPaddingInsets(Insets insets)
    {
        setPadding(new DoubleInsets(insets));
    }

    /**
     * Sets the padding of this layout box
     */
    public void setPadding(DoubleInsets insets)
    {
        // All four sides are assigned before the context is notified, so the listener never sees
        // padding that is half updated.
        paddingRight = insets.right;
        paddingLeft = insets.left;
        paddingTop = insets.top;
        paddingBottom = insets.bottom;

        if (getStrategy() != null)
        {
            getStrategy().refresh(this);
        }
    }

    /**
     * Sets the margins of this layout box.
     */
    public void setMarginInsets(Insets insets)
    {
        setMargins(new DoubleInsets(insets));
    }

    /**
     * Sets the margins of this layout box
     */
    public void setMargins(DoubleInsets insets)
    {
        left = insets.left;
        right = insets.right;
        bottom = insets.bottom;
        top = insets.top;

        if (getStrategy() != null)
        {
            getStrategy().refresh(this);
        }
    }

    /**
     * Overridden to read visible, autoresize, size and insets.
     */
    public void readObject(ObjectInputStream ois) throws IOException,
        ClassNotFoundException
    {
        // The leading byte is the format version. Only 0 is accepted; any other value throws
        // StreamFormatException.
        switch (ois.readByte())
        {

        case 0:
            super.readObject(ois);
            // The read order must match writeObject() exactly: visible, height, width, right, top,
            // left, bottom, paddingRight, paddingTop, paddingLeft, paddingBottom, autoResize.
            visible = ois.readBoolean();
            height = ois.readDouble();
            width = ois.readDouble();
            right = ois.readDouble();
            top = ois.readDouble();
            left = ois.readDouble();
            bottom = ois.readDouble();
            paddingRight = ois.readDouble();
            paddingTop = ois.readDouble();
            paddingLeft = ois.readDouble();
            paddingBottom = ois.readDouble();
            autoResize = ois.readBoolean();
            break;
        default:
            throw new StreamFormatException();
        }
    }

    /**
     * Overridden to write visible, autoresize, and size and insets.
     */
    public void writeObject(ObjectOutputStream oos) throws IOException
    {
        // Changing the written fields needs a new version byte and a matching case in
        // readObject().
        oos.writeByte(0);
        super.writeObject(oos);
        oos.writeBoolean(visible);
        oos.writeDouble(height);
        oos.writeDouble(width);
        oos.writeDouble(right);
        oos.writeDouble(top);
        oos.writeDouble(left);
        oos.writeDouble(bottom);
        oos.writeDouble(paddingRight);
        oos.writeDouble(paddingTop);
        oos.writeDouble(paddingLeft);
        oos.writeDouble(paddingBottom);
        oos.writeBoolean(autoResize);
    }

    // The state of a box as BoundsAdapter reads and sets it.

    static boolean isVisibleOf(LayoutBox box)
    {
        return box.visible;
    }

    static void setVisibleOf(LayoutBox box, boolean value)
    {
        box.visible = value;
    }

    static double getX(LayoutBox box)
    {
        return box.getX();
    }

    static void setX(LayoutBox box, double x)
    {
        box.setLocation(x, box.getY());
    }

    static double getY(LayoutBox box)
    {
        return box.getY();
    }

    static void setY(LayoutBox box, double y)
    {
        box.setLocation(box.getX(), y);
    }

    static double getWidth(LayoutBox box)
    {
        return box.width;
    }

    static double getHeight(LayoutBox box)
    {
        return box.height;
    }

    /**
     * The height with the margins above and below.
     */
    static double getFullHeight(LayoutBox box)
    {
        return box.top + box.height + box.bottom;
    }

    static double getTop(LayoutBox box)
    {
        return box.top;
    }

    static void setTop(LayoutBox box, double top)
    {
        box.top = top;
    }

    static double getLeft(LayoutBox box)
    {
        return box.left;
    }

    static void setLeft(LayoutBox box, double left)
    {
        box.left = left;
    }

    static double getMarginTop(LayoutBox box)
    {
        return box.top;
    }

    static double getMarginLeft(LayoutBox box)
    {
        return box.left;
    }

    static double getMarginBottom(LayoutBox box)
    {
        return box.bottom;
    }

    static double getMarginRight(LayoutBox box)
    {
        return box.right;
    }

    static double getPaddingRight(LayoutBox box)
    {
        return box.paddingRight;
    }
}
