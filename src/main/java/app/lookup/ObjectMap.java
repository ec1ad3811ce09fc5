package app.lookup;

/**
 * Write side of a data map; {@link PropertyMap} declares its setters.
 */
public interface ObjectMap
{
}
