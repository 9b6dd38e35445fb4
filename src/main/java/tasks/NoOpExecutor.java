package tasks;

/** An executor that does nothing.  */
public final class NoOpExecutor implements Executor2 {

  /**
   * The options argument is ignored and may be null.
   */
  public NoOpExecutor(Options options) {}
}
