/*
 * Creates a navigation screen for HomeFragment. The start page is stored in the fragment's
 * arguments as a HomeScreenModel, which HomeFragment later reads back through getArgs.
 */
package ru.renremex.gorodpay.features.home.presentation

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.features.home.domain.HomeScreenModel

fun homeScreen(startPage: HomePage) = FragmentScreen {
    HomeFragment().apply {
        setArgs(HomeScreenModel(startPage))
    }
}
