/*
 * Supplies the content for the dashboard's promotional popup and banner. It provides a
 * resource-backed title, text and button label, a background drawable chosen by transport card
 * type, and the web addresses for the popup and the drum banner. The JvmName annotation fixes the
 * Java-facing class name that holds these top-level functions. Callers fetch each piece
 * separately, and nothing here holds state or needs calls in a set order.
 */
@file:JvmName("MainBannerTypeKt")

package ru.renremex.gorodpay.dashboard.domain

import androidx.annotation.DrawableRes
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isAngarskTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isEcartaTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isMurmanskTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isPodorozhnikTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isSamaraTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isSiticardTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isTroikaTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isTumenTransportCard
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.R

/**
 * Reached only through getDrumBannerPromoUrl, because it is private to this file.
 */
private const val DRUM_BANNER_WEB_VIEW_URL =
    "https://www.bank.example/special/debit/lite/citypay/?utm_source=eco-city&utm_campaign=debit_card::d:dcrm::pn:debit_card::rt:partner_client::ct:passive::ag:bank&utm_medium=general_banner_animation"

/**
 * Returned by getPopupPromoUrl only for FrkBanner.
 */
private const val FRK_POPUP_WEB_VIEW_URL =
    "https://www.bank.example/personal/page/dkfrkcitypay/?utm_source=eco-city&utm_campaign=debit_card_frk::d:dcrm::pn:debit_card::rt:bank::ct:passive::ag:bank&utm_medium=popup_dk_frk"

/**
 * The first element of the pair is the title and the second is the body text; both wrap string
 * resource ids rather than finished text.
 */
fun getFrkPopupContent(): Pair<ResourceString, ResourceString> {
    return ResourceString.Res(R.string.frk_popup_title) to ResourceString.Res(R.string.frk_popup_text)
}

fun getFrkPopupButtonText(): ResourceString.Res {
    return ResourceString.Res(R.string.frk_popup_button_text)
}

/**
 * For a null type every safe call yields null, which never equals true, so a null type and any
 * unmatched type both get ic_frk_popup_default.
 */
@DrawableRes
fun getFrkPopupBackground(type: TransportCardType? = null): Int {
    return when {
        // The checks run top to bottom and the first match wins, so a type that passes more than
        // one check gets the drawable listed first.
        type?.isPodorozhnikTransportCard() == true -> R.drawable.ic_frk_popup_podorozhnik
        type?.isEcartaTransportCard() == true -> R.drawable.ic_frk_popup_ecarta
        type?.isTumenTransportCard() == true -> R.drawable.ic_frk_popup_tumen
        type?.isTroikaTransportCard() == true -> R.drawable.ic_frk_popup_troika
        type?.isSamaraTransportCard() == true -> R.drawable.ic_frk_popup_samara
        type?.isSiticardTransportCard() == true -> R.drawable.ic_frk_popup_siticard
        type?.isAngarskTransportCard() == true -> R.drawable.ic_frk_popup_angarsk
        type?.isMurmanskTransportCard() == true -> R.drawable.ic_frk_popup_murmansk
        else -> R.drawable.ic_frk_popup_default
    }
}

/**
 * The when is exhaustive over the sealed type, so a new MainBannerType will not compile until it
 * gets a branch here; NewAppVersion has no promo page and yields null.
 */
fun MainBannerType.getPopupPromoUrl(): String? {
    return when (this) {
        MainBannerType.FrkBanner -> FRK_POPUP_WEB_VIEW_URL
        MainBannerType.NewAppVersion -> null
    }
}

/**
 * Takes no banner type and always returns the same constant address.
 */
fun getDrumBannerPromoUrl(): String = DRUM_BANNER_WEB_VIEW_URL
