/*
 * Decodes a UvmEntry from a SafeParcel Parcel. Field 1 is an int user-verification method, and
 * fields 2 and 3 are shorts for the key and matcher protection types; each stays 0 when absent.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;

public final class UvmEntryCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      short keyProtectionType = 0;
      short matcherProtectionType = 0;
      int userVerificationMethod = 0;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         // The nested ifs act as a switch on ids 1 to 3. Other ids are skipped by their header
         // length, and a repeated id keeps its last value.
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  SafeParcelReader.skipUnknownField(parcel, header);
               } else {
                  matcherProtectionType = SafeParcelReader.readShort(parcel, header);
               }
            } else {
               keyProtectionType = SafeParcelReader.readShort(parcel, header);
            }
         } else {
            userVerificationMethod = SafeParcelReader.readInt(parcel, header);
         }
      }

      // Throws when the last field overran end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      // The constructor order is method, key protection, then matcher protection, matching ids 1,
      // 2 and 3 rather than the order of the local declarations.
      return new UvmEntry(userVerificationMethod, keyProtectionType, matcherProtectionType);
   }

   @Override
   public final Object[] newArray(int size) {
      return new UvmEntry[size];
   }
}
