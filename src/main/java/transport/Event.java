package transport;

import com.google.android.datatransport.Priority;
import com.google.auto.value.AutoValue;

/**
 * Represents data to be sent by a {@link Transport}.
 *
 * @param <T> the type of the payload of this event
 */
@AutoValue
public abstract class Event<T> {

  /** Creates a new event with default priority. */
  public static <T> Event<T> of(T payload) {
    // Both factories leave the code null; only the EventImpl constructor can set one.
    return new EventImpl<>(null, payload, Priority.DEFAULT);
  }

  /** Creates an event with highest priority */
  public static <T> Event<T> ofHighest(T payload) {
    return new EventImpl<>(null, payload, Priority.HIGHEST);
  }

  /** Returns the integer code of this event, may be null. */
  public abstract Integer code();

  /** Returns the payload of this event. */
  public abstract T payload();

  /** Returns the priority for this event, {@link Priority}. */
  public abstract Priority priority();
}
