package app.graph.view;

/**
 * A painter that can fit its size to its content.
 */
public interface AutoResizable
{
    /**
     * On true, the painter fits its size to its content.
     */
    void setAutoResize(boolean autoResize);

    boolean isAutoResize();
}
