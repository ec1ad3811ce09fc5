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

  public void interpolate(double progress) {
    double remaining = 1.0D - progress;
    // Linear blend: progress 0 gives the start, 1 the end; e.g. 0.25 from 0 to 100 gives 25.
    double x = remaining * startPoint.getX() + progress * endPoint.getX();
    double y = remaining * startPoint.getY() + progress * endPoint.getY();
    canvas.setCenter(x, y);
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
