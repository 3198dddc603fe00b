/*
 * Empty Dagger module whose only role is to include CompassModule.
 */
package ru.renremex.gorodpay.features.map.data.location;

@dagger.Module(
  includes = CompassModule.class
)
public final class HiltWrapper_CompassModule {
}
