package app.lookup;

/**
 * Numeric side of a data map; {@link PropertyMap} declares its int and double members.
 */
public interface NumberMap
{
}
