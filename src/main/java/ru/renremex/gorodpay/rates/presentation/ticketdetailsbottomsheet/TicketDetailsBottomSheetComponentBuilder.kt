/*
 * Builder Hilt uses for TicketDetailsBottomSheetComponent; the model passed to model() becomes
 * injectable inside that component, so model() must be called before build(), as the fragment does
 * each time it creates its binder.
 */
package ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet

import dagger.BindsInstance
import dagger.hilt.DefineComponent
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TicketDetailsBottomSheetModel
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.TicketDetailsBottomSheetComponent

@DefineComponent.Builder
interface TicketDetailsBottomSheetComponentBuilder {
    /**
     * Устанавливает модель
     */
    fun model(
        @BindsInstance
        model: TicketDetailsBottomSheetModel
    ): TicketDetailsBottomSheetComponentBuilder

    /**
     * Создаёт [TicketDetailsBottomSheetComponent]
     */
    fun build(): TicketDetailsBottomSheetComponent
}
