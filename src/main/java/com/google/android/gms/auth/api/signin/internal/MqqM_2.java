package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MqqM_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        GoogleSignInOptions googleSignInOptions = null;
        int end = SafeParcelReader.Mp$$p$(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.q$$$Mp(parcel);
            // Only field ids 2 (String) and 5 (options) are read; others are skipped and left at
            // null.
            switch (SafeParcelReader.MqqM(header)) {
                case 2:
                    str = SafeParcelReader.P$qqq(parcel, header);
                    break;
                case 5:
                    googleSignInOptions = SafeParcelReader.pMMp(parcel, header, GoogleSignInOptions.CREATOR);
                    break;
                default:
                    SafeParcelReader.qPMMq(parcel, header);
                    break;
            }
        }
        // Ensures the parser ended exactly at the object boundary.
        SafeParcelReader.$P$$(parcel, end);
        return new SignInConfiguration(str, googleSignInOptions);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInConfiguration[size];
    }
}
