/*
 * Parcelable holder for a transport card type and the registration flows offered; @Parcelize
 * generates the parceling code.
 */
package ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType

@Parcelize
data class ChoosingAddCardTypeScreenModel(
    val flowType: TransportCardType,
    val registrationFlowTypes: Set<RegistrationFlowType>,
) : Parcelable
