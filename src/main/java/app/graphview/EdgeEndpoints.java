package app.graphview;

import engine.geom.NodeBox;

/**
 * The minimum (source) and maximum (target) size of a node painter.
 */
public interface EdgeEndpoints {

    public NodeBox getSource();


    public NodeBox getTarget();
}
