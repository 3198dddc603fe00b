/*
 * A Cicerone screen that creates a new StopListFragment each time, holding the model as arguments
 * that the fragment later reads to build its binder.
 */
package ru.renremex.gorodpay.stoplist.presentation

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.stoplist.domain.StopListScreenModel

fun stopListScreen(model: StopListScreenModel) = FragmentScreen {
    StopListFragment().apply { setArgs(model) }
}
