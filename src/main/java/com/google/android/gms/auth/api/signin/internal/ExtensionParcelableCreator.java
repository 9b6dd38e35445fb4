/*
 * Rebuilds a GoogleSignInOptionsExtensionParcelable from a SafeParcel-format parcel. Two int
 * fields and a Bundle are read by field id, in whatever order they appear, and then passed to the
 * constructor. newArray supplies typed arrays when Parcelables are read as arrays.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * The raw Creator type makes createFromParcel return Object, so callers cast the result.
 */
public final class ExtensionParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the end offset; the loop reads fields until that
        // offset.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        int firstValue = 0;
        int secondValue = 0;
        // Each pass reads one field header, so a field that appears twice keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field ids 1 and 2 are ints and 3 is a Bundle; unknown ids are skipped so newer
            // writers stay readable.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Missing fields keep their defaults: 0 for both ints and null for the bundle.
        return new GoogleSignInOptionsExtensionParcelable(firstValue, secondValue, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested size, typed to the concrete class.
        return new GoogleSignInOptionsExtensionParcelable[size];
    }
}
