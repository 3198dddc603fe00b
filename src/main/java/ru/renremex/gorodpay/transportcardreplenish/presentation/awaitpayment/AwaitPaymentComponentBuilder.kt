/*
 * Dagger builder for AwaitPaymentComponent. The fragment binds its own router and the screen
 * arguments as instances, chaining each setter before calling build.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment.AwaitPaymentComponent
import ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment.AwaitPaymentScreenModel

interface AwaitPaymentComponentBuilder {

    fun build(): AwaitPaymentComponent

    /**
     * Binds the router under the same FragmentRouter qualifier that AwaitPaymentBinder's
     * constructor requests.
     */
    fun router(@BindsInstance @FragmentRouter(AwaitPaymentFragment::class) router: AppRouter): AwaitPaymentComponentBuilder

    fun model(@BindsInstance model: AwaitPaymentScreenModel): AwaitPaymentComponentBuilder
}
