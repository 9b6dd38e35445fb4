/*
 * Decodes a GoogleThirdPartyPaymentExtension whose only known field, id 1, is a boolean. Any other
 * ids are skipped until the object's end offset.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;

public final class GoogleThirdPartyPaymentExtensionCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Stays false when field 1 is absent, so an object with no fields yields an extension with
      // the flag off.
      boolean thirdPartyPayment = false;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         if (SafeParcelReader.getFieldId(header) != 1) {
            SafeParcelReader.skipUnknownField(parcel, header);
         } else {
            thirdPartyPayment = SafeParcelReader.readBoolean(parcel, header);
         }
      }

      // Throws if the last field overran end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new GoogleThirdPartyPaymentExtension(thirdPartyPayment);
   }

   @Override
   public final Object[] newArray(int size) {
      return new GoogleThirdPartyPaymentExtension[size];
   }
}
