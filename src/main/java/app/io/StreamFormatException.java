package app.io;

import java.io.IOException;

/**
 * A stream that holds a format version this code cannot read.
 */
public class StreamFormatException extends IOException
{
}
