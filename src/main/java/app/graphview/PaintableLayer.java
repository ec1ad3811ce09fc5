package app.graphview;

import java.awt.Rectangle;

/**
 * A paintable made of layers: it keeps the content and the overlay paintables it is handed, under
 * their keys.
 */
abstract class PaintableLayer
{
    /**
     * resolve compares keys by identity, so an equal string made elsewhere does not match; take
     * the keys from the getters.
     */
    private static final Object CONTENT = "content", OVERLAY = "overlay";

    private Paintable content, overlay;

    void setContent(Paintable content)
    {
        this.content = content;
    }

    void setOverlay(Paintable overlay)
    {
        this.overlay = overlay;
    }

    Object getContentKey()
    {
        return CONTENT;
    }

    Object getOverlayKey()
    {
        return OVERLAY;
    }

    /**
     * The paintable under the key, or null.
     */
    Paintable resolve(Object key)
    {
        return key == CONTENT ? content : key == OVERLAY ? overlay : null;
    }

    /**
     * The joint bounds of the content and the overlay.
     */
    Rectangle getRect()
    {
        // The negative size makes this a non-existent rectangle, so union returns the other one
        // and the origin is not pulled in. With no layers the result stays empty.
        Rectangle rect = new Rectangle(0, 0, -1, -1);

        for (Paintable layer : new Paintable[] {content, overlay})
        {
            if (layer != null)
            {
                rect = rect.union(layer.getBounds());
            }
        }

        return rect;
    }
}
