/*
 * Stand-in for the map SDK: a provider of device locations that the app plugs into the SDK. The
 * SDK activates it with a listener, may change the accuracy it wants, and deactivates it to stop.
 */
package ru.dgis.sdk.positioning;

public interface LocationSource {

    void activate(LocationChangeListener listener);

    void deactivate();

    void setDesiredAccuracy(DesiredAccuracy accuracy);
}
