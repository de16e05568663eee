package com.norrino.library.basemanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the managers: keeps its observers until they unregister (callers register observers that nothing else
 * holds, such as a presenter's one-off lookup) and notifies them on the main thread, so a manager can report results
 * from its background threads.
 */
public class BaseManager<T extends NotifyObserver> {

    protected Context context;

    private final Set<T> observers = ConcurrentHashMap.newKeySet();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected BaseManager(Context context) {
        this.context = context;
    }

    public void registerObserver(T observer) {
        observers.add(observer);
    }

    public void unregisterObserver(T observer) {
        observers.remove(observer);
    }

    public void clearObservers() {
        observers.clear();
    }

    /**
     * On the main thread the strategy runs at once; from any other thread it is posted to the main thread.
     */
    protected void notifyObservers(final NotifyStrategy<T> strategy) {
        final List<T> live = new ArrayList<>(observers);
        Runnable notify = () -> {
            for (T observer : live) {
                strategy.notifyObserver(observer);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            mainHandler.post(notify);
        }
    }
}
