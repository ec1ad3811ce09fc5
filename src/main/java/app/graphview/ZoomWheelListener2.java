package app.graphview;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

import app.drag.DragHandler;

/**
 * Mouse wheel listener that zooms a view, with optional animation.
 */
public class ZoomWheelListener2 implements MouseWheelListener {
   
   /**
    * When true, the sign of the wheel change is flipped before scaleFor picks zoom in or out.
    */
   private boolean inverted;
   private boolean enabled;
   private double minZoom;
   private double maxZoom;
   private boolean animated;
   private boolean ctrlZoom = false;
   private Color color;
   
   protected MouseWheelEvent lastEvent;
   private PendingZoom pendingDrag;
   private boolean suppressed = false;
   
   private DragHandler dragHandler;
   
   /**
    * Creates a new listener.
    */
   public ZoomWheelListener2()
   {
      inverted = false;
      enabled = true;
      // Double.MIN_VALUE is the smallest positive double, so by default the clamp only keeps the
      // zoom above zero.
      minZoom = Double.MIN_VALUE;
      maxZoom = Double.MAX_VALUE;
      animated = false;
      setColor(new Color(0x3C, 0x3C, 0x3C));
   }
   
   /**
    * Attaches to the specified scroll pane.
    */
   public void attach(ContentRenderer pane)
   {
      pane.getComponent().addMouseWheelListener(this);
   }
   
   /**
    * Removes from specified scroll pane.
    */
   public void detach(ContentRenderer pane)
   {
      pane.getComponent().removeMouseWheelListener(this);
      pendingDrag = null;
      dragHandler = null;
   }
   
   /**
    * Sets whether zooming out snaps to the zoom that makes the graph fill
    * the visible canvas (discounting some padding space).
    */
   public void setCtrlZoom(boolean ctrlZoom)
   {
      this.ctrlZoom = ctrlZoom;
   }
   
   /**
    * Returns true if zooming out snaps to the zoom that makes the graph
    * fill the visible canvas.
    */
   public boolean isCtrlZoom()
   {
      return ctrlZoom;
   }

   /**
    * Implementation of the mouse wheel listener.
    */
   public void mouseWheelMoved(MouseWheelEvent e)
   {
      // Read once per event so both branches below see the same value.
      boolean fallback = ConfigurablePainter.fallback;
      
      lastEvent = e;
      Object src = e.getSource();
      
      if (src instanceof GraphViewport)
      {
         GraphViewport viewport = (GraphViewport)src;
         ContentRenderer parent = (ContentRenderer) viewport.getParent();
         
         // The graph point under the mouse, taken before the zoom changes, so it can be compared
         // with the same pixel after zooming.
         double x = viewport.toGraphX(e.getX());
         double y = viewport.toGraphY(e.getY());
         double oldZoom = viewport.getZoom();
         // Stays 0 for any other scroll type, and then nothing happens.
         int change = 0;

         if (e.getScrollType() == MouseWheelEvent.WHEEL_BLOCK_SCROLL)
         {
            change = e.getWheelRotation();
         }
         
         if (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL)
         {
            // Units to scroll is the rotation times the platform's scroll amount, so one notch can
            // give a change larger than 1, but scaleFor uses only its sign.
            change = e.getUnitsToScroll();
         }
         
         if (change != 0)
         {
            Point2D center = viewport.getViewPosition();
            // Clamped to [getMinZoom(), getMaxZoom()]; scaleFor applies one 1.25 step whatever the
            // size of change.
            double newZoom = Math.max(Math.min(
                  scaleFor(oldZoom, change), getMaxZoom()), getMinZoom());
            
            if (isCtrlZoom())
            {
               // On a positive wheel change, if the graph at the new zoom
               // would fit into the canvas (minus some padding), the zoom
               // is set so that the graph fills the canvas instead.
               Rectangle rect = parent.getViewport().getViewBounds();
               Dimension canvasSize = parent.getCanvasSize();
               
               double scaledWidth = rect.width * newZoom;
               double scaledHeight = rect.height * newZoom;

               // Canvas size less 10 px of padding, never below 10 px, so a tiny canvas still
               // gives a positive target.
               double zoomedWidth = Math.max(10, canvasSize.width-10);
               double zoomedHeight = Math.max(10, canvasSize.height-10);
               
               if (change > 0 && zoomedWidth > scaledWidth
                     && zoomedHeight > scaledHeight)
               {
                  // The smaller ratio keeps both dimensions inside the padded canvas. Example: a
                  // 200x100 graph on a 410x310 canvas gives min(400/200, 300/100) = 2.0.
                  newZoom = Math.min(
                        zoomedWidth / rect.width,
                        zoomedHeight / rect.height);
               }
            }
            
            // Skipped when the clamp leaves the zoom unchanged, so a wheel turn at a limit neither
            // repaints nor animates.
            if (newZoom != oldZoom)
            {
               // The zoom must be set first, because the graph coordinates recomputed below depend
               // on it.
               parent.setZoom(newZoom);
               
               double dx = 0;
               double dy = 0;
               
               if (shouldZoomAt(e))
               {
                  // Restores the view position captured before the zoom.
                  parent.setViewPosition(center.getX(), center.getY());

                  if (fallback)
                  {
                     dx = viewport.toGraphX(e.getX());
                     dy = viewport.toGraphY(e.getY());
                     parent.setViewPosition(center.getX() + x - dx,
                           center.getY() + y - dy);                  
                  }
               }
               else
               {
                  // Shifts the view by the distance the graph point under the mouse moved, so that
                  // point stays under the cursor. Example: x=100 before and dx=80 after moves the
                  // position by +20.
                  dx = viewport.toGraphX(e.getX());
                  dy = viewport.toGraphY(e.getY());
                  parent.setViewPosition(center.getX() + x - dx,
                        center.getY() + y - dy);
               }
               
               // Bounds are grown after every zoom, so repeated wheel turns keep enlarging the
               // rect by 40 each time.
               growBounds(parent);
               parent.refresh();

               if (isAnimated())
               {
                  scheduleAnimation(change, oldZoom, newZoom);
               }
            }
         }
      }
   }
   
   /**
    * Computes the new zoom for the given change in wheel units.
    */
   protected double scaleFor(double zoom, int change)
   {
      double newZoom = zoom;

      if (change != 0)
      {
         if (inverted)
         {
            change = -change;
         }
         
         // A positive change divides by 1.25 and a negative one multiplies by 1.25, so one step
         // out and one step in return to the original zoom.
         newZoom = (change > 0) ? zoom / 1.25 : zoom * 1.25;
      }
      
      return newZoom;
   }
   
   /**
    * Grows the bounds of the given view by 20px on each side.
    */
   protected void growBounds(ContentRenderer parent)
   {
      Rectangle rect = parent.getViewport().getViewBounds();
      parent.setRect(rect.x-20, rect.y-20, rect.width+40, rect.height+40);
   }
   
   /**
    * Returns true if the previous view centre should be kept when zooming
    * instead of the point under the mouse. This implementation returns true
    * if the listener is enabled and the ctrl-key is not pressed.
    */
   protected boolean shouldZoomAt(MouseWheelEvent e)
   {
      // Uses the deprecated getModifiers mask; holding ctrl gives false and the caller keeps the
      // point under the mouse instead.
      return isEnabled() && (e.getModifiers() & InputEvent.CTRL_MASK) == 0;
   }
   
   /**
    * Returns true if the listener is enabled.
    */
   public boolean isEnabled()
   {
      return enabled;
   }
   
   /**
    * Sets the enabled state of the listener.
    */
   public void setEnabled(boolean enabled)
   {
      this.enabled = enabled;
   }
    /**
     * Get the maximum amount of zoom.
     */
    public double getMaxZoom()
    {
        return maxZoom;
    }
    /**
     * Set the maximum amount of zoom.
     */
    public void setMaxZoom(double max)
    {
        maxZoom = max;
    }
    /**
     * Get the minimum amount of zoom. 
     */
    public double getMinZoom()
    {
        return minZoom;
    }
    /**
     * Set the minimum amount of zoom.
     */
    public void setMinZoom(double min)
    {
        minZoom = min;
    }
    
    /**
     * See #setInverted
     */
    public boolean isInverted()
    {
      return inverted;
    }

    /**
     * Inverts the direction of the wheel zoom.
     * @param inverted
     */
    public void setInverted(boolean inverted)
    {
      this.inverted = inverted;
    }

    /**
     * Reads its viewport from lastEvent, so it acts on the event last passed to mouseWheelMoved.
     */
    void scheduleAnimation(double change, double oldZoom, double newZoom)
    {
      if (lastEvent != null
            && lastEvent.getSource() instanceof GraphViewport)
      {
          final GraphViewport viewport = 
             ((GraphViewport)lastEvent.getSource());
          ContentRenderer parent = (ContentRenderer) viewport.getParent();

          // The pending zoom and drag handler are created on the first animated zoom after attaching,
          // and reused until detach releases them.
          if (pendingDrag == null)
          {
            pendingDrag = new PendingZoom(this, parent, true);
             
             dragHandler = new DragHandler(false);
             dragHandler.setListener(new ZoomDragListener(this));
             dragHandler.attach(parent);
          }
          
          // While a ZoomDragListener has set suppressed, the target is not updated.
          if (!suppressed)
          {
            // Marks zoomIn when the zoom applied grew, so the inverted setting and the ctrl snap
            // are taken into account.
            pendingDrag.zoomIn = (newZoom > oldZoom);
            pendingDrag.x = lastEvent.getX();
            pendingDrag.y = lastEvent.getY();
             dragHandler.play(pendingDrag);
          }
      }
    }

    public void setAnimated(boolean animated)
    {
      this.animated = animated;
    }

    public boolean isAnimated()
    {
      return animated;
    }

    protected void paintZoomIcon(Graphics2D g2, int x, int y, int w,
      int h, double scale, MouseWheelEvent evt)
    {
      Color c = new Color(getColor().getRed(), getColor()
            .getGreen(), getColor().getBlue(), (int) (255 * (1.0 - (scale * 0.8))));

      g2.setStroke(PortStyle.stroke);
      g2.setColor(c);

      int r = 15;
      
      // A negative rotation draws corners curving outward; otherwise the inward curves below are
      // drawn.
      if (lastEvent.getWheelRotation() < 0)
      {
         GeneralPath path = new GeneralPath(Path2D.WIND_EVEN_ODD, 5);
         path.moveTo(x, y + r);
         path.curveTo(x, y, x, y, x + r, y);
         g2.draw(path);
         
         AffineTransform transform = AffineTransform
               .getScaleInstance(-1, 1);
         // Mirrors the corner across the rectangle's vertical centre line, x' = 2x + w - x.
         transform.translate(-2 * x - w, 1);
         g2.draw(transform.createTransformedShape(path));

         transform = AffineTransform.getScaleInstance(1, -1);
         transform.translate(1, -2 * y - h);
         g2.draw(transform.createTransformedShape(path));

         transform = AffineTransform.getScaleInstance(-1, -1);
         transform.translate(-2 * x - w, -2 * y - h);
         g2.draw(transform.createTransformedShape(path));
         
         if (!ConfigurablePainter.fallback)
         {
            return;
         }
      }

      GeneralPath path = new GeneralPath(Path2D.WIND_EVEN_ODD, 5);
      path.moveTo(x, y + r);
      path.curveTo(x + r, y + r, x + r, y + r, x + r, y);
      g2.draw(path);
      
      AffineTransform transform = AffineTransform.getScaleInstance(
            -1, 1);
      transform.translate(-2 * x - w, 1);
      g2.draw(transform.createTransformedShape(path));

      transform = AffineTransform.getScaleInstance(1, -1);
      transform.translate(1, -2 * y - h);
      g2.draw(transform.createTransformedShape(path));

      transform = AffineTransform.getScaleInstance(-1, -1);
      transform.translate(-2 * x - w, -2 * y - h);
      g2.draw(transform.createTransformedShape(path));
    }

    public void setColor(Color color)
    {
      this.color = color;
    }
    
    public Color getColor()
    {
      return color;
    }
    
   /**
    * Returns the assigned value so callers can use it in an expression.
    */
   static boolean setSuppressed(ZoomWheelListener2 listener, boolean value)
   {
      return listener.suppressed = value;
   }

   static PendingZoom setPendingDrag(ZoomWheelListener2 listener, PendingZoom value)
   {
      return listener.pendingDrag = value;
   }
}
