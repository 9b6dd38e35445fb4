/*
 * Rebuilds a SignInConfiguration from a safe-parcel stream. The object header gives the end
 * offset, and each field header is then read in turn and routed by its id. The two values found go
 * to the constructor only after the stream is checked to stop exactly at that end. newArray backs
 * Parcelable array creation with the concrete type.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        GoogleSignInOptions googleSignInOptions = null;
        // The returned value is the data position where this object's fields stop, so the loop
        // below never reads into a following object.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Only field ids 2 (String) and 5 (options) are read; others are skipped and left at
            // null.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    googleSignInOptions = SafeParcelReader.createParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Ensures the parser ended exactly at the object boundary.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Either argument is null when its field was absent from the stream. If a field id appears
        // twice, the later value wins.
        return new SignInConfiguration(str, googleSignInOptions);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInConfiguration[size];
    }
}
