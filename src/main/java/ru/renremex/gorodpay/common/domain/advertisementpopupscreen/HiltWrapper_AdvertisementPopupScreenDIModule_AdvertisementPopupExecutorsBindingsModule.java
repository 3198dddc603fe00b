/*
 * Adds the nested AdvertisementPopupExecutorsBindingsModule to a graph through includes, and
 * declares no bindings of its own.
 */
package ru.renremex.gorodpay.common.domain.advertisementpopupscreen;

@dagger.Module(
    includes = {
        AdvertisementPopupScreenDIModule.AdvertisementPopupExecutorsBindingsModule.class
    }
)
public final class HiltWrapper_AdvertisementPopupScreenDIModule_AdvertisementPopupExecutorsBindingsModule {
}
