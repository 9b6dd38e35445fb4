package tasks;

/**
 * Holds the current {@link Executor2}, a no-op one by default.
 */
public final class Executors2 {
  public static final Executor2 NO_OP = new NoOpExecutor(null);
  /**
   * Volatile so that a replaced delegate is seen by all threads without locking.
   */
  public static volatile Executor2 delegate = NO_OP;

  /**
   * Returns the current executor.
   * @return The current executor.
   */
  public static Executor2 getDelegate() {
    return delegate;
  }
}
