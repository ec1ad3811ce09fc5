package app.lookup;

/**
 * Unchecked failure of a lookup.
 */
public class LookupException extends RuntimeException
{
}
