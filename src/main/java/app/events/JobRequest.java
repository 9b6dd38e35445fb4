/*
 * Pairs a system job's parameters with the callbacks to tell when the job ends.
 * ServiceOwner.prepareJob keeps the callbacks so stopJob can finish the job, and both values are
 * checked non-null on construction.
 */
package app.events;

import android.app.job.JobParameters;

import com.google.android.gms.common.internal.Preconditions;

/**
 * A job the system started, with the callbacks of the job service that must be told when it ends.
 */
public final class JobRequest {

    public final JobParameters jobParameters;
    public final JobServiceCallbacks callbacks;

    public JobRequest(JobParameters jobParameters, JobServiceCallbacks callbacks) {
        this.jobParameters = Preconditions.checkNotNull(jobParameters);
        this.callbacks = Preconditions.checkNotNull(callbacks);
    }
}
