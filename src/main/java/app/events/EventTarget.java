/*
 * Declares the binder calls a measurement client makes to the measurement service, and every
 * method can throw RemoteException because each call crosses processes. Most calls name the
 * calling app by its zzp metadata. logEventAndBundle, recordEventTime, getUserProperties and
 * getConditionalUserPropertiesForApp name it only by a package name string. The List results are
 * raw, so callers cast their elements.
 */
package app.events;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzp;

import java.util.List;

/**
 * The measurement service interface (com.google.android.gms.measurement.internal.IMeasurementService)
 * as MeasurementServiceProxy sends it and MeasurementServiceStub receives it. zzbh is an event,
 * zzp the metadata of the calling app, zzok a user property and zzaf a conditional user property.
 */
public interface EventTarget extends IInterface {

    void logEvent(zzbh event, zzp app) throws RemoteException;

    void setUserProperty(zzok property, zzp app) throws RemoteException;

    void beginSession(zzp app) throws RemoteException;

    void startUpload(zzp app) throws RemoteException;

    /**
     * Unlike logEvent, this call hands a result back to the caller, as bytes.
     */
    byte[] logEventAndBundle(zzbh event, String packageName) throws RemoteException;

    void recordEventTime(long time, String screenName, String screenClass, String packageName) throws RemoteException;

    String getAppInstanceId(zzp app) throws RemoteException;

    void addConditionalUserProperty(zzaf property, zzp app) throws RemoteException;

    List getUserPropertiesForPackage(String origin, String name, boolean includeAll, zzp app) throws RemoteException;

    List getUserProperties(String packageName, String origin, String name, boolean includeAll) throws RemoteException;

    List getConditionalUserProperties(String origin, String name, zzp app) throws RemoteException;

    List getConditionalUserPropertiesForApp(String packageName, String origin, String name) throws RemoteException;

    void resetData(zzp app) throws RemoteException;

    void setDefaultEventParameters(Bundle params, zzp app) throws RemoteException;

    void registerApp(zzp app) throws RemoteException;
}
