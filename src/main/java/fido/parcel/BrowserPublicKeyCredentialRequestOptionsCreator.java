/*
 * Decodes BrowserPublicKeyCredentialRequestOptions from a SafeParcel Parcel. The nested request
 * options and origin Uri are handed to their own CREATORs through SafeParcelReader, so this class
 * handles only the outer layout of ids 2, 3 and 4 before calling the constructor.
 */
package fido.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;

public final class BrowserPublicKeyCredentialRequestOptionsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      Uri origin = null;
      byte[] clientDataHash = null;
      PublicKeyCredentialRequestOptions options = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         // Id 2 holds the request options, 3 the origin and 4 the client data hash. Anything else
         // is skipped, and a missing field leaves its local null.
         if (fieldId != 2) {
            if (fieldId != 3) {
               if (fieldId != 4) {
                  SafeParcelReader.skipUnknownField(parcel, header);
               } else {
                  clientDataHash = SafeParcelReader.createByteArray(parcel, header);
               }
            } else {
               // Uri.CREATOR parses the nested payload found inside this field.
               origin = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
            }
         } else {
            options = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialRequestOptions.CREATOR);
         }
      }

      // Throws if the last field read overran end, which the loop condition alone would not
      // report.
      SafeParcelReader.ensureAtEnd(parcel, end);
      // The constructor order matches ids 2, 3 and 4, even though the locals are declared in a
      // different order.
      return new BrowserPublicKeyCredentialRequestOptions(options, origin, clientDataHash);
   }

   @Override
   public final Object[] newArray(int size) {
      return new BrowserPublicKeyCredentialRequestOptions[size];
   }
}
