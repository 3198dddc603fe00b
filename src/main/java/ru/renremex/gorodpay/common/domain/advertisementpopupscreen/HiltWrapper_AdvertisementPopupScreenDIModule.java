/*
 * Adds AdvertisementPopupScreenDIModule to a graph by including it, with no bindings of its own.
 */
package ru.renremex.gorodpay.common.domain.advertisementpopupscreen;

@dagger.Module(
    includes = {
        AdvertisementPopupScreenDIModule.class
    }
)
public final class HiltWrapper_AdvertisementPopupScreenDIModule {
}
