/*
 * Dagger module with no bindings of its own; it only includes TicketDetailsBottomSheetDIModule.
 */
package ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet;

@dagger.Module(
    includes = {
        TicketDetailsBottomSheetDIModule.class,
    }
)
public final class HiltWrapper_TicketDetailsBottomSheetDIModule {
}
