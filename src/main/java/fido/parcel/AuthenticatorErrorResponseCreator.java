/*
 * Reads an AuthenticatorErrorResponse from a SafeParcel Parcel. Field 2 is the error code, field 3
 * a string and field 4 a further int; each stays 0 or null when missing, and all three then go to
 * the constructor.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;

public final class AuthenticatorErrorResponseCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String s = null;
      int value = 0;
      int errorCode = 0;
      // Fields are read until the position reaches end. A repeated id keeps its last value.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
            case 2: {
               errorCode = SafeParcelReader.readInt(parcel, header);
               break;
            } 
            case 3: {
               s = SafeParcelReader.createString(parcel, header);
               break;
            } 
            case 4: {
               value = SafeParcelReader.readInt(parcel, header);
               break;
            } 
            default: {
               // Unknown ids are skipped using the length in their header, so they do not disturb
               // the known fields after them.
               SafeParcelReader.skipUnknownField(parcel, header);
            }
         }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      // The argument order errorCode, s, value follows ids 2, 3 and 4.
      return new AuthenticatorErrorResponse(errorCode, s, value);
   }

   @Override
   public final Object[] newArray(int size) {
      return new AuthenticatorErrorResponse[size];
   }
}
