/*
 * Stand-in for the AppMetrica analytics service (its SDK reports only once activated with the app's
 * key, which this tree does not hold, and sends to its own servers): the calls the app's analytics
 * delegate makes, kept in memory instead, events by name and errors by message.
 */
package io.appmetrica.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AppMetrica {

    /** The events reported so far, by name. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    /** The errors reported so far, by message. */
    public static final List<String> errors = Collections.synchronizedList(new ArrayList<>());

    private AppMetrica() {
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        events.add(eventName);
    }

    public static void reportError(String message, Throwable error) {
        errors.add(message);
    }

    public static void reportError(String groupIdentifier, String message, Throwable error) {
        errors.add(message);
    }
}
