/*
 * Callback that receives the unpacked result of a successful task.
 */
package task.impl;

public interface SuccessListener<TResult>
{
    void onSuccess(TResult result);
}
