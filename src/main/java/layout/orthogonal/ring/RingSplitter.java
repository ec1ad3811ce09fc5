package layout.orthogonal.ring;

import engine.layout.OrthogonalGraph;

/**
 * Owner of the edge order of a ring layout: holds the layout graph whose source points
 * NodeOrderComparator compares.
 */
class RingSplitter
{
    /**
     * Never set; stays false.
     */
    static boolean aborted;

    /**
     * Fixed at construction; graphOf is the only way to read it.
     */
    private final OrthogonalGraph graph;

    RingSplitter(OrthogonalGraph graph)
    {
        this.graph = graph;
    }

    /**
     * Static, so callers read the graph through the splitter passed in.
     */
    static OrthogonalGraph graphOf(RingSplitter splitter)
    {
        return splitter.graph;
    }
}
