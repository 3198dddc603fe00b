/*
 * Declares no bindings of its own and only pulls in ChangePasswordDIModule.
 */
package ru.renremex.gorodpay.authorization.presentation.changepassword;

import dagger.Module;

@Module(
    includes = ChangePasswordDIModule.class
)
public final class HiltWrapper_ChangePasswordDIModule {
}
