/*
 * Maps a tapped bottom navigation item id to a HomePage and passes it to the supplied callback, so
 * taps on the navigation bar reach the code that owns tab switching.
 */
package ru.renremex.gorodpay.features.home.presentation

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.features.home.R

class BottomNavigationItemSelectedListener(
    private val itemSelectedAction: (HomePage) -> Unit,
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Any unknown id falls back to a new Dashboard. Dashboard and Profile are constructed on
        // each tap, while Map, Promotions and Help are referenced without a constructor call.
        val page = when (item.itemId) {
            R.id.home_dashboard_screen -> HomePage.Dashboard()
            R.id.home_map_screen -> HomePage.Map
            R.id.home_promotions_screen -> HomePage.Promotions
            R.id.home_help_screen -> HomePage.Help
            R.id.home_profile_screen -> HomePage.Profile()
            else -> HomePage.Dashboard()
        }
        itemSelectedAction(page)
        // Returning true tells the navigation bar to show the item as selected.
        return true
    }
}
