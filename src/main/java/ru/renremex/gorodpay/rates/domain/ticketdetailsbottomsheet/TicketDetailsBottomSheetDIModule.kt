/*
 * A Dagger module that supplies the bottom-sheet store by calling create() on the injected
 * factory; the provider has no scope annotation, so it is invoked on every request.
 */
package ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet

import dagger.Module
import dagger.Provides

@Module
object TicketDetailsBottomSheetDIModule {

    @Provides
    internal fun provideTicketDetailsStore(
        factoryBottomSheet: TicketDetailsBottomSheetStoreFactory
    ): TicketDetailsBottomSheetStore = factoryBottomSheet.create()

}
