/*
 * Closeable base type whose close method does nothing.
 */
package tasks;

import java.io.Closeable;

public class Resource implements Closeable {
  @Override
  public void close() {}
}
