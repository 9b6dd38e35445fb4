/*
 * Callback invoked with the exception that made an operation fail.
 */
package transport;

public interface ExceptionCallback {
  void onError(Exception error);
}
