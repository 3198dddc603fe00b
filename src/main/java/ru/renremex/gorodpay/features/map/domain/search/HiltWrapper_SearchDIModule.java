/*
 * Includes SearchDIModule so that its bindings join the Dagger graph. This class declares no
 * bindings of its own.
 */
package ru.renremex.gorodpay.features.map.domain.search;

@dagger.Module(
  includes = {
    SearchDIModule.class
  }
)
public final class HiltWrapper_SearchDIModule {
}
