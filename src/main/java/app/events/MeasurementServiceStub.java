/*
 * Server side of the measurement service Binder interface. Each incoming transaction code selects
 * one operation, whose arguments are read from the request parcel in a fixed order and passed to
 * an implementation method, with any result written to the reply. Subclasses supply the
 * operations. The descriptor given to the base class matches the one MeasurementServiceClient uses
 * to look up a local instance, so a caller in the same process gets this object directly instead
 * of a proxy.
 */
package app.events;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbw;
import com.google.android.gms.internal.measurement.zzbx;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzp;

import java.util.List;

public abstract class MeasurementServiceStub extends zzbx implements EventTarget {
    public MeasurementServiceStub() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    /**
     * These three abstract methods back codes 5, 7 and 13; the other operations the switch calls
     * are not declared in this class.
     */
    public abstract void logEventForPackage(zzbh event, String packageName, String origin) throws RemoteException;

    public abstract List getUserProperties(zzp app, boolean includeAll) throws RemoteException;

    public abstract void setConditionalPropertyDirect(zzaf conditional) throws RemoteException;

    /**
     * Returns true for each handled code after writing the reply; any other code, including 3 and
     * 8, returns false having read and written nothing. Within a case, reads must follow the order
     * in which the sender wrote the arguments, or values shift into the wrong fields.
     */
    @Override // com.google.android.gms.internal.measurement.zzbx
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (i) {
            case 1: {
                zzbh event = (zzbh) zzbw.zza(parcel, zzbh.CREATOR);
                zzp app = (zzp) zzbw.zza(parcel, zzp.CREATOR);
                // Called once every argument has been read, before the operation runs.
                zzbw.zzb(parcel);
                logEvent(event, app);
                // The no-exception marker must precede any result so the caller can read the
                // status before the payload; an exception thrown by the operation leaves this line
                // unreached.
                parcel2.writeNoException();
                return true;
            }
            case 2: {
                zzok property = (zzok) zzbw.zza(parcel, zzok.CREATOR);
                zzp app = (zzp) zzbw.zza(parcel, zzp.CREATOR);
                zzbw.zzb(parcel);
                setUserProperty(property, app);
                parcel2.writeNoException();
                return true;
            }
            case 4: {
                zzp app = (zzp) zzbw.zza(parcel, zzp.CREATOR);
                zzbw.zzb(parcel);
                beginSession(app);
                parcel2.writeNoException();
                return true;
            }
            case 5: {
                zzbh event = (zzbh) zzbw.zza(parcel, zzbh.CREATOR);
                // Two strings follow the event: the package name first, then the origin.
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                zzbw.zzb(parcel);
                logEventForPackage(event, readString, readString2);
                parcel2.writeNoException();
                return true;
            }
            case 6: {
                zzp app = (zzp) zzbw.zza(parcel, zzp.CREATOR);
                zzbw.zzb(parcel);
                startUpload(app);
                parcel2.writeNoException();
                return true;
            }
            case 7: {
                zzp app = (zzp) zzbw.zza(parcel, zzp.CREATOR);
                // The flag is read after the app info; for code 14 the flag comes before it, so
                // the order differs per code.
                boolean flag = zzbw.zzc(parcel);
                zzbw.zzb(parcel);
                List properties = getUserProperties(app, flag);
                parcel2.writeNoException();
                // writeTypedList writes a count and then each element, or -1 for a null list.
                parcel2.writeTypedList(properties);
                return true;
            }
            case 9: {
                zzbh event = (zzbh) zzbw.zza(parcel, zzbh.CREATOR);
                String readString = parcel.readString();
                zzbw.zzb(parcel);
                byte[] bytes = logEventAndBundle(event, readString);
                parcel2.writeNoException();
                // The bytes go out as a length-prefixed array; a null array is written as length
                // -1.
                parcel2.writeByteArray(bytes);
                return true;
            }
            case 10: {
                // This code carries only primitives and strings, a long followed by three strings,
                // with no parcelable argument.
                long readLong = parcel.readLong();
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                zzbw.zzb(parcel);
                recordEventTime(readLong, readString, readString2, readString3);
                parcel2.writeNoException();
                return true;
            }
            case 11: {
                zzp app = (zzp) zzbw.zza(parcel, zzp.CREATOR);
                zzbw.zzb(parcel);
                String instanceId = getAppInstanceId(app);
                parcel2.writeNoException();
                // A null instance ID is written as a null string.
                parcel2.writeString(instanceId);
                return true;
            }
            case 12: {
                zzaf conditional = (zzaf) zzbw.zza(parcel, zzaf.CREATOR);
                zzp app = (zzp) zzbw.zza(parcel, zzp.CREATOR);
                zzbw.zzb(parcel);
                addConditionalUserProperty(conditional, app);
                parcel2.writeNoException();
                return true;
            }
            // Unlike code 12, no app info is read; the conditional property alone goes to the
            // abstract setConditionalPropertyDirect.
            case 13: {
                zzaf conditional = (zzaf) zzbw.zza(parcel, zzaf.CREATOR);
                zzbw.zzb(parcel);
                setConditionalPropertyDirect(conditional);
                parcel2.writeNoException();
                return true;
            }
            case 14: {
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                boolean flag = zzbw.zzc(parcel);
                // Here the app info is read last, after both strings and the flag.
                zzp app = (zzp) zzbw.zza(parcel, zzp.CREATOR);
                zzbw.zzb(parcel);
                List properties = getUserPropertiesForPackage(readString, readString2, flag, app);
                parcel2.writeNoException();
                parcel2.writeTypedList(properties);
                return true;
            }
            case 15: {
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                boolean flag = zzbw.zzc(parcel);
                zzbw.zzb(parcel);
                // Same method name as the call in code 7, but this is the overload taking three
                // strings and a flag.
                List properties = getUserProperties(readString, readString2, readString3, flag);
                parcel2.writeNoException();
                parcel2.writeTypedList(properties);
                return true;
            }
            case 16: {
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                zzp app = (zzp) zzbw.zza(parcel, zzp.CREATOR);
                zzbw.zzb(parcel);
                // Conditional properties use the same reply shape as user properties: the marker,
                // then a typed list.
                List conditionals = getConditionalUserProperties(readString, readString2, app);
                parcel2.writeNoException();
                parcel2.writeTypedList(conditionals);
                return true;
            }
            case 17: {
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                zzbw.zzb(parcel);
                List conditionals = getConditionalUserPropertiesForApp(readString, readString2, readString3);
                parcel2.writeNoException();
                parcel2.writeTypedList(conditionals);
                return true;
            }
            case 18: {
                zzp app = (zzp) zzbw.zza(parcel, zzp.CREATOR);
                zzbw.zzb(parcel);
                resetData(app);
                parcel2.writeNoException();
                return true;
            }
            case 19: {
                // The Bundle of default parameters comes before the app info.
                Bundle bundle = (Bundle) zzbw.zza(parcel, Bundle.CREATOR);
                zzp app = (zzp) zzbw.zza(parcel, zzp.CREATOR);
                zzbw.zzb(parcel);
                setDefaultEventParameters(bundle, app);
                parcel2.writeNoException();
                return true;
            }
            case 20: {
                zzp app = (zzp) zzbw.zza(parcel, zzp.CREATOR);
                zzbw.zzb(parcel);
                registerApp(app);
                parcel2.writeNoException();
                return true;
            }
            default:
                return false;
        }
    }
}
