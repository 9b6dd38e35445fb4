/*
 * Converts an input of type T into a result of type U.
 */
package transport;

public interface Transformer<T, U> {
  U apply(T input);
}
