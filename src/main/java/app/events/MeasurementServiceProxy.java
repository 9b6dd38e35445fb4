package app.events;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.M$Mqq_2;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzlk;
import com.google.android.gms.measurement.internal.zzq;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method writes its arguments into a parcel in a fixed order and sends it under a numeric
 * code; the order and codes must match the remote interface.
 */
public final class MeasurementServiceProxy extends com.google.android.gms.internal.measurement.qP$P_2 implements EventTarget
{

    public MeasurementServiceProxy(IBinder ibinder)
    {
        super(ibinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final void addConditionalUserProperty(zzac zzac1, zzq zzq)
        throws RemoteException
    {
        // The remaining void calls send without reading a reply, through PpMP$.
        Parcel parcel = $pPq$();
        M$Mqq_2.qPqq(parcel, zzac1);
        M$Mqq_2.qPqq(parcel, zzq);
        PpMP$(12, parcel);
    }

    @Override
    public final void beginSession(zzq zzq)
        throws RemoteException
    {
        Parcel parcel = $pPq$();
        M$Mqq_2.qPqq(parcel, zzq);
        PpMP$(4, parcel);
    }

    @Override
    public final List getConditionalUserProperties(String s, String s1, zzq zzq)
        throws RemoteException
    {
        Parcel parcel = $pPq$();
        parcel.writeString(s);
        parcel.writeString(s1);
        M$Mqq_2.qPqq(parcel, zzq);
        // Calls that return data go through $$MPp and read the reply parcel; each reply is
        // recycled once read.
        Parcel parcel1 = $$MPp(16, parcel);
        // The reply is read as a typed list of zzac; an empty list comes back when the service
        // returns none.
        ArrayList arraylist = parcel1.createTypedArrayList(zzac.CREATOR);
        parcel1.recycle();
        return arraylist;
    }

    @Override
    public final List getConditionalUserPropertiesForApp(String s, String s1, String s2)
        throws RemoteException
    {
        Parcel parcel = $pPq$();
        // The first argument is not sent; null is written in its place.
        parcel.writeString(null);
        parcel.writeString(s1);
        parcel.writeString(s2);
        Parcel parcel1 = $$MPp(17, parcel);
        ArrayList arraylist = parcel1.createTypedArrayList(zzac.CREATOR);
        parcel1.recycle();
        return arraylist;
    }

    @Override
    public final String getAppInstanceId(zzq zzq)
        throws RemoteException
    {
        Parcel parcel = $pPq$();
        M$Mqq_2.qPqq(parcel, zzq);
        Parcel parcel1 = $$MPp(11, parcel);
        String s = parcel1.readString();
        parcel1.recycle();
        return s;
    }

    @Override
    public final List getUserProperties(String s, String s1, String s2, boolean flag)
        throws RemoteException
    {
        Parcel parcel = $pPq$();
        // The first argument is not sent; null is written in its place.
        parcel.writeString(null);
        parcel.writeString(s1);
        parcel.writeString(s2);
        // The class loader is fetched but not used.
        ClassLoader classloader = M$Mqq_2.M$qP;
        // The boolean is sent as an int, 1 for true and 0 for false.
        parcel.writeInt(flag ? 1 : 0);
        Parcel parcel1 = $$MPp(15, parcel);
        ArrayList arraylist = parcel1.createTypedArrayList(zzlk.CREATOR);
        parcel1.recycle();
        return arraylist;
    }

    @Override
    public final List getUserPropertiesForPackage(String s, String s1, boolean flag, zzq zzq)
        throws RemoteException
    {
        Parcel parcel = $pPq$();
        parcel.writeString(s);
        parcel.writeString(s1);
        // The class loader is fetched but not used.
        ClassLoader classloader = M$Mqq_2.M$qP;
        // The boolean is sent as an int, 1 for true and 0 for false.
        parcel.writeInt(flag ? 1 : 0);
        M$Mqq_2.qPqq(parcel, zzq);
        Parcel parcel1 = $$MPp(14, parcel);
        ArrayList arraylist = parcel1.createTypedArrayList(zzlk.CREATOR);
        parcel1.recycle();
        return arraylist;
    }

    @Override
    public final void logEvent(zzau zzau1, zzq zzq)
        throws RemoteException
    {
        Parcel parcel = $pPq$();
        M$Mqq_2.qPqq(parcel, zzau1);
        M$Mqq_2.qPqq(parcel, zzq);
        PpMP$(1, parcel);
    }

    @Override
    public final byte[] logEventAndBundle(zzau zzau1, String s)
        throws RemoteException
    {
        Parcel parcel = $pPq$();
        M$Mqq_2.qPqq(parcel, zzau1);
        parcel.writeString(s);
        Parcel parcel1 = $$MPp(9, parcel);
        // The result is the raw byte array from the reply, copied out before the parcel is
        // recycled.
        byte[] bytes = parcel1.createByteArray();
        parcel1.recycle();
        return bytes;
    }

    @Override
    public final void recordEventTime(long l, String s, String s1, String s2)
        throws RemoteException
    {
        Parcel parcel = $pPq$();
        // The long is written first, ahead of the three strings, matching the order the remote
        // side reads.
        parcel.writeLong(l);
        parcel.writeString(s);
        parcel.writeString(s1);
        parcel.writeString(s2);
        PpMP$(10, parcel);
    }

    @Override
    public final void registerApp(zzq zzq)
        throws RemoteException
    {
        Parcel parcel = $pPq$();
        M$Mqq_2.qPqq(parcel, zzq);
        PpMP$(20, parcel);
    }

    @Override
    public final void resetData(zzq zzq)
        throws RemoteException
    {
        Parcel parcel = $pPq$();
        M$Mqq_2.qPqq(parcel, zzq);
        PpMP$(18, parcel);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, zzq zzq)
        throws RemoteException
    {
        Parcel parcel = $pPq$();
        M$Mqq_2.qPqq(parcel, bundle);
        M$Mqq_2.qPqq(parcel, zzq);
        PpMP$(19, parcel);
    }

    @Override
    public final void setUserProperty(zzlk zzlk, zzq zzq)
        throws RemoteException
    {
        Parcel parcel = $pPq$();
        M$Mqq_2.qPqq(parcel, zzlk);
        M$Mqq_2.qPqq(parcel, zzq);
        PpMP$(2, parcel);
    }

    @Override
    public final void startUpload(zzq zzq)
        throws RemoteException
    {
        Parcel parcel = $pPq$();
        M$Mqq_2.qPqq(parcel, zzq);
        PpMP$(6, parcel);
    }
}
