package app.graphview;

import java.util.ArrayList;
import java.util.List;

import app.geom.PortPlacement;

/**
 * Shows where dragged nodes would land on the grid: their highlights, and the point the drag began
 * at, from which the mouse offset is measured.
 */
class GridHighlighter
{
    final List<Highlight> highlights = new ArrayList<>();
    private final PortPlacement origin;

    GridHighlighter(PortPlacement origin)
    {
        this.origin = origin;
    }

    /**
     * Hands out the live list, not a copy, so highlights added through it belong to the
     * highlighter itself.
     */
    static List<Highlight> highlightList(GridHighlighter highlighter)
    {
        return highlighter.highlights;
    }

    static PortPlacement originOf(GridHighlighter highlighter)
    {
        return highlighter.origin;
    }
}
