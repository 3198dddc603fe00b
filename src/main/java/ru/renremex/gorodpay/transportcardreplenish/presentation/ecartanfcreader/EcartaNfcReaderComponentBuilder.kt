/*
 * Declares the builder for the NFC reader component. Callers supply the screen model and the
 * fragment-qualified router, then call build to get the component.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderComponent
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderScreenModel

interface EcartaNfcReaderComponentBuilder {

    fun build(): EcartaNfcReaderComponent

    /**
     * The screen model is bound as an instance. The router's qualifier matches the one
     * EcartaNfcReaderBinder injects, so it is the router the binder receives.
     */
    fun model(@BindsInstance model: EcartaNfcReaderScreenModel): EcartaNfcReaderComponentBuilder

    fun router(
        @BindsInstance @FragmentRouter(clazz = EcartaNfcReaderFragment::class) router: AppRouter
    ): EcartaNfcReaderComponentBuilder
}
