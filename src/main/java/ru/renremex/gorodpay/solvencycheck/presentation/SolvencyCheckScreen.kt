/*
 * Builds a Cicerone screen that creates a new SolvencyCheckFragment and stores the model in its
 * arguments, where binder later reads it.
 */
package ru.renremex.gorodpay.solvencycheck.presentation

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.renremex.gorodpay.coreui.utils.fragmentutils.args
import ru.renremex.gorodpay.solvencycheck.domain.SolvencyCheckScreenModel

fun solvencyCheckScreen(model: SolvencyCheckScreenModel) =
    FragmentScreen { SolvencyCheckFragment().apply { args = model } }
