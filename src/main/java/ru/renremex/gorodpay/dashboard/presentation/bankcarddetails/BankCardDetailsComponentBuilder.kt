/*
 * Declares a builder that takes the fragment-scoped router and the screen model as bound
 * instances, then creates the bank card details component from them.
 */
package ru.renremex.gorodpay.dashboard.presentation.bankcarddetails

import dagger.BindsInstance

import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.BankCardDetailsComponent
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.BankCardDetailsScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface BankCardDetailsComponentBuilder {

    fun build(): BankCardDetailsComponent

    /**
     * Both setters return the builder so they chain; the fragment calls router, then model, then
     * build.
     */
    fun router(@BindsInstance @FragmentRouter(clazz = BankCardDetailsFragment::class) router: AppRouter): BankCardDetailsComponentBuilder

    fun model(@BindsInstance model: BankCardDetailsScreenModel): BankCardDetailsComponentBuilder
}
