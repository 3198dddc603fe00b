/*
 * Describes one entry in the card-adding menu: a display string, a drawable resource id and the
 * registration flow that the entry starts, parcelable so it can travel in a Bundle.
 */
package ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

@Parcelize
data class MenuItem(
    val title: ResourceString,
    val icon: Int,
    val type: RegistrationFlowType,
) : Parcelable
