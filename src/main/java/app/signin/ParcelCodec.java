/*
 * Static helpers that keep both ends of a sign-in binder call reading and writing values in the
 * same layout. writeTypedObject and readTypedObject form a pair around a presence int.
 * writeStrongInterface sends an interface as its binder. enforceNoDataAvail is called after the
 * last read to check that nothing was left over.
 */
package app.signin;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes the values of the sign-in binder calls: a typed object is a presence int (0 for
 * null, 1 otherwise) followed by the object, an interface is written as its binder.
 */
public final class ParcelCodec {

  private ParcelCodec() {}

  /** Reads an object written by {@link #writeTypedObject}; null when it was written as absent. */
  public static <T extends Parcelable> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
    if (parcel.readInt() == 0) {
      return null;
    }
    // The creator then reads exactly the fields writeToParcel wrote, so a reader and writer out of
    // step misread everything after this point.
    return creator.createFromParcel(parcel);
  }

  /** Writes the presence marker, then the object's own fields. */
  public static void writeTypedObject(Parcel parcel, Parcelable value) {
    if (value == null) {
      parcel.writeInt(0);
      return;
    }
    parcel.writeInt(1);
    value.writeToParcel(parcel, 0);
  }

  /** A null interface goes as a null binder, so the other side reads null back. */
  public static void writeStrongInterface(Parcel parcel, IInterface value) {
    parcel.writeStrongBinder(value == null ? null : value.asBinder());
  }

  /** Fails when the sender wrote more than was read: the two sides disagree on the call. */
  public static void enforceNoDataAvail(Parcel parcel) {
    int unread = parcel.dataAvail();
    if (unread > 0) {
      throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
    }
  }
}
