/*
 * A Dagger module that only includes ChooseCardTypeDIModule and declares no bindings itself.
 */
package ru.renremex.gorodpay.dashboard.presentation.choosecardtype;

@dagger.Module(
    includes = {
        ChooseCardTypeDIModule.class
    }
)
public final class HiltWrapper_ChooseCardTypeDIModule {
}
