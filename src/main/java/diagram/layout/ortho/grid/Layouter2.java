package diagram.layout.ortho.grid;

/**
 * Layouter of an orthogonal representation.
 */
public interface Layouter2
{
    void setGraph(LayoutGraph2 graph);

    void doLayout();
}
