/*
 * Holds no bindings itself and only brings in CheckAccountDIModule.
 */
package ru.renremex.gorodpay.authorization.presentation.checkaccount;

import dagger.Module;

@Module(
    includes = CheckAccountDIModule.class
)
public final class HiltWrapper_CheckAccountDIModule {
}
