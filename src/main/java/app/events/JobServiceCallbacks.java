/*
 * Operations for finishing a job with a reschedule flag, stopping a job by id, and handling an
 * Intent.
 */
package app.events;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceCallbacks {

    void jobFinished(JobParameters jobParameters, boolean needsReschedule);

    boolean stopJob(int jobId);

    void handleIntent(Intent intent);
}
