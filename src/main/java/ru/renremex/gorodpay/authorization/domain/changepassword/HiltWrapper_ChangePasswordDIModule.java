/*
 * Registers ChangePasswordDIModule with Hilt through an empty Dagger module that includes it.
 */
package ru.renremex.gorodpay.authorization.domain.changepassword;

@dagger.Module(includes = ChangePasswordDIModule.class)
public final class HiltWrapper_ChangePasswordDIModule {
}
