/*
 * Rebuilds a zbu from a parcel by reading entries until the end position from Mp$$p$, keeping the
 * Credential found under id 1 and passing other ids to qPMMq.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth_api.zbu;

public final class CredentialResponseCreator implements Parcelable.Creator<zbu> {

  @Override
  public final zbu createFromParcel(Parcel parcel) {
    int length = SafeParcelReader.Mp$$p$(parcel);
    Credential credential = null;
    while (parcel.dataPosition() < length) {
      int param = SafeParcelReader.q$$$Mp(parcel);
      int id = SafeParcelReader.MqqM(param);
      if (id != 1) {
        SafeParcelReader.qPMMq(parcel, param);
      } else {
        credential = SafeParcelReader.pMMp(parcel, param, Credential.CREATOR);
      }
    }
    SafeParcelReader.$P$$(parcel, length);
    // The zbu is built even when no id 1 entry appeared, so credential may be null.
    return new zbu(credential);
  }

  @Override
  public final zbu[] newArray(int size) {
    return new zbu[size];
  }
}
