/*
 * Stand-in for the map SDK: a provider of the device's compass heading that the app plugs into the
 * SDK. The SDK activates it with a listener and deactivates it to stop.
 */
package ru.dgis.sdk.positioning;

public interface MagneticHeadingSource {

    void activate(MagneticHeadingChangeListener listener);

    void deactivate();
}
