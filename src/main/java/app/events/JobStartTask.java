/*
 * Runnable that calls ServiceOwner.prepareJob for the request, then passes the request's
 * JobParameters to the owner's stopJob, in that order.
 */
package app.events;

public final class JobStartTask implements Runnable {

    public final ServiceOwner owner;
    public final JobRequest request;

    public JobStartTask(ServiceOwner owner, JobRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        ServiceOwner.prepareJob(this.owner, this.request);
        this.owner.stopJob(this.request.jobParameters);
    }
}
