/*
 * Wraps a ServiceHost and forwards logging, clock, config, preferences and component counts to it.
 * Whether data is collected comes from a per-app setting fixed at construction and a default that
 * can change at runtime. For jobs, prepareJob must run before stopJob, because stopJob can only
 * finish a job whose callbacks it has been given.
 */
package app.events;

import android.app.job.JobParameters;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

/**
 * The app's measurement runtime. It runs on a host, whose log, clock, settings and preferences it
 * shares, decides whether data is collected, owns the client of the measurement service and ends
 * the jobs the system starts for it.
 */
public class ServiceOwner {

    private final ServiceHost host;
    // The setting made for the app, if any; it wins over the default.
    private final Boolean collectionSetting;
    /**
     * The field is volatile, so a change made by setDefaultDataCollection on one thread is seen by
     * isDataCollectionEnabled on another.
     */
    private volatile boolean defaultCollection;
    private final EventSender serviceClient;
    private JobServiceCallbacks jobCallbacks;

    public ServiceOwner(ServiceHost host, Boolean collectionSetting, boolean defaultCollection) {
        this.host = Preconditions.checkNotNull(host);
        this.collectionSetting = collectionSetting;
        this.defaultCollection = defaultCollection;
        // The host already knows this owner when EventSender is built, and a second owner made on
        // the same host takes over host.owner.
        host.owner = this;
        this.serviceClient = new EventSender(this);
    }

    public final ServiceHost getHost() {
        return host;
    }

    public final Logging getLogger() {
        return host.getLogger();
    }

    public final ServiceConfig getConfig() {
        return host.getConfig();
    }

    public final HostPreferences getPreferences() {
        return host.getPreferences();
    }

    public final Clock getClock() {
        return host.getClock();
    }

    public final void onComponentCreated() {
        host.onComponentCreated();
    }

    public final void onComponentInitialized() {
        host.onComponentInitialized();
    }

    public final boolean isDataCollectionEnabled() {
        // Example: setting FALSE with default true gives false; a null setting follows the
        // default, so only then does setDefaultDataCollection change the answer.
        return collectionSetting != null ? collectionSetting : defaultCollection;
    }

    public final boolean isDefaultDataCollectionEnabled() {
        return defaultCollection;
    }

    public final void setDefaultDataCollection(boolean enabled) {
        this.defaultCollection = enabled;
    }

    public final EventSender getServiceClient() {
        return serviceClient;
    }

    /**
     * Takes the callbacks of the job service that started the job, so stopJob can tell it.
     */
    public static void prepareJob(ServiceOwner owner, JobRequest request) {
        // Overwrites the callbacks of any earlier job, so stopJob tells the job service of the
        // latest prepared job.
        owner.jobCallbacks = request.callbacks;
        owner.getLogger().verbose().log("Job processed. id", request.jobParameters.getJobId());
    }

    /**
     * Tells the job service the job is done and needs no reschedule; without prepared callbacks
     * there is no one to tell.
     */
    public final void stopJob(JobParameters jobParameters) {
        if (jobCallbacks == null) {
            getLogger().warn().log("No job service to stop the job. id", jobParameters.getJobId());
            return;
        }
        jobCallbacks.jobFinished(jobParameters, false);
    }
}
