/*
 * Exposes the binder provider of a TicketDetailsBottomSheetComponent so the fragment can fetch it
 * through Hilt EntryPoints.
 */
package ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import javax.inject.Provider
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.TicketDetailsBottomSheetComponent

@EntryPoint
@InstallIn(TicketDetailsBottomSheetComponent::class)
interface FeatureEntryPoint {
    val binder: Provider<TicketDetailsBottomSheetBinder>
}
