package tasks;

import java.io.Closeable;

/**
 * A marker closeable; closing it does nothing.
 */
public final class Lease implements Closeable {
  public Lease(boolean isEmpty, ResourceWrapper resourcesToBeClosed) {}

  /**
   * The single shared lease instance.
   */
  public static final Lease EMPTY = new Lease(false, null);

  /**
   * Returns a lease marker.
   * @param isInitialLease ignored
   * @param resource ignored
   * @return The shared {@link #EMPTY} lease
   */
  public static Lease create(boolean isInitialLease, Placeholder resource) {
    // Arguments are ignored and no new instance is made, so every lease created here is the same
    // object.
    return EMPTY;
  }

  @Override
  public final void close() {

  }
}
