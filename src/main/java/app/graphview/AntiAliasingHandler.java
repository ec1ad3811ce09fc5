package app.graphview;

import java.awt.Graphics2D;

/**
 * Sets the rendering hints a view paints with.
 */
interface AntiAliasingHandler
{
    /**
     * The view is passed along so that the hints can depend on it; ContentRenderer applies them to
     * each graphics copy it paints with.
     */
    void applyHints(ContentRenderer view, Graphics2D graphics);
}
