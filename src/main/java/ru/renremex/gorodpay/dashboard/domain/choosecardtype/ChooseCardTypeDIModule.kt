/*
 * Dagger module that supplies the choose-card-type store by calling its factory's create().
 */
package ru.renremex.gorodpay.dashboard.domain.choosecardtype

import dagger.Module
import dagger.Provides

@Module
object ChooseCardTypeDIModule {

    @Provides
    internal fun provideChooseCardTypeStore(factory: ChooseCardTypeStoreFactory): ChooseCardTypeStore = factory.create()
}
