/*
 * Binds the rename layout to the store. In init, the toolbar's back navigation, the save button
 * and the name field are wired up, and each user action is dispatched as a store Intent. render
 * copies every model into the views, resolving resource strings with the context. setInitName
 * prefills the field whenever the fragment receives a label.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.rename

import androidx.lifecycle.LifecycleOwner

import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.edittextutils.doOnTextUpdated
import ru.renremex.gorodpay.coreui.utils.edittextutils.updateText
import ru.renremex.gorodpay.coreui.utils.viewutils.showKeyboard
import ru.renremex.gorodpay.coreui.view.input.inputfilter.AllowStartSpaceInputFilter
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentFavoriteRenameBinding
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameStore
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameStore.Intent

internal class FavoriteRenameViewImpl(
    private val lifecycleOwner: LifecycleOwner,
    binding: () -> FragmentFavoriteRenameBinding
) : BindingBackView<FragmentFavoriteRenameBinding, FavoriteRenameView.Model, FavoriteRenameStore.Intent>(binding), FavoriteRenameView {
    /**
     * Back presses are sent to the store as this intent.
     */
    override val onBackPressedEvent = Intent.OnBackPressed

    /**
     * Resolves the binding on first access and caches it, so init and setInitName share one
     * instance.
     */
    private val viewBinding by unsafeLazy(binding)

    /**
     * Assigning this array replaces any filters declared in the layout; it holds
     * AllowStartSpaceInputFilter(false).
     */
    private val inputFilters = arrayOf(AllowStartSpaceInputFilter(false))

    init {
        with(viewBinding) {
            favoriteRenameToolbar.setNavigationOnClickListener { dispatchBackPressed() }

            favoriteRenameSaveButton.run {
                prepareButtons(
                    ResourceString.Res(R.string.common_save_button),
                    { dispatch(Intent.SaveButtonClicked) }
                )
                // Links the button to keyboard visibility over the root view, scoped to the given
                // lifecycle owner.
                setKeyboardStateListener(lifecycleOwner, root)
            }

            favoriteRenameNameEditText.apply {
                filters = inputFilters
                // Every text change becomes OnNameChanged, so the store keeps the typed name that
                // render later writes back.
                doOnTextUpdated { dispatch(Intent.OnNameChanged(it.orEmpty())) }
                requestFocus()
                showKeyboard()
            }
        }
    }

    override fun render(binding: FragmentFavoriteRenameBinding, model: FavoriteRenameView.Model) {
        binding.favoriteRenameTitle.setText(model.title.getString(context))
        // The edited field uses updateText, while the labels use setText, because newName echoes
        // what the user is typing.
        binding.favoriteRenameNameEditText.updateText(model.newName.getString(context))
        binding.favoriteRenameName.setText(model.name.getString(context))
        binding.favoriteRenameSaveButton.setState(model.buttonState)
    }

    fun setInitName(name: String) {
        // Sets the field directly, outside render, whenever the SetInitName label arrives.
        viewBinding.favoriteRenameNameEditText.setText(name)
    }
}
