/*
 * Builds a transport from a name, payload type, encoding and payload-to-bytes transformer.
 */
package transport;

public interface TransportFactory {
  <T> Transport<T> newTransport(String name, Class<T> type, Encoding encoding, Transformer<T, byte[]> transformer);
}
