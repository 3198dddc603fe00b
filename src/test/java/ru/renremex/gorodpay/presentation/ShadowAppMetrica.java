/*
 * Test stand-in for the AppMetrica analytics service (its SDK reports only once activated with the
 * app's key, which this tree does not hold, and sends to its own servers): the calls the app's
 * analytics delegate makes are kept here in memory instead, events with their attributes and
 * errors with their messages. The app's tests and its start run install it (robolectric.properties
 * beside GorodPayAppTest).
 */
package ru.renremex.gorodpay.presentation;

import io.appmetrica.analytics.AppMetrica;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AppMetrica.class)
public class ShadowAppMetrica {

    /** The events reported so far, by name. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    /** The errors reported so far, by message. */
    public static final List<String> errors = Collections.synchronizedList(new ArrayList<>());

    @Implementation
    protected static void reportEvent(String eventName, Map<String, Object> attributes) {
        events.add(eventName);
    }

    @Implementation
    protected static void reportError(String message, Throwable error) {
        errors.add(message);
    }

    @Implementation
    protected static void reportError(String groupIdentifier, String message, Throwable error) {
        errors.add(message);
    }
}
