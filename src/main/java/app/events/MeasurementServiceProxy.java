/*
 * A Binder client proxy for the remote measurement service, identified by the given interface
 * descriptor. Each method writes its arguments into a fresh parcel in a fixed order, then sends it
 * under a numeric transaction code that selects the remote method. The write order and the code
 * must match what the service reads. Changing either one misaligns the fields or routes the call
 * to a different remote method.
 */
package app.events;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbw;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends com.google.android.gms.internal.measurement.zzbu implements EventTarget
{

    public MeasurementServiceProxy(IBinder ibinder)
    {
        // This descriptor is the interface name the remote side expects with each transaction.
        super(ibinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final void addConditionalUserProperty(zzaf zzac1, zzp zzq)
        throws RemoteException
    {
        // The remaining void calls send without reading a reply, through zzb.
        Parcel parcel = a_();
        zzbw.zza(parcel, zzac1);
        zzbw.zza(parcel, zzq);
        // Transaction code 12 is add conditional user property. The property is written before the
        // request.
        zzb(12, parcel);
    }

    @Override
    public final void beginSession(zzp zzq)
        throws RemoteException
    {
        Parcel parcel = a_();
        zzbw.zza(parcel, zzq);
        // Code 4 carries only the request.
        zzb(4, parcel);
    }

    @Override
    public final List getConditionalUserProperties(String s, String s1, zzp zzq)
        throws RemoteException
    {
        Parcel parcel = a_();
        // The two strings go first, then the request, under code 16.
        parcel.writeString(s);
        parcel.writeString(s1);
        zzbw.zza(parcel, zzq);
        // Calls that return data go through zza and read the reply parcel; each reply is
        // recycled once read.
        Parcel parcel1 = zza(16, parcel);
        // The reply is read as a typed list of zzaf; an empty list comes back when the service
        // returns none.
        ArrayList arraylist = parcel1.createTypedArrayList(zzaf.CREATOR);
        parcel1.recycle();
        return arraylist;
    }

    @Override
    public final List getConditionalUserPropertiesForApp(String s, String s1, String s2)
        throws RemoteException
    {
        Parcel parcel = a_();
        // The first argument is not sent; null is written in its place.
        parcel.writeString(null);
        parcel.writeString(s1);
        parcel.writeString(s2);
        // Code 17 takes three string slots and no request object.
        Parcel parcel1 = zza(17, parcel);
        ArrayList arraylist = parcel1.createTypedArrayList(zzaf.CREATOR);
        parcel1.recycle();
        return arraylist;
    }

    @Override
    public final String getAppInstanceId(zzp zzq)
        throws RemoteException
    {
        Parcel parcel = a_();
        zzbw.zza(parcel, zzq);
        // The reply holds a single string, which is read back as the app instance ID.
        Parcel parcel1 = zza(11, parcel);
        String s = parcel1.readString();
        parcel1.recycle();
        return s;
    }

    @Override
    public final List getUserProperties(String s, String s1, String s2, boolean flag)
        throws RemoteException
    {
        Parcel parcel = a_();
        // The first argument is not sent; null is written in its place.
        parcel.writeString(null);
        parcel.writeString(s1);
        parcel.writeString(s2);
        ClassLoader classloader = zzbw.class.getClassLoader();
        // Booleans travel as an int, 1 for true and 0 for false.
        parcel.writeInt(flag ? 1 : 0);
        Parcel parcel1 = zza(15, parcel);
        // User properties come back as a typed list of zzok, unlike the conditional calls, which
        // return zzaf.
        ArrayList arraylist = parcel1.createTypedArrayList(zzok.CREATOR);
        parcel1.recycle();
        return arraylist;
    }

    @Override
    public final List getUserPropertiesForPackage(String s, String s1, boolean flag, zzp zzq)
        throws RemoteException
    {
        Parcel parcel = a_();
        parcel.writeString(s);
        parcel.writeString(s1);
        ClassLoader classloader = zzbw.class.getClassLoader();
        // The flag sits between the two strings and the request, and the remote side reads it in
        // that position.
        parcel.writeInt(flag ? 1 : 0);
        zzbw.zza(parcel, zzq);
        Parcel parcel1 = zza(14, parcel);
        ArrayList arraylist = parcel1.createTypedArrayList(zzok.CREATOR);
        parcel1.recycle();
        return arraylist;
    }

    @Override
    public final void logEvent(zzbh zzau1, zzp zzq)
        throws RemoteException
    {
        Parcel parcel = a_();
        zzbw.zza(parcel, zzau1);
        zzbw.zza(parcel, zzq);
        // Code 1 sends the event and then the request, with no reply read.
        zzb(1, parcel);
    }

    @Override
    public final byte[] logEventAndBundle(zzbh zzau1, String s)
        throws RemoteException
    {
        Parcel parcel = a_();
        zzbw.zza(parcel, zzau1);
        parcel.writeString(s);
        Parcel parcel1 = zza(9, parcel);
        // createByteArray returns null if the reply wrote a null array.
        byte[] bytes = parcel1.createByteArray();
        parcel1.recycle();
        return bytes;
    }

    @Override
    public final void recordEventTime(long l, String s, String s1, String s2)
        throws RemoteException
    {
        Parcel parcel = a_();
        // The timestamp is written first, followed by the three strings, under code 10.
        parcel.writeLong(l);
        parcel.writeString(s);
        parcel.writeString(s1);
        parcel.writeString(s2);
        zzb(10, parcel);
    }

    @Override
    public final void registerApp(zzp zzq)
        throws RemoteException
    {
        Parcel parcel = a_();
        zzbw.zza(parcel, zzq);
        // Code 20 carries only the request.
        zzb(20, parcel);
    }

    @Override
    public final void resetData(zzp zzq)
        throws RemoteException
    {
        Parcel parcel = a_();
        zzbw.zza(parcel, zzq);
        // Code 18 carries only the request.
        zzb(18, parcel);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, zzp zzq)
        throws RemoteException
    {
        Parcel parcel = a_();
        // The bundle goes before the request under code 19.
        zzbw.zza(parcel, bundle);
        zzbw.zza(parcel, zzq);
        zzb(19, parcel);
    }

    @Override
    public final void setUserProperty(zzok zzlk, zzp zzq)
        throws RemoteException
    {
        Parcel parcel = a_();
        zzbw.zza(parcel, zzlk);
        zzbw.zza(parcel, zzq);
        // Code 2 sends the user property followed by the request.
        zzb(2, parcel);
    }

    @Override
    public final void startUpload(zzp zzq)
        throws RemoteException
    {
        Parcel parcel = a_();
        zzbw.zza(parcel, zzq);
        // Code 6 carries only the request.
        zzb(6, parcel);
    }
}
