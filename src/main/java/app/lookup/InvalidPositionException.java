/*
 * An unchecked IllegalArgumentException that carries only a message.
 */
package app.lookup;

public class InvalidPositionException extends IllegalArgumentException
{
    public InvalidPositionException(String message)
    {
        super(message);
    }
}
