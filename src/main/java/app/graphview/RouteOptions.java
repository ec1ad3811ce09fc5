package app.graphview;

/**
 * A named edge realizer configuration: one handler per slot, null where it is left out.
 */
class RouteOptions
{
    final String name;
    NK connector;
    Ua obstacle;
    EdgePainter edgePainter;
    mN port;
    W9 anchor;
    BendPositioner bendPositioner;
    zU path;
    Dm node;
    z9 edge;
    wK cluster;
    BendHandler bendHandler;
    mG bend;
    zB segment;
    EdgeVisitor edgeVisitor;
    Grid grid;
    WQ router;

    RouteOptions(String name)
    {
        this.name = name;
    }
}
