/*
 * Lists train categories with their display names, parcelable for passing between Android
 * components.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TrainType(val typeName: String) : Parcelable {
    CommonTrain("Стандарт"),
    LastochkaTrain("Ласточка"),
    FinistTrain("Ласточка/Финист")
}
