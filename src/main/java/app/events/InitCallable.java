/*
 * A callable that readies the engine and returns the store's query result for one app ID.
 */
package app.events;

import java.util.concurrent.Callable;

public final class InitCallable implements Callable
{
    public final MeasurementCore core;
    public final String activityName;
    public final String meas;
    public final String appId;

    /**
     * Arguments map in the order appId, meas, activityName, which is the same order query receives
     * them.
     */
    public InitCallable (MeasurementCore meascore, String s, String s1, String s2)
    {
        core = meascore;
        appId = s;
        meas = s1;
        activityName = s2;
    }

    @Override
    public final Object call() throws Exception
    {
        MeasurementCore.getEngine(core).ensureReady();
        return MeasurementCore.getEngine(core).getStore().query(appId, meas, activityName);
    }
}
