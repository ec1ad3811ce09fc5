package app.graphview;

/**
 * A named set of roles for configurable node realizers: at most one handler per role, null where
 * the configuration leaves a role out.
 */
class RealizerConfiguration
{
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
}
