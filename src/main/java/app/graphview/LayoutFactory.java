package app.graphview;

public interface LayoutFactory
{
    /**
     * Creates a new layout for the given view, size and settings and returns
     * its state source.
     */
    StateSource createLayout(ContentRenderer view, double width, double height,
        LayoutSettings settings);

}
