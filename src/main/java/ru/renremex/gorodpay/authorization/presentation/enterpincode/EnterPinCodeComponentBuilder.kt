/*
 * Declares the builder for the PIN-entry component. The fragment-qualified router and the screen
 * model are supplied as bound instances, each setter returns the builder for chaining, and build()
 * is called last.
 */
package ru.renremex.gorodpay.authorization.presentation.enterpincode

import dagger.BindsInstance
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeComponent
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface EnterPinCodeComponentBuilder {

    fun build(): EnterPinCodeComponent

    fun router(@BindsInstance @FragmentRouter(EnterPinCodeFragment::class) router: AppRouter): EnterPinCodeComponentBuilder

    fun model(@BindsInstance model: EnterPinCodeScreenModel): EnterPinCodeComponentBuilder
}
