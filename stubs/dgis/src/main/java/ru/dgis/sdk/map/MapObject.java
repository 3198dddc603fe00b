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
}
