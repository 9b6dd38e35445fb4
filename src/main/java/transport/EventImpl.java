/*
 * Concrete event that holds an optional integer code, a required payload and a required priority
 * in final fields. It gives value-based equality, hashing and a readable string form over all
 * three fields.
 */
package transport;

import com.google.android.datatransport.Priority;

public final class EventImpl<T> extends Event<T> {

  public final Integer code;
  public final T payload;
  public final Priority priority;

  public EventImpl(
      Integer code,
      T payload,
      Priority priority) {
    this.code = code;
    // Payload and priority are rejected when null, but code may be null, and equals, hashCode and
    // toString all allow for that.
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
  }

  @Override
  public Integer code() {
    return code;
  }

  @Override
  public T payload() {
    return payload;
  }

  @Override
  public Priority priority() {
    return priority;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Event is compared through its accessors, so another Event implementation with equal
    // values also counts as equal.
    if (o instanceof Event) {
      Event<?> that = (Event<?>) o;
      return ((this.code == null) ? (that.code() == null) : this.code.equals(that.code()))
           && (this.payload.equals(that.payload()))
           && (this.priority.equals(that.priority()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in a fixed order with multiplier 1000003, and a null code adds 0: starting
    // from 1, the first step gives 1000003, and XOR with 0 leaves it unchanged.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : code.hashCode();
    h$ *= 1000003;
    h$ ^= payload.hashCode();
    h$ *= 1000003;
    h$ ^= priority.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "Event{"
        + "code=" + code + ", "
        + "payload=" + payload + ", "
        + "priority=" + priority
        + "}";
  }

}
