/*
 * Reads a PublicKeyCredentialParameters from a SafeParcel-encoded Parcel. Field 2 is read as a
 * String and field 3 as a boxed Integer. All other ids, including 1, are skipped. The two values
 * go to the constructor, with the String first.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;

public final class PublicKeyCredentialParametersCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = SafeParcelReader.validateObjectHeader(parcel);
        String stringValue = null;
        // Boxed so that a missing field 3 reaches the constructor as null rather than as 0.
        Integer integerValue = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Nested ifs dispatch on the id: 2 goes to the outer else, 3 to the inner else, and
            // anything else is skipped by its recorded size.
            if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    // readIntegerObject returns an Integer, keeping the null-versus-zero
                    // distinction the boxed local relies on.
                    integerValue = SafeParcelReader.readIntegerObject(parcel, header);
                }
            } else {
                stringValue = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws unless the loop finished exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PublicKeyCredentialParameters(stringValue, integerValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PublicKeyCredentialParameters[i];
    }
}
