/*
 * Empty Dagger module that includes MapDIModule and adds no bindings of its own.
 */
package ru.renremex.gorodpay.features.map.data;

@dagger.Module(
  includes = MapDIModule.class
)
public final class HiltWrapper_MapDIModule {
}
