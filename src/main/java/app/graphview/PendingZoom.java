package app.graphview;

import app.anim.Animation;

/**
 * The zoom icon a wheel zoom plays at the mouse: a {@link DragRectangle} shown around the mouse's
 * graph point, growing when zooming in and shrinking when zooming out, fading as it plays.
 */
class PendingZoom implements Animation
{
    private static final long DURATION = 500;
    private static final int SIZE = 40;

    private final ZoomWheelListener2 owner;
    private final ContentRenderer view;
    private final DragRectangle icon = new DragRectangle(this);
    boolean zoomIn;
    int x, y;

    PendingZoom(ZoomWheelListener2 owner, ContentRenderer view, boolean zoomIn)
    {
        this.owner = owner;
        this.view = view;
        this.zoomIn = zoomIn;
    }

    public long getDuration()
    {
        return DURATION;
    }

    public void start()
    {
        view.addPaintable(icon);
        // Paints the first frame at progress 0, so the icon has bounds as soon as it is added.
        interpolate(0);
    }

    /**
     * The icon's size in graph units: from one to two times SIZE pixels, or back.
     */
    public void interpolate(double progress)
    {
        // Zooming in grows the icon from 40 to 80 pixels and zooming out shrinks it from 80 to 40.
        // Halfway, both are 60.
        double pixels = SIZE * (zoomIn ? 1 + progress : 2 - progress);
        // Pixels are turned into graph units, rounded up. For example, 60 pixels at zoom 2 give
        // 30.
        int size = (int) Math.ceil(pixels / view.getZoom());
        GraphViewport canvas = view.getViewport();
        // The mouse point is converted to graph coordinates and the box is centred on it. Integer
        // halving shifts an odd size by half a unit.
        icon.setBounds((int) canvas.toGraphX(x) - size / 2, (int) canvas.toGraphY(y) - size / 2, size, size);
        icon.scale = progress;
    }

    public void end()
    {
        // Takes the icon out of the view, so nothing is left painted after the animation.
        view.removePaintable(icon);
    }

    static ZoomWheelListener2 owner(PendingZoom pending)
    {
        return pending.owner;
    }
}
