package app.ui.base;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d.r.j_2;
import d.r.o;
import d.r.p;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Delivers each value at most once and to at most one observer.
 */
public class SingleLiveData<T> extends o<T> {

    // set on every new value, cleared once a single observer has consumed it
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void b(@Nullable T value) {
        pending.set(true);
        super.b(value);
    }

    @Override
    public void a(@NonNull final j_2 owner, @NonNull final p<? super T> observer) {
        if (b()) {
            Log.w("SingleLiveData", "Multiple observers registered but only one will be notified of changes.");
        }
        super.a(owner, t -> {
            // The first wrapper to clear the flag passes the value on. Other observers, and
            // redeliveries of an already consumed value, are ignored.
            if (pending.compareAndSet(true, false)) {
                observer.a(t);
            }
        });
    }

    @Override
    public void a(T value) {
        // The flag is set before the value is handed on.
        pending.set(true);
        super.a(value);
    }
}
