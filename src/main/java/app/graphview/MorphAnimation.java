package app.graphview;

import app.geom.Easing;
import app.geom.Point2;

final class MorphAnimation extends TimedAnimation {
  private final ContentRenderer canvas;
  private final Point2 endPoint;
  private final Listener listener;
  private Point2 startPoint;

  public MorphAnimation(Point2 targetPoint, ContentRenderer view, FadeTask runnable, long duration, Listener listener) {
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
      listener.changed();
  }

  public void end() {
    startPoint = null;
    super.end();
  }

  // Moves the view back to the point where the animation started.
  void onEnd() {
    // startPoint is null after end(), so this must run before end().
    canvas.setCenter(startPoint.getX(), startPoint.getY());
  }
}
