/*
 * Dagger builder for EnteringCodeComponent: the caller binds the fragment's AppRouter under the
 * EnteringCodeFragment qualifier, then calls build.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.qrcodeticket.domain.enteringcode.EnteringCodeComponent

interface EnteringCodeComponentBuilder {
    /**
     * The bound router is what EnteringCodeBinder receives through its qualified router parameter.
     */
    fun router(@BindsInstance @FragmentRouter(EnteringCodeFragment::class) router: AppRouter): EnteringCodeComponentBuilder
    fun build(): EnteringCodeComponent
}
