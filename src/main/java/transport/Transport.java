/*
 * Sends events, optionally reporting failures to an exception callback.
 */
package transport;

public interface Transport<T> {

  void send(Event<T> payload, ExceptionCallback errorCallback);

  void send(Event<T> payload);
}
