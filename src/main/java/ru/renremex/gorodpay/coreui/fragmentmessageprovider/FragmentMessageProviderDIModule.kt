/*
 * Binds the implementation as a singleton, so every injection point shares one message state.
 */
package ru.renremex.gorodpay.coreui.fragmentmessageprovider

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface FragmentMessageProviderDIModule {

    @Singleton
    @Binds
    fun bindFragmentMessageProvider(source: FragmentMessageProviderImpl): FragmentMessageProvider
}
