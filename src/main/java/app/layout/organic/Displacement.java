package app.layout.organic;

/**
 * Offset by which a node is moved, in the two axes.
 */
final class Displacement
{
  // horizontal displacement
  double offsetX;

  // vertical displacement
  double offsetY;
}
