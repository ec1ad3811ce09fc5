package app.graphview;

import java.awt.Graphics2D;

/**
 * Default implementation that redirects to the given painter.
 */
final class SelectionPainterAdapter implements PaintCallback
{
   private final NodeRenderer painter;
   
   /**
    * Creates a new selection painter for the specified painter.
    */
   SelectionPainterAdapter(NodeRenderer painter)
   {
      this.painter = painter;
   }
   
   /* (non-Javadoc)
    * @see app.graphview.PaintCallback#paintGrid(java.awt.Graphics2D, int, app.graphview.ColorAnimator)
    */
   public void paintGrid(Graphics2D g, int border, ColorAnimator highlight)
   {
      painter.paintSelectionGrid(g, border, highlight);
   }
   
   /* (non-Javadoc)
    * @see app.graphview.PaintCallback#paintNode(java.awt.Graphics2D, int, app.graphview.ConfigurablePainter)
    */
   public void paintNode(Graphics2D g, int border, ConfigurablePainter realizer)
   {
      painter.paintSelectionNode(g, border, realizer);
   }
}
