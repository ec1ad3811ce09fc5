/*
 * Adapts a core layout graph writer to LayoutGraphWriter. Each of the three write overloads,
 * taking a file name, a File or a Writer, passes its argument unchanged to the matching delegate
 * overload. Any IOException propagates to the caller.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraphWriter;

import java.io.File;
import java.io.IOException;
import java.io.Writer;

import engine.layout.CoreLayoutGraphWriter;

public class LayoutGraphWriterImpl extends GraphBase implements LayoutGraphWriter
{
  private final CoreLayoutGraphWriter _delegee;

  public LayoutGraphWriterImpl(final CoreLayoutGraphWriter delegee){
    super(delegee);
    this._delegee = delegee;
  }

  public void write(String _fileName) throws IOException {
    _delegee.write(_fileName);
  }

  public void write(File _file) throws IOException {
    _delegee.write(_file);
  }

  public void write(Writer _writer) throws IOException {
    _delegee.write(_writer);
  }
}
