/*
 * Sizes a printed text label's frame from the page format. The frame sits at the imageable corner
 * in page coordinates and spans the imageable width, or the imageable height when the page is
 * rotated. It is 20 units taller than the laid-out text.
 */
package app.graphview;

import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

public class PrintTextFrame extends TextLabel {
  void updateBounds() {
    boolean flag = ConfigurablePainter.flowFlag;
    // Null or empty text leaves a zero-sized frame.
    bounds.setFrame(0.0D, 0.0D, 0.0D, 0.0D);
    if (text != null && !"".equals(text)) {
      this.layout = new TextLayout(text, font, pageInfo.graphics.getFontRenderContext());
      double frameHeight = this.layout.getBounds().getHeight() + 20.0D;
      Paper paper = pageInfo.pageFormat.getPaper();
      if (pageInfo.pageFormat.getOrientation() == PageFormat.PORTRAIT) {
        bounds = new Rectangle2D.Double(paper.getImageableX(), paper.getImageableY(), paper.getImageableWidth(), frameHeight);
        if (!flag)
          return;
      }
      if (pageInfo.pageFormat.getOrientation() == PageFormat.LANDSCAPE) {
        // Landscape measures x from the far paper edge; e.g. height 792, imageable y 36 and
        // imageable height 720 give x 36.
        double x = paper.getHeight() - paper.getImageableY() - paper.getImageableHeight();
        bounds = new Rectangle2D.Double(x, paper.getImageableX(), paper.getImageableHeight(), frameHeight);
        if (!flag)
          return;
      }
      if (pageInfo.pageFormat.getOrientation() == PageFormat.REVERSE_LANDSCAPE) {
        bounds = new Rectangle2D.Double(paper.getImageableY(), paper.getWidth() - paper.getImageableX() - paper.getImageableWidth(), paper.getImageableHeight(), frameHeight);
      }
    }
  }
}
