package app.graphview;

import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.Paper;

public class PrintTextFrame extends TextLabel {
  /**
   * Sizes a frame spanning the printable width of the page, as tall as the text plus 20 units of
   * padding.
   */
  void updateBounds() {
    boolean flag = ConfigurablePainter.flowFlag;
    // Reset first, so null or empty text leaves a zero-size frame at the origin.
    bounds.setFrame(0.0D, 0.0D, 0.0D, 0.0D);
    if (text != null && !"".equals(text)) {
      this.layout = new TextLayout(text, font, offset.graphics.getFontRenderContext());
      double d = this.layout.getBounds().getHeight();
      double d1 = d + 20.0D;
      Paper paper = offset.pageFormat.getPaper();
      // PageFormat.PORTRAIT: the frame starts at the top-left of the imageable area.
      if (offset.pageFormat.getOrientation() == 1) {
        bounds = new java.awt.geom.Rectangle2D.Double(paper.getImageableX(), paper.getImageableY(), paper.getImageableWidth(), d1);
        if (!flag)
          return;
      }
      // PageFormat.LANDSCAPE: x is the bottom margin and width is the imageable height; e.g.
      // height 792, imageableY 72, imageableHeight 648 give x 72.
      if (offset.pageFormat.getOrientation() == 0) {
        double d2 = paper.getHeight() - paper.getImageableY() - paper.getImageableHeight();
        double d3 = paper.getImageableX();
        bounds = new java.awt.geom.Rectangle2D.Double(d2, d3, paper.getImageableHeight(), d1);
        if (!flag)
          return;
      }
      if (offset.pageFormat.getOrientation() == 2) {
        double d4 = paper.getImageableY();
        double d5 = paper.getWidth() - paper.getImageableX() - paper.getImageableWidth();
        bounds = new java.awt.geom.Rectangle2D.Double(d4, d5, paper.getImageableHeight(), d1);
      }
    }
  }
}
