/*
 * Rebuilds a zbp for the Parcelable machinery: createFromParcel walks the parcel entries up to the
 * position returned by Mp$$p$, keeps the Credential from any entry whose MqqM value is 1, and
 * hands every other entry to qPMMq.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth_api.zbp;

/** Creates {@link zbp}s holding a {@link Credential} from a parcel. */
public final class CredentialCreator implements Parcelable.Creator<zbp> {

  @Override
  public final zbp createFromParcel(Parcel parcel) {
    int length = SafeParcelReader.Mp$$p$(parcel);
    Credential credential = null;
    while (parcel.dataPosition() < length) {
      int param = SafeParcelReader.q$$$Mp(parcel);
      if (SafeParcelReader.MqqM(param) != 1) {
        SafeParcelReader.qPMMq(parcel, param);
      } else {
        // A later entry with value 1 overwrites an earlier one; with none, the zbp gets a null
        // Credential.
        credential = SafeParcelReader.pMMp(parcel, param, Credential.CREATOR);
      }
    }
    SafeParcelReader.$P$$(parcel, length);
    return new zbp(credential);
  }

  @Override
  public final zbp[] newArray(int size) {
    return new zbp[size];
  }
}
