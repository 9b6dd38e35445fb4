/*
 * Rebuilds PublicKeyCredentialCreationOptions from a SafeParcel Parcel, collecting eleven fields
 * (ids 2 to 12) into locals and passing them to the constructor in id order. Nested entities,
 * typed lists, the token binding and the extensions are decoded by their own CREATORs through
 * SafeParcelReader. The timeout and the request id are read as boxed values, so a missing field
 * stays null rather than 0.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

import java.util.ArrayList;

public final class PublicKeyCredentialCreationOptionsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      PublicKeyCredentialRpEntity rp = null;
      PublicKeyCredentialUserEntity user = null;
      byte[] challenge = null;
      // Raw ArrayList filled by createTypedList with PublicKeyCredentialParameters elements. Field
      // 7 fills excludeList the same way with descriptors.
      ArrayList parameters = null;
      // Boxed, so a missing field 6 can be told apart from a timeout of 0.0.
      Double timeoutSeconds = null;
      ArrayList excludeList = null;
      AuthenticatorSelectionCriteria selectionCriteria = null;
      // Boxed for the same reason as the timeout: an absent field 9 stays null instead of 0.
      Integer requestId = null;
      TokenBinding tokenBinding = null;
      String attestation = null;
      AuthenticationExtensions extensions = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         // Ids map in sequence: 2 rp, 3 user, 4 challenge, 5 parameters, 6 timeout, 7 exclude
         // list, 8 selection criteria, 9 request id, 10 token binding, 11 attestation string and
         // 12 extensions. Id 1 and anything above 12 fall to default.
         switch (SafeParcelReader.getFieldId(header)) {
            case 2:
               rp = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
               break;
            case 3:
               user = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
               break;
            case 4:
               challenge = SafeParcelReader.createByteArray(parcel, header);
               break;
            case 5:
               parameters = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialParameters.CREATOR);
               break;
            case 6:
               timeoutSeconds = SafeParcelReader.readDoubleObject(parcel, header);
               break;
            case 7:
               excludeList = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
               break;
            case 8:
               selectionCriteria = SafeParcelReader.createParcelable(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
               break;
            case 9:
               requestId = SafeParcelReader.readIntegerObject(parcel, header);
               break;
            case 10:
               tokenBinding = SafeParcelReader.createParcelable(parcel, header, TokenBinding.CREATOR);
               break;
            case 11:
               attestation = SafeParcelReader.createString(parcel, header);
               break;
            case 12:
               extensions = SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensions.CREATOR);
               break;
            default:
               // Skipping uses the size from the field's header, so a field with id 13 or higher
               // from the writer does not break this reader.
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Throws when the last field read ran past end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      // The constructor argument order mirrors ids 2 to 12. Adding a field means extending both
      // the switch and this call.
      return new PublicKeyCredentialCreationOptions(rp, user, challenge, parameters, timeoutSeconds, excludeList, selectionCriteria, requestId, tokenBinding, attestation, extensions);
   }

   @Override
   public final Object[] newArray(int size) {
      return new PublicKeyCredentialCreationOptions[size];
   }
}
