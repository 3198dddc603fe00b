/*
 * Defines the MVIKotlin store contract for entering a transport card number: the view sends
 * Intents, the store publishes State and one-shot Labels, internal Results update State, and
 * Action.Init is the only bootstrap action. State is parcelable and is written and read field by
 * field in one fixed order, so the secondary constructor and writeToParcel must always change
 * together. Because the validator is rebuilt from validationOptions each time a State is
 * constructed, a restored State gets a fresh validator.
 */
package ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites

import android.os.Parcel
import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.validator.CardNumberValidator
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.EnteringRequisitesScreenType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.municipalitiessettings.domain.NumberValidation
import ru.renremex.gorodpay.municipalitiessettings.domain.TransportCardSettings

interface EnteringCardRequisitesStore : Store<EnteringCardRequisitesStore.Intent, EnteringCardRequisitesStore.State, EnteringCardRequisitesStore.Label> {

    /**
     * OnCardNumberChanged carries the full current field text, not a single typed character; the
     * other intents carry no data.
     */
    sealed interface Intent {
        data object OnDismiss : Intent
        data object OnBackPressed : Intent
        data object OnActionButtonClicked : Intent
        data class OnCardNumberChanged(val cardNumber: String) : Intent
    }

    /**
     * Only the first four fields must be supplied; the defaults describe a loaded screen with an
     * unavailable action button, no input error, no loaded options or settings, and no registered
     * card.
     */
    data class State(
        val cardNumber: String,
        val cardType: TransportCardType,
        val registrationFlowType: RegistrationFlowType,
        val screenType: EnteringRequisitesScreenType,
        val screenState: LceState = LceState.LOADED,
        val validationOptions: List<NumberValidation>? = null,
        val transportCardSettings: List<TransportCardSettings>? = null,
        val isEdited: Boolean = false,
        val actionButtonState: ActionState = ActionState.NOT_AVAILABLE,
        val inputFieldError: ResourceString? = null,
        val registeredCard: TransportCard? = null,
    ) : Parcelable {

        /**
         * Reads values in exactly the order writeToParcel writes them. For a nullable list, a flag
         * of 0 gives null; otherwise a count follows, so flag 1 with count 2 reads two parcelables
         * into a list. Enums are restored by name through valueOf, so renaming a constant makes
         * saved state fail to restore. The !! calls throw if a required value is absent.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readParcelable(State::class.java.classLoader)!!,
            parcel.readParcelable(State::class.java.classLoader)!!,
            EnteringRequisitesScreenType.valueOf(parcel.readString()!!),
            LceState.valueOf(parcel.readString()!!),
            if (parcel.readInt() != 0) buildList { repeat(parcel.readInt()) { add(parcel.readParcelable(State::class.java.classLoader)!!) } } else null,
            if (parcel.readInt() != 0) buildList { repeat(parcel.readInt()) { add(parcel.readParcelable(State::class.java.classLoader)!!) } } else null,
            parcel.readInt() != 0,
            ActionState.valueOf(parcel.readString()!!),
            parcel.readParcelable(State::class.java.classLoader),
            parcel.readParcelable(State::class.java.classLoader),
        )

        // Derived from validationOptions; not part of equality or parceling.
        val cardNumberValidator = CardNumberValidator(validationOptions)

        /**
         * Enums are written by name rather than by ordinal, and the two lists go through the
         * helpers below so that null and empty stay distinct.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(cardNumber)
                writeParcelable(cardType, flags)
                writeParcelable(registrationFlowType, flags)
                writeString(screenType.name)
                writeString(screenState.name)
                writeValidationOptions(flags)
                writeTransportCardSettings(flags)
                // Written as 1 or 0 because the constructor reads any nonzero int as true.
                writeInt(if (isEdited) 1 else 0)
                writeString(actionButtonState.name)
                writeParcelable(inputFieldError, flags)
                writeParcelable(registeredCard, flags)
            }
        }

        /**
         * Null writes only 0. Otherwise it writes 1, then the size, then each element. An empty
         * list writes 1 and 0 and restores as an empty list, not as null.
         */
        private fun Parcel.writeValidationOptions(flags: Int) {
            if (validationOptions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(validationOptions.size)
                validationOptions.forEach { writeParcelable(it, flags) }
            }
        }

        /**
         * Same flag, size and elements layout as the validation options.
         */
        private fun Parcel.writeTransportCardSettings(flags: Int) {
            if (transportCardSettings == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(transportCardSettings.size)
                transportCardSettings.forEach { writeParcelable(it, flags) }
            }
        }

        /**
         * Returns 0 because no special contents, such as file descriptors, are flagged.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up a companion named CREATOR to rebuild State from a Parcel; newArray
         * returns an array of nulls for the framework to fill.
         */
        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(parcel)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Labels are one-shot outputs to the view; they are kept out of State, so they are never
     * parceled.
     */
    sealed class Label {
        data object Dismiss : Label()
        data object Back : Label()
        data class SetInitCardNumber(val cardNumber: String) : Label()
        data class SetMaskWatcher(val masks: List<String>) : Label()
        data class ExitFromRegisterFlow(val transportCard: TransportCard) : Label()
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label()
        data class Logout(
            val phone: String?
        ) : Label()
    }

    /**
     * Each Result replaces one piece of State. CardRegistrationSuccess carries a nullable card,
     * matching the nullable registeredCard field.
     */
    sealed interface Result {
        data class MunicipalitiesSettingsUpdated(val setting: List<TransportCardSettings>) : Result
        data class ScreenStateUpdated(val state: LceState) : Result
        data class ActionButtonStateUpdated(val actionState: ActionState) : Result
        data class InputFieldErrorUpdated(val error: ResourceString?) : Result
        data class CardNumberChanged(val cardNumber: String) : Result
        data class ValidationOptionsUpdated(val options: List<NumberValidation>) : Result
        data class CardRegistrationSuccess(val card: TransportCard?) : Result
    }

    /**
     * Init is the single bootstrap action type that the store can receive.
     */
    sealed interface Action {
        data object Init : Action
    }
}
