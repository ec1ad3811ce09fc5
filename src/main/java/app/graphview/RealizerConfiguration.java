package app.graphview;

/**
 * A named set of roles for configurable node realizers: at most one handler per role, null where
 * the configuration leaves a role out.
 */
public class RealizerConfiguration
{
    /**
     * The name is fixed. Every role below starts null, which leaves it out until it is assigned.
     */
    final String name;
    NodeShapePainter nodeShapePainter;
    NodeLabelModel nodeLabelModel;
    HandleSideTest handleSideTest;
    HotSpotPainter hotSpotPainter;
    HitTest hitTest;
    NodeBodyPainter nodeBodyPainter;
    NodeDecorator nodeDecorator;
    EdgeStylePainter edgeStylePainter;
    ArrowPainter arrowPainter;
    PortPainter portPainter;
    SelectionPainter selectionPainter;
    app.graphview.view.ViewPainter viewPainter;
    EdgeLabelPainter edgeLabelPainter;
    RealizerChangeHandler realizerChangeHandler;
    NodeLayoutHandler nodeLayoutHandler;
    EdgeRouter edgeRouter;
    NodeTooltipPainter nodeTooltipPainter;

    RealizerConfiguration(String name)
    {
        this.name = name;
    }

    // Members that the layout boxes of app.graph.view use.

    /**
     * How the view places the content of the boxes with this configuration; the view hands it in.
     */
    app.graph.view.ViewStrategy strategy;

    /**
     * Raw map, created once per configuration. It is never replaced.
     */
    private final java.util.Map classMap = new java.util.HashMap();

    /**
     * The handlers of painter contents, by content class.
     */
    public java.util.Map getClassMap()
    {
        // Returns the live map, not a copy, so changes made through it change this configuration.
        return classMap;
    }
}
