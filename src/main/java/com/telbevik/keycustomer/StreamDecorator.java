/*
 * Serializable base whose subclasses wrap a byte stream or a character writer, using a shared
 * DecorateContext.
 */
package com.telbevik.keycustomer;

import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public abstract class StreamDecorator implements Serializable {
  public abstract OutputStream decorate(DecorateContext ctx, OutputStream out);
  
  public abstract Writer decorate(DecorateContext ctx, Writer out);
}
