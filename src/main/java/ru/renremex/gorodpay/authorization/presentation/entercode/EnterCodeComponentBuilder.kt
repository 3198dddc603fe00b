/*
 * Builder contract for the code-entry DI component. It binds the screen model and an AppRouter
 * qualified for EnterCodeFragment as instances, then builds the component.
 */
package ru.renremex.gorodpay.authorization.presentation.entercode

import dagger.BindsInstance

import ru.renremex.gorodpay.authorization.domain.entercode.EnterCodeComponent
import ru.renremex.gorodpay.authorization.domain.entercode.EnterCodeScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

internal interface EnterCodeComponentBuilder {

    fun model(@BindsInstance model: EnterCodeScreenModel): EnterCodeComponentBuilder

    /**
     * The qualifier keeps this router separate from any unqualified AppRouter in the graph.
     */
    fun router(@BindsInstance @FragmentRouter(clazz = EnterCodeFragment::class) router: AppRouter): EnterCodeComponentBuilder

    fun build(): EnterCodeComponent
}
