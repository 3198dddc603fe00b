/*
 * Hosts the about screen. Hilt injects the component builder, and the binder is created lazily as
 * a view model from a component built with this fragment's router. The view implementation renders
 * through the view binding. Once the view exists, the fragment observes the binder's UI labels and
 * opens link resources with its context.
 */
package ru.renremex.gorodpay.features.profile.presentation.about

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
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.utils.intentutils.actionViewLink
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.databinding.FragmentAboutBinding
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBackFragment::class)
class AboutFragment :
    Hilt_AboutFragment<AboutView>(R.layout.fragment_about) {

    @Inject
    internal lateinit var componentBuilder: AboutComponentBuilder

    @Inject
    internal lateinit var analyticsManager: AnalyticsManager

    private val binding by viewBinding(FragmentAboutBinding::bind)

    override val binder: AboutBinder by ViewModelLazy(
        AboutBinder::class,
        { viewModelStore },
        {
            // This runs only when the view model is first created for this viewModelStore, so
            // router() must be available by then. The built component's entry point supplies the
            // binder.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.router(router()).build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    override val viewImpl: AboutViewImpl by viewFrom {
        // The binding is passed as a property reference, so it is read each time it is needed
        // instead of being captured when the view is built.
        AboutViewImpl(::binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the fragment is detached, context is null and the link is silently not opened.
        observe(binder.labelSubject) {
            when (it) {
                is AboutView.UiLabel.OpenViewLink -> context?.actionViewLink(it.urlRes)
            }
        }
    }
}
