package transport;

import androidx.annotation.NonNull;

/**
 * A class which represents an encoding for payload data.
 *
 * <p>Encoding instances are immutable, and capable of being compared for equality. Two encodings
 * with the same name are considered equal.
 */
public final class Encoding {
  public final String name;

  public Encoding(@NonNull String name) {
    if (name == null) {
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }

  /**
   * Create an {@link Encoding} instance with the given name.
   *
   * @param name - the name of the encoding
   * @return A new encoding instance.
   */
  public static Encoding of(@NonNull String name) {
    return new Encoding(name);
  }

  /**
   * Gets the name of this encoding.
   *
   * @return The name of this encoding.
   */
  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Encoding)) {
      return false;
    }
    // Equality and hashCode depend only on name, so encodings with equal names are interchangeable
    // as map keys.
    return name.equals(((Encoding) other).name);
  }

  @Override
  public int hashCode() {
    return 1000003 ^ name.hashCode();
  }

  @NonNull
  @Override
  public String toString() {
    return "Encoding{name=\"" + name + "\"}";
  }
}
