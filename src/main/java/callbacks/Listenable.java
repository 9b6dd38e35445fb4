/*
 * Lets callers register listeners that are handed a supplier for each value.
 */
package callbacks;

import androidx.annotation.NonNull;

public interface Listenable<T> {
    void addListener(@NonNull Listener<T> listener);

    interface Listener<T>{
        void onValue(ValueSupplier<T> valueSupplier);
    }
}
