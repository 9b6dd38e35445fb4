package app.events;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.M$Mqq_2;
import com.google.android.gms.internal.measurement.pPMM_2;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzlk;
import com.google.android.gms.measurement.internal.zzq;

import java.util.List;

/**
 * Binder stub that decodes incoming measurement service calls and dispatches them to the
 * EventTarget methods.
 */
public abstract class MeasurementServiceStub extends pPMM_2 implements EventTarget {
    public MeasurementServiceStub() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override // com.google.android.gms.internal.measurement.pPMM_2
    public final boolean $pPq$(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Transaction codes are part of the wire protocol with remote callers and must not be
        // renumbered; codes 3 and 8 are unhandled.
        switch (i) {
            case 1: {
                zzau event = (zzau) M$Mqq_2.M$qP(parcel, zzau.CREATOR);
                zzq app = (zzq) M$Mqq_2.M$qP(parcel, zzq.CREATOR);
                // Called after reading all arguments, before the call is dispatched.
                M$Mqq_2.$ppMMP(parcel);
                logEvent(event, app);
                // The no-exception marker must be written before any return value, or the caller's
                // reply parsing breaks.
                parcel2.writeNoException();
                return true;
            }
            case 2: {
                zzlk property = (zzlk) M$Mqq_2.M$qP(parcel, zzlk.CREATOR);
                zzq app = (zzq) M$Mqq_2.M$qP(parcel, zzq.CREATOR);
                M$Mqq_2.$ppMMP(parcel);
                setUserProperty(property, app);
                parcel2.writeNoException();
                return true;
            }
            case 4: {
                zzq app = (zzq) M$Mqq_2.M$qP(parcel, zzq.CREATOR);
                M$Mqq_2.$ppMMP(parcel);
                notifyAppLaunch(app);
                parcel2.writeNoException();
                return true;
            }
            case 5: {
                zzau event = (zzau) M$Mqq_2.M$qP(parcel, zzau.CREATOR);
                // Arguments are read in the exact order the caller wrote them; reordering these
                // reads corrupts every later value.
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                M$Mqq_2.$ppMMP(parcel);
                logEventForPackage(event, readString, readString2);
                parcel2.writeNoException();
                return true;
            }
            case 6: {
                zzq app = (zzq) M$Mqq_2.M$qP(parcel, zzq.CREATOR);
                M$Mqq_2.$ppMMP(parcel);
                notifyAppUpdate(app);
                parcel2.writeNoException();
                return true;
            }
            case 7: {
                zzq app = (zzq) M$Mqq_2.M$qP(parcel, zzq.CREATOR);
                // The boolean flag is read after the app info, matching the caller's write order.
                boolean flag = M$Mqq_2.PqPqq(parcel);
                M$Mqq_2.$ppMMP(parcel);
                List properties = getUserProperties(app, flag);
                parcel2.writeNoException();
                // Lists are written as typed parcelables, so the caller must read them with the
                // matching creator.
                parcel2.writeTypedList(properties);
                return true;
            }
            case 9: {
                zzau event = (zzau) M$Mqq_2.M$qP(parcel, zzau.CREATOR);
                String readString = parcel.readString();
                M$Mqq_2.$ppMMP(parcel);
                byte[] bytes = serializeEvent(event, readString);
                parcel2.writeNoException();
                // The serialized event is returned as a byte array after the no-exception marker.
                parcel2.writeByteArray(bytes);
                return true;
            }
            case 10: {
                long readLong = parcel.readLong();
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                M$Mqq_2.$ppMMP(parcel);
                // The timestamp long is read first, then three strings in order.
                setCurrentScreen(readLong, readString, readString2, readString3);
                parcel2.writeNoException();
                return true;
            }
            case 11: {
                zzq app = (zzq) M$Mqq_2.M$qP(parcel, zzq.CREATOR);
                M$Mqq_2.$ppMMP(parcel);
                String instanceId = getAppInstanceId(app);
                parcel2.writeNoException();
                parcel2.writeString(instanceId);
                return true;
            }
            case 12: {
                zzac conditional = (zzac) M$Mqq_2.M$qP(parcel, zzac.CREATOR);
                zzq app = (zzq) M$Mqq_2.M$qP(parcel, zzq.CREATOR);
                M$Mqq_2.$ppMMP(parcel);
                setConditionalProperty(conditional, app);
                parcel2.writeNoException();
                return true;
            }
            case 13: {
                zzac conditional = (zzac) M$Mqq_2.M$qP(parcel, zzac.CREATOR);
                M$Mqq_2.$ppMMP(parcel);
                setConditionalPropertyDirect(conditional);
                parcel2.writeNoException();
                return true;
            }
            case 14: {
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                // Here the flag comes before the app info, unlike code 7.
                boolean flag = M$Mqq_2.PqPqq(parcel);
                zzq app = (zzq) M$Mqq_2.M$qP(parcel, zzq.CREATOR);
                M$Mqq_2.$ppMMP(parcel);
                List properties = findUserProperties(readString, readString2, flag, app);
                parcel2.writeNoException();
                parcel2.writeTypedList(properties);
                return true;
            }
            case 15: {
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                boolean flag = M$Mqq_2.PqPqq(parcel);
                M$Mqq_2.$ppMMP(parcel);
                List properties = findUserPropertiesForPackage(readString, readString2, readString3, flag);
                parcel2.writeNoException();
                parcel2.writeTypedList(properties);
                return true;
            }
            case 16: {
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                zzq app = (zzq) M$Mqq_2.M$qP(parcel, zzq.CREATOR);
                M$Mqq_2.$ppMMP(parcel);
                List conditionals = findConditionalProperties(readString, readString2, app);
                parcel2.writeNoException();
                parcel2.writeTypedList(conditionals);
                return true;
            }
            case 17: {
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                M$Mqq_2.$ppMMP(parcel);
                List conditionals = findConditionalPropertiesForPackage(readString, readString2, readString3);
                parcel2.writeNoException();
                parcel2.writeTypedList(conditionals);
                return true;
            }
            case 18: {
                zzq app = (zzq) M$Mqq_2.M$qP(parcel, zzq.CREATOR);
                M$Mqq_2.$ppMMP(parcel);
                resetAppData(app);
                parcel2.writeNoException();
                return true;
            }
            case 19: {
                Bundle bundle = (Bundle) M$Mqq_2.M$qP(parcel, Bundle.CREATOR);
                zzq app = (zzq) M$Mqq_2.M$qP(parcel, zzq.CREATOR);
                M$Mqq_2.$ppMMP(parcel);
                setDefaultParameters(bundle, app);
                parcel2.writeNoException();
                return true;
            }
            case 20: {
                zzq app = (zzq) M$Mqq_2.M$qP(parcel, zzq.CREATOR);
                M$Mqq_2.$ppMMP(parcel);
                notifyConsentChange(app);
                parcel2.writeNoException();
                return true;
            }
            default:
                // Unknown codes return false so the base class can handle or reject them.
                return false;
        }
    }
}
