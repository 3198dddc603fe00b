/*
 * Stand-in for the map SDK: anything shown on the map. userData is whatever the app attached to
 * the object, handed back when the object is found under a tap.
 */
package ru.dgis.sdk.map;

public abstract class MapObject {
    private volatile Object userData;

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    /**
     * How far, in pixels, the point is from the box (left, top, right, bottom); 0 inside it.
     */
    static double boxDistance(float x, float y, float left, float top, float right, float bottom) {
        return Math.hypot(Math.max(0.0, Math.max(left - x, x - right)), Math.max(0.0, Math.max(top - y, y - bottom)));
    }
}
