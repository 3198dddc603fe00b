/*
 * Connects the NFC information store to its view through SimpleBinder, which receives the store
 * and dispatchers. It also turns the store's labels into navigation. A Back label exits through
 * the router qualified for NfcInformationFragment. OpenNextScreen asks the features mediator to
 * replace the current screen with the card reader screen.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import javax.inject.Inject
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation.NfcInformationStore
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartaNfcReaderScreen

class NfcInformationBinder @Inject constructor(
    @FragmentRouter(NfcInformationFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: NfcInformationStore,
    dispatchers: DispatchersProvider
) : SimpleBinder<
        NfcInformationStore.Intent,
        NfcInformationStore.State,
        NfcInformationStore.Label,
        NfcInformationView>(
    store,
    dispatchers
) {

    override fun handleLabel(label: NfcInformationStore.Label) {
        when (label) {
            is NfcInformationStore.Label.Back -> router.exit()
            is NfcInformationStore.Label.OpenNextScreen -> {
                // The card carried by the label is the only data passed on to the reader screen.
                featuresMediator.replaceScreen(
                    ecartaNfcReaderScreen(label.card)
                )
            }
        }
    }
}
