package app.graph.view;

/**
 * The handler of the nested, group and folder box contents.
 */
class NodeHandler
{
}
