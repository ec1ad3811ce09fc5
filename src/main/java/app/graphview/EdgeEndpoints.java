package app.graphview;

import app.geom.Anchor;

/**
 * Anchors at the two ends of an edge.
 */
public interface EdgeEndpoints {

    public Anchor getSource();


    public Anchor getTarget();
}
