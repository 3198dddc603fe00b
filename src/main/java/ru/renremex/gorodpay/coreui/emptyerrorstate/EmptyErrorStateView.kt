/*
 * Hosts three placeholder variants in one frame and shows exactly one, chosen by the state's view
 * type, then fills it from an EmptyErrorState. Callers set the state and the button action
 * separately.
 */
package ru.renremex.gorodpay.coreui.emptyerrorstate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ru.renremex.gorodpay.coreui.databinding.EmptyErrorStateViewBinding

class EmptyErrorStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = EmptyErrorStateViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only the global and local-list variants receive the action; the local variant is given none
     * here.
     */
    fun setAction(action: () -> Unit) {
        binding.globalView.setAction(action)
        binding.localListView.setAction(action)
    }

    fun setState(state: EmptyErrorState) {
        when (state.viewType) {
            EmptyErrorStateType.GLOBAL -> {
                // Only this branch stretches the root to fill the parent; the other branches leave
                // the layout params as they were, so after a GLOBAL state they stay match-parent.
                binding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                binding.globalView.isVisible = true
                binding.localView.isVisible = false
                binding.localListView.isVisible = false
                binding.globalView.populate(state)
            }
            EmptyErrorStateType.LOCAL -> {
                binding.globalView.isVisible = false
                binding.localView.isVisible = true
                binding.localListView.isVisible = false
                binding.localView.populate(state)
            }

            EmptyErrorStateType.LOCAL_LIST -> {
                binding.globalView.isVisible = false
                binding.localView.isVisible = false
                binding.localListView.isVisible = true
                binding.localListView.populate(state)
            }
        }
    }
}
