package app.graphview;

import java.awt.Graphics2D;

/**
 * A port of a node realizer, which may be selected.
 */
public class PortModel
{
    private boolean selected;

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    /**
     * Reads the flag directly; it gives the same value as isSelected.
     */
    static boolean stateOf(PortModel port)
    {
        return port.selected;
    }

    /**
     * Whether the port shows as selected when painted into the given graphics: as it is selected.
     */
    static boolean isSelectedIn(PortModel port, Graphics2D g)
    {
        // The graphics are not consulted; only the port's own flag decides.
        return port.selected;
    }
}
