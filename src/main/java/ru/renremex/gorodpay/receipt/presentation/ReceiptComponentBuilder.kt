/*
 * Builds a ReceiptComponent from a router qualified for ReceiptFragment and a ReceiptScreenModel,
 * both marked with BindsInstance. Each setter returns the builder, so the calls chain before
 * build().
 */
package ru.renremex.gorodpay.receipt.presentation

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.receipt.domain.ReceiptComponent
import ru.renremex.gorodpay.receipt.domain.ReceiptScreenModel

internal interface ReceiptComponentBuilder {
    fun build(): ReceiptComponent

    fun router(@BindsInstance @FragmentRouter(ReceiptFragment::class) router: AppRouter): ReceiptComponentBuilder

    fun model(@BindsInstance model: ReceiptScreenModel): ReceiptComponentBuilder
}
