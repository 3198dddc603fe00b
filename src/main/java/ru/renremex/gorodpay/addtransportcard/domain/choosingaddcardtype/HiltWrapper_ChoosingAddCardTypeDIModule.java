/*
 * Wraps the domain ChoosingAddCardTypeDIModule (the store provider) in an empty Dagger module that
 * only includes it; the ChoosingAddCardType subcomponent installs it.
 */
package ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype;

@dagger.Module(
    includes = ChoosingAddCardTypeDIModule.class
)
public final class HiltWrapper_ChoosingAddCardTypeDIModule {
}
