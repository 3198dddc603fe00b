/*
 * Dagger module that gives LocalBiometricManager its implementation.
 */
package ru.renremex.gorodpay.corefeatures.biometry.data

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.renremex.gorodpay.corefeatures.biometry.domain.LocalBiometricManager

@Module
interface BiometricModule {

    /**
     * One shared BiometricManagerImpl serves every LocalBiometricManager injection.
     */
    @Binds
    @Singleton
    fun bindBiometricManager(manager: BiometricManagerImpl): LocalBiometricManager
}
