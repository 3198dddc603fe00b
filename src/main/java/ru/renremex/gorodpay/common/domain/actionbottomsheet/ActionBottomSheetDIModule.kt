/*
 * Wires the action bottom sheet store into Dagger and adds the button-click executor to the
 * delegate set that the store factory injects.
 */
package ru.renremex.gorodpay.common.domain.actionbottomsheet

import com.dravotra.mvi.common.IntentExecutorDelegate
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
object ActionBottomSheetDIModule {

	/**
	 * Unscoped, so every request builds a new store through create().
	 */
	@Provides
	internal fun provideActionBottomSheetStore(
		factory: ActionBottomSheetStoreFactory
	): ActionBottomSheetStore = factory.create()

	@Module
	interface ActionExecutorsBindingsModule {
		@Binds
		@IntoSet
		fun bindButtonClickedDelegate(
			delegate: ButtonClickedIntentExecutor
		): IntentExecutorDelegate<ActionBottomSheetStore.Intent, Any, Any, ActionBottomSheetStore.Label>
	}
}
