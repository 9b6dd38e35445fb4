/*
 * Helpers for binder parcels: reading a parcelable that may be absent, and writing an interface
 * that may be null.
 */
package app.smsretriever;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static final ClassLoader CLASS_LOADER = ParcelUtils.class.getClassLoader();

    public ParcelUtils() {

    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // A leading zero int marks an absent object, and any other value means the creator's
        // fields follow.
        if (parcel.readInt() == 0) {
            return null;
        } else {
            return creator.createFromParcel(parcel);
        }
    }

    public static void writeInterface(Parcel parcel, IInterface iInterface) {
        if (iInterface == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(iInterface.asBinder());
        }
    }
}
