package com.intellij.openapi.graph.layout;

import java.io.File;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes a layout graph as text: its nodes with their boxes and its edges with their points.
 */
public interface LayoutGraphWriter
{
    /**
     * All three forms can throw IOException; the file name form and the File form name a path, and
     * the Writer form writes to a stream the caller supplies.
     */
    void write(String fileName) throws IOException;

    void write(File file) throws IOException;

    void write(Writer writer) throws IOException;
}
