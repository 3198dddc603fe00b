/*
 * A Parcelable screen argument that stores its type and card as plain Parcelables. The typed views
 * are cast on creation and skipped when parcelling; a non-InfoScreenType throws, while a non-Card
 * card becomes null.
 */
package ru.renremex.gorodpay.dashboard.domain.info

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.cards.domain.Card
import ru.renremex.gorodpay.core.domain.model.infomodel.InfoScreenType

@Parcelize
internal data class InfoScreenModel(
    private val _infoScreenType: Parcelable,
    private val _card: Parcelable?,
) : Parcelable {
    @IgnoredOnParcel
    internal val infoScreenType: InfoScreenType = _infoScreenType as InfoScreenType

    @IgnoredOnParcel
    internal val card: Card? = _card as? Card
}
