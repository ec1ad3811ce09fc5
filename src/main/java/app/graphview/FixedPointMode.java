package app.graphview;

/**
 * The edit mode that holds a point at a fixed position.
 */
class FixedPointMode
{
}
