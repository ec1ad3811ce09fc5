package app.graphview;

/**
 * The bend handler of the built-in edge configuration.
 */
class BendHandlerImpl implements BendHandler
{
}
