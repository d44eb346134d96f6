/*
 * A MutableLiveData that hands each value out at most once. setValue and postValue raise the
 * pending flag, and each wrapped observer runs only if its compareAndSet clears the flag. With
 * several observers, only the first one called gets the value.
 */
package app.ui.base;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveData<T> extends MutableLiveData<T> {

    // set on every new value, cleared once a single observer has consumed it
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        pending.set(true);
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull final LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        // Registration still goes ahead; the warning is logged only when an active observer
        // already exists.
        if (hasActiveObservers()) {
            Log.w("SingleLiveData", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void postValue(T value) {
        // The flag is raised at once on the caller's thread, before the value reaches the main
        // thread.
        pending.set(true);
        super.postValue(value);
    }
}
