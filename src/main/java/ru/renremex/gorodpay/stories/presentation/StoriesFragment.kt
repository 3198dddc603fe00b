/*
 * Hosts the stories screen. It builds a StoriesComponent from the fragment's router and its
 * StoriesScreenModel argument, then gets StoriesBinder through FeatureEntryPoint. The binder is
 * kept in the fragment's viewModelStore. The view implementation receives the same arguments and
 * the view binding. In onViewCreated the fragment carries out the UI labels that need fragment
 * context: it shows dialogs and launches deeplinks, and reports a failed deeplink back to the
 * store as an intent.
 */
package ru.renremex.gorodpay.stories.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.coreui.utils.intentutils.openDeeplink
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.stories.R
import ru.renremex.gorodpay.stories.databinding.FragmentStoriesBinding
import ru.renremex.gorodpay.stories.domain.StoriesScreenModel
import ru.renremex.gorodpay.stories.domain.StoriesStore

@AndroidEntryPoint(BaseBackFragment::class)
class StoriesFragment : Hilt_StoriesFragment<StoriesView>(R.layout.fragment_stories) {

    @Inject internal lateinit var componentBuilder: StoriesComponentBuilder

    private val binding: FragmentStoriesBinding by viewBinding(FragmentStoriesBinding::bind)

    /**
     * The component is built on the first read of binder, but the factory creates a StoriesBinder
     * only when viewModelStore holds none. An existing binder and its store are therefore reused.
     */
    override val binder: StoriesBinder by ViewModelLazy(
        StoriesBinder::class,
        { viewModelStore },
        {
            val component = componentBuilder
                .router(router())
                .model(getArgs<StoriesScreenModel>())
                .build()

            // The binder comes through the entry point because the component is built here at
            // runtime rather than injected.
            val entryPoint = EntryPoints.get(
                component, FeatureEntryPoint::class.java
            )
            ViewModelFactory(entryPoint.binder)
        },
    )

    override val viewImpl: StoriesViewImpl by viewFrom { StoriesViewImpl(this, getArgs(), ::binding) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(binder.labelSubject) {
            // If the deeplink cannot be opened, OnDeepLinkNotFound is dispatched, so the store
            // decides what happens next.
            when (it) {
                is StoriesView.UiLabel.ShowDialog -> {
                    // The dialog comes from the label's provider only now. Its request code, or
                    // -1, ties the result back to this fragment.
                    it.dialogProvider().also { dialog ->
                        dialog.setTargetFragment(this, it.requestCode)
                        // The dialog is shown on the parent fragment manager without a tag.
                        dialog.show(parentFragmentManager, null)
                    }
                }

                is StoriesView.UiLabel.DispatchDeeplink -> openDeeplink(
                    link = it.deeplink,
                    deepLinkTargetNotFoundCallBack = {
                        viewImpl.dispatch(StoriesStore.Intent.OnDeepLinkNotFound)
                    },
                )
            }
        }
    }
}
