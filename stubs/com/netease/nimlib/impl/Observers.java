// Stand-in for the NetEase IM SDK (not served): the registered observers of one event; notify posts to the main thread and calls the observers
// still registered when it runs.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class Observers<T> {
    private final List<Observer<T>> observers = new CopyOnWriteArrayList<>();

    void register(Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    void notify(T event) {
        MainThread.post(() -> {
            for (Observer<T> observer : new ArrayList<>(observers)) {
                if (observers.contains(observer)) {
                    observer.onEvent(event);
                }
            }
        });
    }

    void clear() {
        observers.clear();
    }
}
