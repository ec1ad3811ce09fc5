package app.graphview;

/**
 * Role of a node realizer configuration: told when a realizer takes the configuration.
 */
public interface RealizerChangeHandler
{
    /**
     * Receives the realizer that has just taken this configuration.
     */
    void onConfigurationChanged(PainterChain realizer);
}
