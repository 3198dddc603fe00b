/*
 * Shows the favorites screen as a tabbed pager over a fixed list of child fragments and relays
 * each rendered model to those children. The binding is resolved once when the object is built.
 * The init block wires the toolbar back button to the store, attaches the adapter and labels the
 * tabs through TabLayoutMediator. After that, render is the only path by which store state reaches
 * the child screens.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.main

import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravotra.mvi.backpress.BindingBackView
import com.google.android.material.tabs.TabLayoutMediator
import ru.renremex.gorodpay.coreui.utils.viewutils.showSnackBar
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentFavoritesBinding
import ru.renremex.gorodpay.features.map.domain.favorites.main.FavoritesStore
import ru.renremex.gorodpay.features.map.presentation.favorites.FavoritesContainer

internal class FavoritesViewImpl(
    fragment: Fragment,
    binding: () -> FragmentFavoritesBinding,
    private val childFragments: List<Fragment>
) : BindingBackView<FragmentFavoritesBinding, FavoritesView.Model, FavoritesStore.Intent>(binding), FavoritesView {

    /**
     * The binding is invoked once and kept, so the init block and the snackbar can reach views
     * outside render.
     */
    private val viewBinding = binding()
    override val onBackPressedEvent: FavoritesStore.Intent.OnBackPressed = FavoritesStore.Intent.OnBackPressed

    private val viewPagerAdapter = TabPagerAdapter(fragment)
    private val hostFragment = fragment

    init {
        viewBinding.favoritesToolbar.root.setNavigationOnClickListener { dispatch(FavoritesStore.Intent.OnBackPressed) }

        // Setting the limit to the child count keeps every page alive instead of recreating it on
        // swipe. ViewPager2 rejects a limit of zero, so childFragments must not be empty.
        viewBinding.favoritesViewPager.offscreenPageLimit = childFragments.size
        viewBinding.favoritesViewPager.adapter = viewPagerAdapter

        // Tabs are labelled by position. Only positions 0 and 1 get text, so any extra child
        // fragment would show an unlabelled tab.
        TabLayoutMediator(viewBinding.favoritesTabLayout, viewBinding.favoritesViewPager) { tab, position ->
            when (position) {
                0 -> tab.setText(R.string.favorites_places)
                1 -> tab.setText(R.string.favorites_transport)
            }
        }.attach()
    }

    /**
     * The adapter hands out the instances already held in childFragments rather than building new
     * ones. Each position therefore always maps to the same fragment object.
     */
    inner class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return childFragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return childFragments[position]
        }
    }

    fun showDeleteSuccessSnackBar(objectIsPlace: Boolean) {
        // A true flag picks the place message and false picks the transport message. The snackbar
        // then sits 46 dp above the bottom with white icon and text.
        @StringRes val message = if (objectIsPlace) R.string.favorites_delete_place_success else R.string.favorites_delete_transport_success;
        viewBinding.favoritesScreenLayout.showSnackBar(
                message,
                R.drawable.ic_info_20_filled,
                R.drawable.background_primary_black_rounded_10,
                iconColor = R.color.gpb_text_static_white,
                textColor = R.color.gpb_text_static_white,
                bottomMargin = 46
        );
    }

    /**
     * The binding argument is not used. Children that are not FavoritesContainer are skipped, and
     * each container receives the same items, action state and error message.
     */
    override fun render(binding: FragmentFavoritesBinding, model: FavoritesView.Model) {
        (childFragments + hostFragment.childFragmentManager.fragments).distinct().forEach {
            (it as? FavoritesContainer)?.onModelUpdated(model.items, model.actionState, model.errorMessage)
        }
    }

}
