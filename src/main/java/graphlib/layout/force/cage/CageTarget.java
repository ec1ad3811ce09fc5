package graphlib.layout.force.cage;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * What a restriction confines a layout with: its shapes, its cages and the area it may use.
 */
public class CageTarget
{
    public final List<CageShape> shapes = new ArrayList<>();
    public final List<CageShape> cages = new ArrayList<>();
    /**
     * Starts as the empty rectangle at the origin.
     */
    public final Rectangle2D area = new Rectangle2D.Double();

    public void add(CageShape shape)
    {
        shapes.add(shape);
    }

    public void remove(CageShape shape)
    {
        // Only the first equal shape is dropped, since shapes may hold duplicates.
        shapes.remove(shape);
    }

    public void addCage(CageShape cage)
    {
        cages.add(cage);
    }

    public void removeCage(CageShape cage)
    {
        cages.remove(cage);
    }
}
