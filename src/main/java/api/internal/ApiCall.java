/*
 * Base for a queued API call identified by an int id. Subclasses deliver results to a
 * ResultListener, record failure as a Status or an exception, and run against a ClientConnection,
 * letting only DeadObjectException escape execute.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public abstract class ApiCall {

    public final int id;

    public ApiCall(int id) {
        this.id = id;
    }
    public abstract void notifyListener(@NonNull ResultListener listener, boolean completed);
    public abstract void setFailedResult(@NonNull Status status);
    public abstract void setFailedException(@NonNull Exception exception);
    public abstract void execute(ClientConnection client) throws DeadObjectException;

    /**
     * Builds a failure Status with code 19 whose message joins the exception's simple class name
     * and localized message, such as "RemoteException: text".
     */
    public static Status statusOf(RemoteException exception) {
        String msg = exception.getClass().getSimpleName() + ": " + exception.getLocalizedMessage();
        return new Status(19, msg);
    }
}
