/*
 * Stand-in for the map SDK: a supplier of map objects that the SDK draws itself (the user's
 * location, routes), added to a Map with addSource.
 */
package ru.dgis.sdk.map;

public abstract class Source {
}
