/*
 * Hosts the notifications screen. It builds the feature binder from an injected component builder
 * and this fragment's router, and attaches a view implementation backed by the layout binding. It
 * also turns one-off labels from the binder into dialogs or deeplink navigation, reporting
 * deeplinks that fail to open back to the store as an intent.
 */
package ru.renremex.gorodpay.notifications.presentation

import android.annotation.SuppressLint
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
import ru.renremex.gorodpay.coreui.utils.intentutils.openDeeplink
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.notifications.R
import ru.renremex.gorodpay.notifications.databinding.FragmentNotificationsBinding
import ru.renremex.gorodpay.notifications.domain.NotificationsStore

@AndroidEntryPoint(BaseBackFragment::class)
class NotificationsFragment :
    Hilt_NotificationsFragment<NotificationsView>(R.layout.fragment_notifications) {

    @Inject
    internal lateinit var componentBuilder: NotificationsComponentBuilder
    private val binding by viewBinding(FragmentNotificationsBinding::bind)

    // The binder provider comes from the feature component built with this fragment's router
    override val binder: NotificationsBinder by ViewModelLazy(
        NotificationsBinder::class,
        { viewModelStore },
        {
            // Runs only when no binder is already held in viewModelStore, so componentBuilder must
            // be injected before binder is first read.
            val entryPoint = EntryPoints.get(
                componentBuilder.router(router()).build(),
                FeatureEntryPoint::class.java
            )
            ViewModelFactory(entryPoint.binder)
        }
    )

    /**
     * The lambda defers reading binding until the view implementation needs it, after the
     * fragment's view exists.
     */
    override val viewImpl by viewFrom { NotificationsViewImpl { binding } }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are one-shot events handled here, separately from the rendered Model.
        observe(binder.labelSubject) {
            when (it) {
                is NotificationsView.UiLabel.ShowDialog -> {
                    val dialog = it.dialogProvider().apply {
                        // The target fragment and request code route the dialog's result back to
                        // this fragment.
                        setTargetFragment(this@NotificationsFragment, it.requestCode)
                    }
                    dialog.show(parentFragmentManager, null)
                }
                is NotificationsView.UiLabel.DispatchDeeplink -> {
                    // The fallback lambda reports a deeplink that could not be opened back to the
                    // store as OnDeepLinkNotFound.
                    openDeeplink(it.deeplink) {
                        viewImpl.dispatch(NotificationsStore.Intent.OnDeepLinkNotFound)
                    }
                }
            }
        }
    }
}
