/*
 * Carries what the card-requisites entry screen needs: a card number that was already scanned
 * (null when there is none), the card type, the registration flow and the screen variant. It is
 * parcelable so it can be passed in a Bundle.
 */
package ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.model.transportcardmodel.EnteringRequisitesScreenType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType

@Parcelize
data class EnteringCardRequisitesScreenModel(
    val scannedCardNumber: String?,
    val cardType: TransportCardType,
    val registrationType: RegistrationFlowType,
    val screenType: EnteringRequisitesScreenType,
): Parcelable
