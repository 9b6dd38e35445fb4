/*
 * An argument-less callback; CancelListenerHolder acts on it only for cancelled tasks.
 */
package task.impl;

/**
 * Called when the task was cancelled.
 */
public interface OnCanceledListener
{
    void onCanceled();
}
