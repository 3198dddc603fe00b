/*
 * Contract for the ride details screen: renders RideDetailsStore state, emits its intents with
 * back handling, and declares one-off UI labels.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.ridedetails.domain.details.RideDetailsStore

interface RideDetailsView : BaseBackView<RideDetailsStore.State, RideDetailsStore.Intent> {

    sealed class UiLabel {
        /**
         * Carries a request code plus a factory that builds the dialog when it is shown.
         */
        data class ShowDialog(val requestCode: Int, val dialogProvider: () -> DialogFragment) : UiLabel()
    }
}
