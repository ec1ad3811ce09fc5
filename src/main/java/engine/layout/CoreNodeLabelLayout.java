package engine.layout;

/**
 * Layout of a node label.
 */
public interface CoreNodeLabelLayout extends CoreLabelLayout
{
}
