package engine.layout;

/**
 * Layout of a edge label.
 */
public interface CoreEdgeLabelLayout extends CoreLabelLayout
{
}
