/*
 * Reads a TokenBinding from a SafeParcel Parcel, taking two string fields, status and id, and
 * skipping all other ids.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

public final class TokenBindingCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      String id = null;
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String status = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         // Field 2 is the status and field 3 the id, so the locals are declared in the opposite
         // order to the ids.
         if (fieldId != 2) {
            if (fieldId != 3) {
               SafeParcelReader.skipUnknownField(parcel, header);
            } else {
               id = SafeParcelReader.createString(parcel, header);
            }
         } else {
            status = SafeParcelReader.createString(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      // The constructor takes status first, then id, matching ids 2 and 3. Either is null when its
      // field is absent.
      return new TokenBinding(status, id);
   }

   @Override
   public final Object[] newArray(int size) {
      return new TokenBinding[size];
   }
}
