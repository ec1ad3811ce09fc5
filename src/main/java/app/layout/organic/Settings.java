package app.layout.organic;

/**
 * Switch read by the organic layout helpers.
 */
final class Settings
{
  /**
   * Never set, so it stays false; the helpers then take their plain course.
   */
  static boolean flag;
}
