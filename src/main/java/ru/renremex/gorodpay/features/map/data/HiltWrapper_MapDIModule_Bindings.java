/*
 * Empty Dagger module that includes MapDIModule.Bindings and declares nothing itself.
 */
package ru.renremex.gorodpay.features.map.data;

@dagger.Module(
  includes = MapDIModule.Bindings.class
)
public final class HiltWrapper_MapDIModule_Bindings {
}
