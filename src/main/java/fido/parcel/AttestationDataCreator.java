/*
 * Rebuilds a zzq from a SafeParcel-encoded Parcel. validateObjectHeader yields the end offset, and
 * the loop dispatches each field header by its id. The collected long and three byte arrays then
 * go to the zzq constructor, and newArray supplies typed arrays for the Parcelable framework.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.zzq;

public final class AttestationDataCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // end is the absolute data position where this object's payload stops, and every field read
      // must finish at or before it.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      long longValue = 0L;
      byte[] firstBytes = null;
      byte[] secondBytes = null;
      byte[] thirdBytes = null;

      // Fields may come in any order. A repeated id overwrites the earlier value, and an absent id
      // leaves its local at 0L or null.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch (SafeParcelReader.getFieldId(header)) {
            case 1:
               longValue = SafeParcelReader.readLong(parcel, header);
               break;
            case 2:
               firstBytes = SafeParcelReader.createByteArray(parcel, header);
               break;
            case 3:
               secondBytes = SafeParcelReader.createByteArray(parcel, header);
               break;
            case 4:
               thirdBytes = SafeParcelReader.createByteArray(parcel, header);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // The loop exits only once the position reaches or passes end, so this check catches a last
      // field whose declared size ran past the object.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new zzq(longValue, firstBytes, secondBytes, thirdBytes);
   }

   @Override
   public final Object[] newArray(int size) {
      // Allocates an array of nulls that the framework fills element by element.
      return new zzq[size];
   }
}
