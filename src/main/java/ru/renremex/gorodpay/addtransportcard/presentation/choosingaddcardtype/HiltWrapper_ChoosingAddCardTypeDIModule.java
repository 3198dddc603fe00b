/*
 * Wraps ChoosingAddCardTypeDIModule in an empty Dagger module that only includes it.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype;

@dagger.Module(
    includes = ChoosingAddCardTypeDIModule.class
)
public final class HiltWrapper_ChoosingAddCardTypeDIModule {
}
