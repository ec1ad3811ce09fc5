package app.graphview;

import app.geom.Easing;
import app.geom.PortPlacement;

final class MorphAnimation extends TimedAnimation {
  private final ContentRenderer canvas;
  private final PortPlacement endPoint;
  private final Listener listener;
  private PortPlacement startPoint;

  public MorphAnimation(PortPlacement targetPoint, ContentRenderer view, AnimationTarget runnable, long duration, Listener listener) {
    super(runnable, duration);
    canvas = view;
    endPoint = targetPoint;
    this.listener = listener;
  }

  public void start() {
    // The start is taken when the animation starts, not when it is built, so the view may move in
    // between.
    startPoint = Easing.copyOf(canvas.getCenter());
    super.start();
  }

  public void interpolate(double d) {
    double d1 = 1.0D - d;
    // Linear blend: d 0 gives the start, d 1 the end; e.g. d 0.25 from 0 to 100 gives 25.
    double d2 = d1 * startPoint.getX() + d * endPoint.getX();
    double d3 = d1 * startPoint.getY() + d * endPoint.getY();
    canvas.setCenter(d2, d3);
    if (listener != null)
      listener.update();
  }

  public void end() {
    super.end();
    startPoint = null;
  }

  // Moves the view back to the point where the animation started.
  void onEnd() {
    canvas.setCenter(startPoint.getX(), startPoint.getY());
  }
}
