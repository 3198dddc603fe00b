/*
 * Stand-in for the map SDK: the result of an SDK call. The stand-in computes every answer at once,
 * so a Future is created already finished, with a value or an error; onResult and onError run
 * their callback straight away when the outcome matches and never otherwise.
 */
package ru.dgis.sdk;

public final class Future<T> {

    public interface ResultCallback<T> {
        void onResult(T result);
    }

    public interface ErrorCallback {
        void onError(Exception error);
    }

    private final T result;
    private final Exception error;

    private Future(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public static <T> Future<T> ofResult(T result) {
        return new Future<>(result, null);
    }

    public static <T> Future<T> ofError(Exception error) {
        if (error == null) {
            throw new IllegalArgumentException("error must not be null");
        }
        return new Future<>(null, error);
    }

    public void onResult(ResultCallback<T> callback) {
        if (error == null) {
            callback.onResult(result);
        }
    }

    public void onError(ErrorCallback callback) {
        if (error != null) {
            callback.onError(error);
        }
    }
}
