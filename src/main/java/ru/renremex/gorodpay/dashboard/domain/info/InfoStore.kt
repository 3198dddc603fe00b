/*
 * Defines the MVIKotlin store contract for an info screen. User intents go in, and parcelable
 * state comes out. One-shot labels ask for navigation, such as going back, opening help,
 * replenishing or choosing a card type. The Init action is the internal startup trigger. The
 * Result types carry transport card settings and NFC support toward the reducer, which folds them
 * into State.
 */
package ru.renremex.gorodpay.dashboard.domain.info

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.cards.domain.Card
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.core.domain.model.infomodel.InfoScreenType
import ru.renremex.gorodpay.municipalitiessettings.domain.TransportCardSettings

interface InfoStore : Store<InfoStore.Intent, InfoStore.State, InfoStore.Label> {

    sealed interface Intent {
        data object OnBackPressed : Intent

        data object OnMainButtonClick : Intent

        data object OnHelpClicked : Intent

        data object OnCreateSubscriptionClicked : Intent

        data object OnAddCardClick : Intent

        data object OnAboutClicked : Intent

        /**
         * When no tariff type is given, it falls back to Undefined, and OpenReplenish carries the
         * same enum.
         */
        data class OnRefillClicked(val type: TypedTariff.Type = TypedTariff.Type.Undefined) : Intent
    }

    sealed interface Action {

        data object Init : Action
    }

    sealed interface Label {

        /**
         * The municipality id is nullable, so choosing a card type may be requested without a
         * known municipality.
         */
        data class OpenChooseCardType(val municipalityId: Long?) : Label

        data object OpenAboutScreen : Label

        data object Back : Label

        data object OpenHelp : Label

        data class OpenReplenish(val type: TypedTariff.Type) : Label

        data object CreateSubscription : Label
    }

    sealed interface Result {

        data class TransportCardSettingsUpdated(val settings: TransportCardSettings) : Result

        data class NfcSupportUpdated(val hasSupport: Boolean) : Result
    }

    /**
     * Being Parcelable lets State be saved to and restored from a Bundle; settings and NFC support
     * start as null and false.
     */
    @Parcelize
    data class State(
        val infoScreenType: InfoScreenType,
        val card: Card?,
        val transportCardSettings: TransportCardSettings? = null,
        val nfcSupport: Boolean = false,
    ) : Parcelable
}
