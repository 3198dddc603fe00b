/*
 * A Dagger module that supplies BankListBottomSheetStore by having the injected factory create
 * one; being unscoped, this can happen on every request.
 */
package ru.renremex.gorodpay.banklistbottomsheet.domain

import dagger.Module
import dagger.Provides

@Module
object BankListBottomSheetDIModule {
	@Provides
	internal fun provideBankListBottomSheetStore(
		factory: BankListBottomSheetStoreFactory
	): BankListBottomSheetStore {
		return factory.create()
	}
}
