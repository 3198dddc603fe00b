/*
 * Screen factories for Cicerone navigation out of the dashboard. Each one wraps its arguments in
 * the model or Intent that the target fragment or activity receives.
 */
package ru.renremex.gorodpay.dashboard.presentation

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.ChooseCardTypeScreenModel
import ru.renremex.gorodpay.dashboard.domain.info.InfoScreenModel
import ru.renremex.gorodpay.dashboard.presentation.choosecardtype.ChooseCardTypeFragment
import ru.renremex.gorodpay.dashboard.presentation.info.InfoFragment
import ru.tornetia.sdk.WidgetActivity

/**
 * Both parcelables go into one InfoScreenModel set as fragment arguments. card defaults to null
 * when the info screen has no card.
 */
fun infoScreen(infoScreenType: Parcelable, card: Parcelable? = null) =
    FragmentScreen {
        InfoFragment().apply { setArgs(InfoScreenModel(infoScreenType, card)) }
    }

/**
 * The token travels as the "EXTRA_TOKEN" extra to WidgetActivity. The given context is kept by the
 * lambda and used to build the Intent.
 */
fun partnershipScreen(token: String, context: Context) = ActivityScreen {
    Intent(context, WidgetActivity::class.java).apply { putExtra("EXTRA_TOKEN", token) }
}

fun chooseCardTypeScreen(municipalityId: Long) =
    FragmentScreen {
        ChooseCardTypeFragment().apply { setArgs(ChooseCardTypeScreenModel(municipalityId)) }
    }
