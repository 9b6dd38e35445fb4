/*
 * Client of the measurement service that holds at most one EventTarget under its own monitor.
 * Tasks given to enqueue run on the caller's thread when a target is set, and wait in the queue
 * otherwise. setService with a non-null target restarts idleTimer and drains the queue. The
 * request methods put their list into an AtomicReference and notify its waiters, so callers wait
 * on that reference's monitor. The send methods take the target as a parameter and only log a
 * RemoteException.
 */
package app.events;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Client of the measurement service. It holds the connected service, if any, runs the tasks queued
 * while there was none once one is set, and restarts its idle timer whenever data goes out.
 */
public final class EventSender extends Initializer {

    private EventTarget service;
    /**
     * Guarded by this; the tasks themselves run outside the lock.
     */
    private final List<Runnable> queue = new ArrayList<>();
    public final ExpiryTimer idleTimer;

    public EventSender(ServiceOwner owner) {
        super(owner);
        this.idleTimer = new ExpiryTimer(owner.getClock());
    }

    @Override
    public final boolean shouldInitialize() {
        // Nothing has to wait: the client initializes whenever asked.
        return false;
    }

    /**
     * The connected service, or null while there is none.
     */
    public static EventTarget getTarget(EventSender sender) {
        synchronized (sender) {
            return sender.service;
        }
    }

    public final synchronized boolean isConnected() {
        return service != null;
    }

    /**
     * Keeps the service; a non-null one restarts the idle timer and runs the queued tasks.
     */
    public final void setService(EventTarget target) {
        synchronized (this) {
            service = target;
        }
        // Setting null only forgets the service; queued tasks stay queued until a later non-null
        // target arrives.
        if (target != null) {
            idleTimer.start();
            flushQueue(this);
        }
    }

    /**
     * Runs a task now if a service is connected, else queues it until one is.
     */
    private void enqueue(Runnable task) {
        synchronized (this) {
            if (service == null) {
                queue.add(task);
                return;
            }
        }
        // Runs outside the synchronized block, so a slow remote call does not hold the sender's
        // monitor.
        task.run();
    }

    /**
     * Runs the queued tasks in order; with no service connected they stay queued.
     */
    public static void flushQueue(EventSender sender) {
        List<Runnable> tasks;
        synchronized (sender) {
            if (sender.service == null || sender.queue.isEmpty()) {
                return;
            }
            // The queue is copied and cleared under the lock and the copy runs outside it, so each
            // task runs once, in the order it was queued.
            tasks = new ArrayList<>(sender.queue);
            sender.queue.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public static void onDataSent(EventSender sender) {
        // Restarts the idle countdown whenever data goes out, just as setService does on connect.
        sender.idleTimer.start();
    }

    /**
     * A null event sends nothing.
     */
    public final void sendEvent(EventTarget target, zzbh event, zzp app) {
        if (event == null) {
            return;
        }
        try {
            // A remote failure is logged and swallowed; the caller gets no signal.
            target.logEvent(event, app);
        } catch (RemoteException e) {
            host.getLogger().error().log("Failed to send event to the service", e);
        }
    }

    /**
     * A null property asks the service to remove it.
     */
    public final void sendUserProperty(EventTarget target, zzok property, zzp app) {
        try {
            target.setUserProperty(property, app);
        } catch (RemoteException e) {
            host.getLogger().error().log("Failed to send user property to the service", e);
        }
    }

    /**
     * Asks the service for the user properties and puts the list, or an empty one on failure, into
     * result, waking whoever waits on it.
     */
    public final void requestUserProperties(AtomicReference result, String appId, String origin, String name, boolean includeAll) {
        enqueue(() -> {
            // The list starts empty, so a null reply or a RemoteException still delivers an empty
            // list.
            List list = new ArrayList();
            try {
                // The target is read when the task runs, which for a queued task is later than the
                // request.
                List received = getTarget(this).getUserProperties(appId, origin, name, includeAll);
                if (received != null) {
                    list = received;
                }
            } catch (RemoteException e) {
                host.getLogger().error().log("Failed to get user properties", e);
            }
            deliver(result, list);
        });
    }

    /**
     * Asks the service for the conditional user properties and puts them into result the same way.
     */
    public final void fetch(AtomicReference result, String appId, String origin, String name) {
        enqueue(() -> {
            // Same fallback as for user properties: the reference always receives a list, empty on
            // a null reply or a remote failure.
            List list = new ArrayList();
            try {
                List received = getTarget(this).getConditionalUserPropertiesForApp(appId, origin, name);
                if (received != null) {
                    list = received;
                }
            } catch (RemoteException e) {
                host.getLogger().error().log("Failed to get conditional user properties", e);
            }
            deliver(result, list);
        });
    }

    private static void deliver(AtomicReference result, Object value) {
        // set and notifyAll happen under the reference's monitor, so a waiter that checks the
        // value and waits while holding that monitor cannot miss the wakeup.
        synchronized (result) {
            result.set(value);
            result.notifyAll();
        }
    }
}
