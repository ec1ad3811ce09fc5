package diagram.layout.ortho.stage;

import graphlib.base.NodeMap;

/**
 * Step of a LayoutPipeline over the grid points it has given the nodes.
 */
public interface Stage
{
    /**
     * Runs after the pipeline has filled points. It may move them, and later stages see the
     * result.
     */
    void apply(LayoutPipeline pipeline, NodeMap points);
}
