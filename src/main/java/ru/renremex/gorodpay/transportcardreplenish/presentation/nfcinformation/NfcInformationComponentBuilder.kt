/*
 * Builder the fragment uses to create an NfcInformationComponent. It binds the screen model and
 * the fragment-qualified router as instances in the graph.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation.NfcInformationComponent
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation.NfcInformationScreenModel

interface NfcInformationComponentBuilder {

    fun model(@BindsInstance model: NfcInformationScreenModel): NfcInformationComponentBuilder

    /**
     * The FragmentRouter qualifier matches the one on NfcInformationBinder's router parameter, so
     * this router is the one the binder receives.
     */
    fun router(@BindsInstance @FragmentRouter(NfcInformationFragment::class) router: AppRouter): NfcInformationComponentBuilder

    fun build(): NfcInformationComponent
}
