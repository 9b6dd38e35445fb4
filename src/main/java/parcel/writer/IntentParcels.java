/*
 * Carries SafeParcelable objects inside Intent extras as raw Parcel bytes. toBytes has the object
 * write itself into a fresh Parcel and returns the marshalled bytes, and fromBytes unmarshals
 * bytes into a Parcel and rebuilds the object through its Creator. putSafeParcelableExtra and
 * getSafeParcelableExtra pair these with byte-array extras, while the list reader expects a
 * serializable ArrayList of such byte arrays. Each obtained Parcel is recycled once its data has
 * been copied out or read.
 */
package parcel.writer;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;

public final class IntentParcels {

    @Deprecated
    public static <T extends SafeParcelable> ArrayList<T> getSafeParcelableArrayListExtra(@NonNull Intent intent, @NonNull String key, @NonNull Parcelable.Creator<T> creator) {
        // A missing extra gives null, which is returned as is rather than as an empty list.
        ArrayList arrayList = (ArrayList<byte[]>) intent.getSerializableExtra(key);
        if (arrayList == null) {
            return null;
        }
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        for (int i = 0; i < arrayList.size(); i++) {
            // Each element is one object's bytes as produced by toBytes, rebuilt in the same
            // order.
            arrayList2.add(fromBytes((byte[]) arrayList.get(i), creator));
        }
        return arrayList2;
    }

    @NonNull
    public static <T extends SafeParcelable> T fromBytes(@NonNull byte[] data, @NonNull Parcelable.Creator<T> creator) {
        // The creator must not be null.
        Preconditions.checkNotNull(creator);
        Parcel obtain = Parcel.obtain();
        obtain.unmarshall(data, 0, data.length);
        // Rewinds so the Creator reads from the first byte of the unmarshalled data.
        obtain.setDataPosition(0);
        T createFromParcel = creator.createFromParcel(obtain);
        obtain.recycle();
        return createFromParcel;
    }


    public static <T extends SafeParcelable> T getSafeParcelableExtra(@NonNull Intent intent, @NonNull String key, @NonNull Parcelable.Creator<T> creator) {
        byte[] byteArrayExtra = intent.getByteArrayExtra(key);
        if (byteArrayExtra == null) {
            return null;
        }
        return (T) fromBytes(byteArrayExtra, creator);
    }


    @NonNull
    public static <T extends SafeParcelable> byte[] toBytes(@NonNull T object) {

        Parcel obtain = Parcel.obtain();

        object.writeToParcel(obtain, 0);
        // marshall returns a copy of the written bytes, so the array stays valid after the Parcel
        // is recycled.
        byte[] marshall = obtain.marshall();

        obtain.recycle();
        return marshall;
    }


    public static <T extends SafeParcelable> void putSafeParcelableExtra(@NonNull T object, @NonNull Intent intent, @NonNull String name) {
        // Stores the bytes as a byte-array extra, which getSafeParcelableExtra reads back with the
        // same key and the type's Creator.
        intent.putExtra(name, toBytes(object));
    }
}
