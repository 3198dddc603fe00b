/*
 * Hosts the region settings screen. It builds the component from its router and arguments, gets
 * the binder as a view model, and shows the dialogs the binder requests. The binder is resolved
 * lazily on first access, so Hilt must have injected componentBuilder by then. Each new dialog
 * request replaces any dialog still on screen.
 */
package ru.renremex.gorodpay.features.profile.presentation.region

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.databinding.FragmentRegionSettingsBinding
import ru.renremex.gorodpay.features.profile.domain.region.RegionSettingsScreenModel
import ru.renremex.gorodpay.features.profile.domain.region.RegionSettingsStore.Intent
import ru.renremex.gorodpay.features.profile.domain.region.RegionSettingsStore.Label
import ru.renremex.gorodpay.features.profile.domain.region.RegionSettingsStore.State
import ru.renremex.gorodpay.features.profile.presentation.region.RegionSettingsView.Model
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBackFragment::class)
internal class RegionSettingsFragment
  : Hilt_RegionSettingsFragment<RegionSettingsView>(R.layout.fragment_region_settings) {

  @Inject
  internal lateinit var componentBuilder: RegionSettingsComponentBuilder

  // Holds the last dialog shown, so a new request can dismiss it first.
  private var currentDialog: DialogFragment? = null

  private val binding: FragmentRegionSettingsBinding by viewBinding(FragmentRegionSettingsBinding::bind)

  // Screen arguments are read once, on first use, and then bound into the component.
  private val args: RegionSettingsScreenModel by unsafeLazy { getArgs<RegionSettingsScreenModel>() }

  // On first access this builds a new component from this fragment's router and its arguments. It
  // then wraps that component's binder provider in a factory. A binder the view model store
  // already holds is reused instead of a new one being created.
  override val binder: RegionSettingsBinder by viewModels {
    ViewModelFactory(
      EntryPoints.get(
        componentBuilder
          .router(router())
          .model(args)
          .build(),
        FeatureEntryPoint::class.java
      ).binder
    )
  }

  override val viewImpl: RegionSettingsViewImpl by viewFrom {
    RegionSettingsViewImpl(::binding)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    observe(binder.labelSubject) { label ->
      if (label is RegionSettingsView.UiLabel.ShowDialog) {
        // The previous dialog is dismissed before the next is shown, so at most one tracked dialog
        // stays open.
        currentDialog?.dismiss()

        val dialog = label.dialogProvider()
        // The target fragment and request code let the dialog send its result back to this
        // fragment.
        dialog.setTargetFragment(this, label.requestCode)

        currentDialog = dialog
        currentDialog?.show(parentFragmentManager, null)
      }
    }
  }
}
