/*
 * Loads one query's result from the measurement engine's store as a Callable. The engine is made
 * ready first, and any exception from either step passes to whoever calls call().
 */
package app.events;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final MeasurementCore measurementCore;
    public final String query;

    public QueryCallable(MeasurementCore measurementCore, String query) {
        this.measurementCore = measurementCore;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        MeasurementCore.getEngine(this.measurementCore).ensureReady();
        return MeasurementCore.getEngine(this.measurementCore).getStore().load(this.query);
    }
}
