/*
 * Renders the home screen's state into a bottom navigation bar and a content container, and turns
 * the user's tab choices into OnPageChanged intents for HomeStore. render colours the root and
 * gives the container a bottom margin equal to the bar's height, or zero on the map page. If the
 * bar has not been measured yet, that margin is set later, via post. selectNavigationTab and
 * onPageSelected share a flag, so a tab picked from code is not reported back to the store as a
 * user change.
 */
package ru.renremex.gorodpay.features.home.presentation

import android.view.View
import android.widget.FrameLayout
import com.dravotra.mvi.binding.BindingView
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.features.home.R
import ru.renremex.gorodpay.features.home.databinding.FragmentHomeBinding
import ru.renremex.gorodpay.features.home.domain.HomeStore

class HomeViewImpl(
    binding: () -> FragmentHomeBinding,
) : BindingView<FragmentHomeBinding, HomeStore.State, HomeStore.Intent>(binding),
    HomeView {

    private val viewBinding: FragmentHomeBinding by unsafeLazy(binding)
    /**
     * Set by selectNavigationTab and cleared by the next onPageSelected call; while true, that one
     * selection dispatches nothing.
     */
    private var isProgrammaticallySelectTab = false

    init {
        // init reads binding() directly, and every item selection on the bar is routed through
        // BottomNavigationItemSelectedListener to onPageSelected.
        val bottomNavigationView = binding().homeBottomNavigationView

        bottomNavigationView.setOnItemSelectedListener(
            BottomNavigationItemSelectedListener(::onPageSelected),
        )
    }

    override fun render(binding: FragmentHomeBinding, model: HomeStore.State) {
        with(viewBinding) {
            val currentPage = model.currentPage

            root.setBackgroundColor(
                context.getColor(R.color.gpb_background_primary_grey),
            )

            // Before layout the bar's height reads 0, so the margin update is queued with post to
            // read the measured height; the page used is the one captured in this render call.
            if (homeBottomNavigationView.height == 0) {
                homeBottomNavigationView.post {
                    homeContainer.setBottomMargin(bottomMargin = homeBottomNavigationView.getHeight(currentPage))
                }
            } else {
                homeContainer.setBottomMargin(bottomMargin = homeBottomNavigationView.getHeight(currentPage))
            }
        }
    }

    fun selectNavigationTab(page: HomePage) {
        // Suppresses the OnPageChanged intent for the selection made below
        isProgrammaticallySelectTab = true

        // The when is exhaustive over the five HomePage cases, so adding a page forces a new menu
        // item ID here.
        viewBinding.homeBottomNavigationView.selectedItemId = when (page) {
            is HomePage.Dashboard -> R.id.home_dashboard_screen
            is HomePage.Map -> R.id.home_map_screen
            is HomePage.Promotions -> R.id.home_promotions_screen
            is HomePage.Help -> R.id.home_help_screen
            is HomePage.Profile -> R.id.home_profile_screen
        }
    }

    private fun onPageSelected(page: HomePage) {
        // Only selections made by the user reach the store; the one triggered by
        // selectNavigationTab is swallowed.
        if (!isProgrammaticallySelectTab) {
            dispatch(HomeStore.Intent.OnPageChanged(newPage = page))
        }
        // Cleared unconditionally, so at most one selection is suppressed per programmatic call.
        isProgrammaticallySelectTab = false
    }

    private fun View.setBottomMargin(bottomMargin: Int) {
        // The cast assumes the container sits in a FrameLayout and throws ClassCastException
        // otherwise; setMargins also resets left, top and right to 0.
        val params = this.layoutParams as FrameLayout.LayoutParams
        params.setMargins(0, 0, 0, bottomMargin)
        // Reassigning layoutParams requests a new layout so the changed margin takes effect.
        this.layoutParams = params
    }

    /**
     * The map page gets 0 so the container has no bottom margin there; for Dashboard with a bar
     * 168 px high the result is 168.
     */
    private fun View.getHeight(page: HomePage) = if (page is HomePage.Map) 0 else this.height

}
