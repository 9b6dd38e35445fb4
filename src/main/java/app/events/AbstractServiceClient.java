/*
 * Base class that gives measurement components access to a ServiceHost; the context, clock,
 * logger, executor and worker-thread check all delegate to that host. A subclass picks a
 * constructor by what it has, and the owner-based one rejects a null owner.
 */
package app.events;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

/**
 * Base of the measurement components. A component made for an owner runs on the owner's host; one
 * made for a host has the host's owner, which may be null.
 */
public abstract class AbstractServiceClient {

    public final ServiceOwner owner;
    public final ServiceHost host;

    public AbstractServiceClient(ServiceOwner owner) {
        this.owner = Preconditions.checkNotNull(owner);
        // The host is read from the owner once, here, and kept.
        this.host = owner.getHost();
    }

    public AbstractServiceClient(ServiceHost host) {
        // Reading the owner fails on a null host before anything is kept.
        this.owner = ServiceHost.getOwner(host);
        this.host = host;
    }

    /**
     * Throws unless called on the host's worker thread.
     */
    public void checkState() {
        // Call this first in methods that touch unsynchronized state, as
        // DelayedDispatcher.dispatch does.
        host.checkAccess();
    }

    public Context getContext() {
        return host.getContext();
    }

    public Clock getClock() {
        return host.getClock();
    }

    public Logging getLogger() {
        return host.getLogger();
    }

    public ServiceCoordinator getExecutor() {
        return host.getExecutor();
    }

    /**
     * Starts the host's worker thread if it is not running yet.
     */
    public void connect() {
        host.getExecutor().connect();
    }
}
