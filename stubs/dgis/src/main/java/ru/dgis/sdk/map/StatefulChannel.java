/*
 * Stand-in for the map SDK: a value that changes over time (the camera position, the visible
 * area). connect hands the current value to the observer at once and then every new one, on the
 * thread that changed it; closing the returned handle stops that. A value equal to the current one
 * is not sent again.
 */
package ru.dgis.sdk.map;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StatefulChannel<T> {

    public interface Observer<T> {
        void onValue(T value);
    }

    private final CopyOnWriteArrayList<Observer<T>> observers = new CopyOnWriteArrayList<>();
    private volatile T value;

    StatefulChannel(T value) {
        this.value = value;
    }

    public AutoCloseable connect(Observer<T> observer) {
        observers.add(observer);
        observer.onValue(value);
        return () -> observers.remove(observer);
    }

    void setValue(T newValue) {
        if (Objects.equals(value, newValue)) {
            return;
        }
        value = newValue;
        for (Observer<T> observer : observers) {
            observer.onValue(newValue);
        }
    }
}
