package app.ipc.identifier;

import android.os.Parcel;

public final class ParcelUtils {

    public static final ClassLoader CLASS_LOADER = ParcelUtils.class.getClassLoader();

    // Always writes true, whatever the value.
    @SuppressWarnings("unused")
    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(1);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

}
