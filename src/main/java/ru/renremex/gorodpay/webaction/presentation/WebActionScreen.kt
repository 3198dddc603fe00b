/*
 * Creates a navigation screen that builds the web action fragment with the model set as its
 * arguments.
 */
package ru.renremex.gorodpay.webaction.presentation

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs

fun webActionScreen(model: WebActionScreenModel): FragmentScreen {
    return FragmentScreen {
        WebActionFragment().apply { setArgs(model) }
    }
}
