package engine.layout;

/**
 * Handle for the layout helpers. The program calls none of them yet.
 */
public class CoreLayoutTool
{
}
