/*
 * Defines the icon rotation used for collapsed groups and fills one tariff row: its icon, its
 * name, and an expiry line whose text depends on the tariff's info type. The dashboard card view
 * calls populate once for each newly added tariff row.
 */
@file:JvmName("DashboardExtendedTransportCardViewKt")

package ru.renremex.gorodpay.cards.presentation.view

import androidx.core.view.isGone
import androidx.core.view.isVisible

import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.databinding.DashboardExpandedItemBinding
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariffInfoType
import ru.renremex.gorodpay.cards.domain.transportcards.getIcon
import ru.renremex.gorodpay.cards.domain.transportcards.getName
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat

/**
 * Rotation in degrees of the expand icon when the group is collapsed; 0 means expanded.
 */
internal const val EXPANDED_ICON_ROTATION_ANGLE = 180f

internal fun DashboardExpandedItemBinding.populate(tariff: TypedTariff) {
    val context = root.context
    // When getIcon returns null, the image view keeps whatever image it already had.
    tariff.getIcon()?.let { icon ->
        itemImage.setImageResource(icon)
    }
    // A null name hides the label.
    itemName.isVisible = tariff.getName() != null
    itemName.text = tariff.getName()
    when (val infoType = tariff.infoType) {
        is TypedTariffInfoType.PeriodInfoType -> {
            val isActive = infoType.isActive
            val activationEndDate = infoType.activationEndDate
            val expireDate = tariff.endDate
            // An inactive ticket shows its activation deadline and an active one shows its end
            // date. For example, isActive false with an activationEndDate set prints the
            // activation caption even if endDate is also set. Any other combination hides the
            // line.
            when {
                !isActive && activationEndDate != null -> {
                    itemExpireDate.isVisible = true
                    itemExpireDate.text = context.getString(
                        R.string.transport_card_ticket_activation_date_caption,
                        activationEndDate.toCustomFormat("d MMMM yyyy")
                    )
                }
                isActive && expireDate != null -> {
                    itemExpireDate.isVisible = true
                    itemExpireDate.text = context.getString(
                        R.string.transport_card_ticket_date_caption,
                        expireDate.toCustomFormat("d MMMM yyyy")
                    )
                }
                else -> {
                    itemExpireDate.isGone = true
                }
            }
        }
        is TypedTariffInfoType.TripsInfoType -> {
            val tripsCount = infoType.tripsCount
            val expireDate = tariff.endDate
            // The line is shown only when both the trip count and the end date exist. The text is
            // always built, and a missing count counts as 0 both for choosing the plural form and
            // for the number shown.
            itemExpireDate.isVisible = tripsCount != null && expireDate != null
            itemExpireDate.text = context.resources.getQuantityString(
                R.plurals.transport_card_ticket_trips_count_caption_plurals,
                tripsCount ?: 0,
                tripsCount ?: 0,
                expireDate.toCustomFormat("d MMMM yyyy")
            )
        }
        else -> {
            // Info types other than period and trips get no expiry line.
            itemExpireDate.isGone = true
        }
    }
}
