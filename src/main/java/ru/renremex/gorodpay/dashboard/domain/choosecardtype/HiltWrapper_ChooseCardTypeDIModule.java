/*
 * Dagger module that only includes ChooseCardTypeDIModule and adds no bindings of its own.
 */
package ru.renremex.gorodpay.dashboard.domain.choosecardtype;

import dagger.Module;

@Module(
    includes = ChooseCardTypeDIModule.class
)
public final class HiltWrapper_ChooseCardTypeDIModule {
}
