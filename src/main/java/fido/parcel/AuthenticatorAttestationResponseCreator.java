/*
 * Decodes an AuthenticatorAttestationResponse from a SafeParcel Parcel by walking field headers up
 * to the object's end offset. Ids 2 to 5 map to the key handle, client data JSON, attestation
 * object and transports.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;

public final class AuthenticatorAttestationResponseCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String[] transports = null;
      byte[] clientDataJson = null;
      byte[] attestationObject = null;
      byte[] keyHandle = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         // The nested ifs act as a switch on the field id. Any id other than 2 to 5, including id
         // 1, is skipped by the size in its header, so later fields stay aligned.
         if (fieldId != 2) {
            if (fieldId != 3) {
               if (fieldId != 4) {
                  if (fieldId != 5) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                  } else {
                     transports = SafeParcelReader.createStringArray(parcel, header);
                  }
               } else {
                  attestationObject = SafeParcelReader.createByteArray(parcel, header);
               }
            } else {
               clientDataJson = SafeParcelReader.createByteArray(parcel, header);
            }
         } else {
            keyHandle = SafeParcelReader.createByteArray(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      // The constructor order (keyHandle, clientDataJson, attestationObject, transports) differs
      // from the wire order, where transports is field 5 and keyHandle field 2. Keep both in step
      // when adding fields.
      return new AuthenticatorAttestationResponse(keyHandle, clientDataJson, attestationObject, transports);
   }

   @Override
   public final Object[] newArray(int size) {
      return new AuthenticatorAttestationResponse[size];
   }
}
