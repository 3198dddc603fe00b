/*
 * Registers CheckAccountDIModule with Hilt through an empty Dagger module that includes it.
 */
package ru.renremex.gorodpay.authorization.domain.checkaccount;

@dagger.Module(includes = CheckAccountDIModule.class)
public final class HiltWrapper_CheckAccountDIModule {
}
