package app.graphview;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Writes, reads and copies values attached to a node realizer, using Java object serialization.
 */
public interface Serializer {
  /**
   * Writes the value to the output stream.
   */
  void writeValue(ConfigurablePainter stream, Object value, ObjectOutputStream outStream) throws IOException;

  /**
   * Reads a value from the input stream.
   */
  Object readValue(ConfigurablePainter stream, ObjectInputStream inStream) throws IOException;

  /**
   * Returns the value to use for the new stream.
   */
  Object copyValue(ConfigurablePainter stream, Object value, ConfigurablePainter newStream);
}
