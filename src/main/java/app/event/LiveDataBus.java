/*
 * Keeps one NonStickyLiveData per string key in a lazily created singleton. Senders call post with
 * a key, and observers call getLiveData or obtainLiveData with the same key and observe the
 * result. Both sides reach the same object through the synchronized lookup. NonStickyLiveData
 * copies the current version into each new observer's wrapper right after registration.
 */
package app.event;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 基于LiveData、按key分发的消息总线，新注册的观察者不会收到注册之前发送的消息
 */
public class LiveDataBus {

    public static LiveDataBus instance;

    public Map<String, NonStickyLiveData> liveDataMap = new HashMap<>();

    public static LiveDataBus getInstance() {
        if (instance == null) {
            synchronized (LiveDataBus.class) {
                // Checked again inside the lock, so two threads that both pass the first check
                // still create only one instance.
                if (instance == null)
                    instance = new LiveDataBus();
            }
        }
        return instance;
    }

    public NonStickyLiveData<Object> getLiveData(String key) {
        return obtainLiveData(key, Object.class);
    }

    /**
     * One instance per key, made on first request. The class argument is neither stored nor
     * checked, so the same key with different types returns the same object.
     */
    public synchronized <T> NonStickyLiveData<T> obtainLiveData(String key, Class<T> type) {
        if (!liveDataMap.containsKey(key))
            liveDataMap.put(key, new NonStickyLiveData<T>());

        return liveDataMap.get(key);
    }

    // 主线程直接设置，其他线程投递到主线程
    public <T> void post(String key, T value) {
        // On the main thread setValue delivers at once. Elsewhere postValue hands off to the main
        // thread, where LiveData keeps only the latest posted value, so two quick posts of "a"
        // then "b" may deliver just "b".
        if (Looper.getMainLooper() == Looper.myLooper())
            getLiveData(key).setValue(value);
        else {
            getLiveData(key).postValue(value);
        }
    }

    public static class NonStickyLiveData<T> extends MutableLiveData<T> {

        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            // super.observe must run first, because syncVersion finds the observer among the registered
            // ones and gets null before it is registered.
            super.observe(owner, observer);
            // If the reflection fails, the error is only printed and the observer stays registered
            // without its version synced.
            try {
                // Only observe is overridden; an observer added with observeForever keeps
                // LiveData's usual version handling.
                syncVersion(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 通过反射把观察者的mLastVersion设为当前版本，避免收到注册前的旧数据
        public final void syncVersion(Observer<? super T> observer) throws Exception {
            // This depends on the private names mObservers and mVersion in LiveData and mLastVersion. If any is
            // renamed, the exception ends up in the catch in observe.
            Field liveDataField = LiveData.class.getDeclaredField("mObservers");
            liveDataField.setAccessible(true);
            Object mObservers = liveDataField.get(this);
            // mObservers is looked up on its runtime class. Its get(Object) returns a Map.Entry
            // whose value is the wrapper LiveData made for this observer.
            Method get = mObservers.getClass().getDeclaredMethod("get", Object.class);
            get.setAccessible(true);
            Object observerWrapperEntry = get.invoke(mObservers, observer);
            Object observerWrapper = ((Map.Entry) observerWrapperEntry).getValue();
            // mLastVersion is declared on the wrapper's superclass, so getDeclaredField on the
            // runtime class alone would not find it.
            Field lastVersionField = observerWrapper.getClass().getSuperclass().getDeclaredField("mLastVersion");
            lastVersionField.setAccessible(true);
            Field versionField = LiveData.class.getDeclaredField("mVersion");
            versionField.setAccessible(true);
            Object value = versionField.get(this);
            // Example: after two setValue calls mVersion is 1. The wrapper's mLastVersion moves
            // from its starting version to 1, the number LiveData's dispatch compares against
            // before delivering.
            lastVersionField.set(observerWrapper, value);
        }
    }
}
