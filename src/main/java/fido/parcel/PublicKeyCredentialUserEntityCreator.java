/*
 * Decodes a PublicKeyCredentialUserEntity from a SafeParcel Parcel. Ids 2 to 5 carry the user id
 * bytes and three strings (name, icon, displayName), which are read until the object's end offset
 * and then passed to the constructor in id order.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;

public final class PublicKeyCredentialUserEntityCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      byte[] id = null;
      String name = null;
      String icon = null;
      String displayName = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         // The nested ifs form a switch on ids 2 to 5. Any other id is skipped by its encoded
         // length, and an absent id leaves its local null.
         if (fieldId != 2) {
            if (fieldId != 3) {
               if (fieldId != 4) {
                  if (fieldId != 5) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                  } else {
                     displayName = SafeParcelReader.createString(parcel, header);
                  }
               } else {
                  icon = SafeParcelReader.createString(parcel, header);
               }
            } else {
               name = SafeParcelReader.createString(parcel, header);
            }
         } else {
            // Field 2 is raw bytes rather than a string, unlike the other three fields.
            id = SafeParcelReader.createByteArray(parcel, header);
         }
      }

      // Throws if the final field ran past end, which the loop condition alone would not report.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new PublicKeyCredentialUserEntity(id, name, icon, displayName);
   }

   @Override
   public final Object[] newArray(int size) {
      return new PublicKeyCredentialUserEntity[size];
   }
}
