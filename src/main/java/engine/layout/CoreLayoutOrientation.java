package engine.layout;

/**
 * Handle for the orientation of a layout. The program reads nothing from it yet.
 */
public class CoreLayoutOrientation
{
}
