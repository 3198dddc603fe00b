/*
 * Binds the screen model and the router qualified for this fragment as instances in the component
 * graph, where the binder's constructor receives them. build() then yields the component.
 */
package ru.renremex.gorodpay.banklistbottomsheet.presentation

import dagger.BindsInstance

import ru.renremex.gorodpay.banklistbottomsheet.domain.BankListBottomSheetComponent
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface BankListBottomSheetComponentBuilder {
    fun build(): BankListBottomSheetComponent

    fun model(@BindsInstance model: BankListBottomSheetScreenModel): BankListBottomSheetComponentBuilder

    fun router(
        @BindsInstance
        @FragmentRouter(BankListBottomSheetFragment::class)
        router: AppRouter
    ): BankListBottomSheetComponentBuilder
}
