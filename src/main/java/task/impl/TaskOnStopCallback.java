/*
 * Ties listener registrations to an Activity's stop. getOrCreate looks up the instance stored on
 * the activity's LifecycleFragment under the key "TaskOnStopCallback", or builds one whose
 * constructor stores it there. addCallback may be called any number of times before a stop. onStop
 * empties the list, so each registration is cleared at most once, and later registrations wait for
 * the next stop.
 */
package task.impl;

import android.app.Activity;


import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A LifecycleCallback that keeps weak references to listeners and clears them once the callback fires.
 */
public final class TaskOnStopCallback extends LifecycleCallback
{
    public final List pendingCallbacks = new ArrayList<>();

    @Override
    public final void onStop()
    {
        synchronized (pendingCallbacks)
        {
            for (WeakReference weakRef : (List<WeakReference>) pendingCallbacks)
            {
                // A reference whose target was already garbage collected returns null and is
                // skipped.
                Cancellable pendingCallback = (Cancellable) weakRef.get();
                if (pendingCallback != null)
                {
                    pendingCallback.clear();
                }
            }
            pendingCallbacks.clear();
        }
    }

    public static TaskOnStopCallback getOrCreate(Activity activity)
    {
        LifecycleFragment fragment = getFragment(activity);

        // Locking on the fragment makes lookup and creation one step, so two threads asking for
        // the same activity get one instance rather than registering two.
        synchronized (fragment)
        {
            TaskOnStopCallback present = fragment.getCallbackOrNull("TaskOnStopCallback", TaskOnStopCallback.class);
            if (present == null)
            {
                present = new TaskOnStopCallback(fragment);
            }

            return present;
        }
    }

    public final void addCallback(Cancellable callback)
    {
        synchronized (pendingCallbacks)
        {
            pendingCallbacks.add(new WeakReference<>(callback));
        }
    }

    public TaskOnStopCallback(LifecycleFragment lifecycle)
    {
        super(lifecycle);
        // Registering in the constructor makes the new instance findable by the next getOrCreate
        // lookup; mLifecycleFragment is the field set by the super call.
        mLifecycleFragment.addCallback("TaskOnStopCallback", this);
    }
}
