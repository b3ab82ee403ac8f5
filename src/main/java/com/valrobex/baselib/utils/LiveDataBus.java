/*
 * Process-wide singleton map from string keys to one shared LiveData each; with() creates the
 * entry on first use and every later call for that key gets the same object. Entries are never
 * removed.
 */
package com.valrobex.baselib.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * One LiveData per key, so one screen posts and another observes. An observer hears only what is
 * set after it subscribes, not an earlier screen's event.
 */
public class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, BusLiveData<Object>> bus = new HashMap<>();

    public static LiveDataBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        BusLiveData<Object> data = bus.get(key);
        if (data == null) {
            data = new BusLiveData<>();
            bus.put(key, data);
        }
        // The class argument is not checked: two callers asking for one key with different classes
        // get the same object.
        return (MutableLiveData<T>) data;
    }

    private static class BusLiveData<T> extends MutableLiveData<T> {
        private int version = 0;

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // The count at subscribe time; e.g. after two sets version is 2, so this observer
            // forwards nothing until a third set makes it 3, skipping the replayed value.
            final int start = version;
            super.observe(owner, value -> {
                if (version > start) {
                    observer.onChanged(value);
                }
            });
        }
    }
}
