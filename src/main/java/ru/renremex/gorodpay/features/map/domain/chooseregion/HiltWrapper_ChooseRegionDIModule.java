/*
 * Brings ChooseRegionDIModule into the graph through an empty module wrapper.
 */
package ru.renremex.gorodpay.features.map.domain.chooseregion;

@dagger.Module(includes = ChooseRegionDIModule.class)
public final class HiltWrapper_ChooseRegionDIModule {
}
