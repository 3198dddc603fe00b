/*
 * A non-fullscreen bottom sheet for choosing a date and time. It reads its
 * DateTimeBottomSheetModel argument and builds a component from that model to get the binder. It
 * creates the view from the same model. Binder labels then become a fragment result and a
 * dismissal.
 */
package ru.renremex.gorodpay.common.presentation.datetimebottomsheet

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy

import com.dravotra.mvi.BaseBottomSheetFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom

import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renremex.gorodpay.common.R
import ru.renremex.gorodpay.common.databinding.FragmentDateTimeBottomSheetBinding
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.DateTimeBottomSheetModel
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs

@AndroidEntryPoint(BaseBottomSheetFragment::class)
internal class DateTimeBottomSheetFragment :
  Hilt_DateTimeBottomSheetFragment<DateTimeBottomSheetView>(R.layout.fragment_date_time_bottom_sheet) {
  @Inject
  internal lateinit var componentBuilder: DateTimeBottomSheetComponentBuilder
  override fun isFullScreen() = false
  /**
   * The cast assumes the arguments were set from a DateTimeBottomSheetModel, as
   * DateTimeBottomSheetScreen.newInstance does; any other argument type fails here.
   */
  private val args by unsafeLazy { getArgs() as DateTimeBottomSheetModel }
  private val binding by viewBinding(FragmentDateTimeBottomSheetBinding::bind)
  override val binder: DateTimeBottomSheetBinder by ViewModelLazy(
    DateTimeBottomSheetBinder::class,
    { viewModelStore },
    {
      // This factory lambda runs when the binder is first needed, so componentBuilder must already
      // be injected. The component receives args, so the store sees the same model as the view.
      val feature = EntryPoints.get(
        componentBuilder.model(args).build(),
        FeatureEntryPoint::class.java,
      )
      ViewModelFactory(feature.binder)
    },
  )

  override val viewImpl: DateTimeBottomSheetViewImpl by viewFrom { DateTimeBottomSheetViewImpl(args) { binding } }

  override fun getTheme(): Int = R.style.TextInputBottomSheetTheme

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observe(binder.labelSubject) {
      when (it) {
        is DateTimeBottomSheetView.UiLabel.ReturnPositiveResult -> {
          // The result goes under args.requestKey, with the chosen date stored under
          // args.resultDataKey. It is posted before dismiss so the parent's listener receives it.
          parentFragmentManager.setFragmentResult(
            args.requestKey,
            bundleOf(args.resultDataKey to it.dateTime),
          )
          dismiss()
        }
        is DateTimeBottomSheetView.UiLabel.ReturnNegativeResult -> {
          // Cancelling only closes the sheet, so no fragment result reaches the requester.
          dismiss()
        }
      }
    }
  }
}
