/*
 * Each time navigation invokes the factory, a new fragment is created with the model as its
 * arguments, and the fragment later casts them back.
 */
package ru.renremex.gorodpay.dashboard.presentation.changingcardsorder

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.renremex.gorodpay.coreui.utils.fragmentutils.args

internal fun changingCardsOrderScreen(
    model: ChangingCardsOrderScreenModel,
): FragmentScreen = FragmentScreen {
    val fragment: Fragment = ChangingCardsOrderFragment()
    fragment.args = model
    fragment
}
