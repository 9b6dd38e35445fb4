/*
 * Combines the success, failure and cancel callbacks so one object can receive every outcome of a
 * task.
 */
package task.impl;

public interface TaskListener<T>
        extends SuccessListener<T>, FailureListener, OnCanceledListener
{
}
