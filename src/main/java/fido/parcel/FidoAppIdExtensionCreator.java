/*
 * Reads a FidoAppIdExtension from a SafeParcel-encoded Parcel. Only field 2 is read, as a String.
 * Every other id, including 1, is skipped, and the String is passed to the constructor.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;

public final class FidoAppIdExtensionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 2 never appears, so the constructor can receive null.
        String appId = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The expected id is 2, not 1: a value written under id 1 would be skipped here and
            // leave appId null.
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                appId = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FidoAppIdExtension(appId);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FidoAppIdExtension[i];
    }
}
