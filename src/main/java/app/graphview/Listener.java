package app.graphview;

/**
 * Hears an animation: {@link #update()} after each frame, and which node realizers it animates.
 */
public interface Listener
{
    void update();

    void attach(ConfigurablePainter realizer);

    void detach(ConfigurablePainter realizer);
}
