package app.graphview;

/**
 * A named edge realizer configuration: one handler per slot, null where it is left out.
 */
class RouteOptions
{
    /**
     * The name is fixed. Every slot starts null, which leaves it out until it is assigned.
     */
    final String name;
    ConnectorOption connector;
    ObstacleOption obstacle;
    EdgePainter edgePainter;
    PortOption port;
    AnchorOption anchor;
    BendPositioner bendPositioner;
    PathOption path;
    NodeOption node;
    EdgeOption edge;
    ClusterOption cluster;
    BendHandler bendHandler;
    BendOption bend;
    SegmentOption segment;
    EdgeVisitor edgeVisitor;
    Grid grid;
    RouterOption router;

    RouteOptions(String name)
    {
        this.name = name;
    }
}
