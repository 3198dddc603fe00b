/*
 * Supplies the screen model and the fragment-scoped router as bound instances, then builds the
 * component that exposes the binder. The fragment sets both of them before calling build.
 */
package ru.renremex.gorodpay.authorization.presentation.createpincode

import dagger.BindsInstance
import ru.renremex.gorodpay.authorization.domain.createpincode.CreatePinCodeComponent
import ru.renremex.gorodpay.authorization.domain.createpincode.CreatePinCodeScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface CreatePinCodeComponentBuilder {

    fun model(
        @BindsInstance
        model: CreatePinCodeScreenModel
    ): CreatePinCodeComponentBuilder

    fun router(
        @BindsInstance @FragmentRouter(CreatePinCodeFragment::class)
        router: AppRouter
    ): CreatePinCodeComponentBuilder

    fun build(): CreatePinCodeComponent
}
