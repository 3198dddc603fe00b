/*
 * Includes ChooseRegionDIModule so that its bindings join the graph. This class declares no
 * bindings of its own.
 */
package ru.renremex.gorodpay.features.map.presentation.chooseregion;

@dagger.Module(
  includes = {
    ChooseRegionDIModule.class
  }
)
public final class HiltWrapper_ChooseRegionDIModule {
}
