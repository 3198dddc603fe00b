/*
 * Builder contract for the NFC writer component. The model and router setters bind their arguments
 * into the graph as instances and return the builder for chaining. build then creates the
 * NfcWriterComponent from those bindings.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter

import dagger.BindsInstance

import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter.NfcWriterComponent
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter.NfcWriterScreenModel

interface NfcWriterComponentBuilder {
    fun build(): NfcWriterComponent
    fun model(@BindsInstance model: NfcWriterScreenModel): NfcWriterComponentBuilder
    /**
     * The qualifier ties this router to NfcWriterFragment and matches the one on NfcWriterBinder's
     * router parameter, so that qualified router is what the binder receives.
     */
    fun router(@BindsInstance @FragmentRouter(NfcWriterFragment::class) router: AppRouter): NfcWriterComponentBuilder
}
