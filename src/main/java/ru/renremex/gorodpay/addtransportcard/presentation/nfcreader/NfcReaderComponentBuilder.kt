/*
 * Dagger builder for the NFC reader component. The screen model and a router qualified for
 * NfcReaderFragment are bound as instances, so NfcReaderBinder's qualified router is this one.
 * Both must be set before build.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.nfcreader

import dagger.BindsInstance
import ru.renremex.gorodpay.addtransportcard.domain.nfcreader.NfcReaderComponent
import ru.renremex.gorodpay.addtransportcard.domain.nfcreader.NfcReaderScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface NfcReaderComponentBuilder {

    fun model(@BindsInstance model: NfcReaderScreenModel): NfcReaderComponentBuilder

    fun router(@BindsInstance @FragmentRouter(clazz = NfcReaderFragment::class) router: AppRouter): NfcReaderComponentBuilder

    fun build(): NfcReaderComponent
}
