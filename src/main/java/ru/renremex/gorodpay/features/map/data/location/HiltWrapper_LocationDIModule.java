/*
 * Empty Dagger module that includes LocationDIModule and declares no bindings.
 */
package ru.renremex.gorodpay.features.map.data.location;

@dagger.Module(
  includes = LocationDIModule.class
)
public final class HiltWrapper_LocationDIModule {
}
