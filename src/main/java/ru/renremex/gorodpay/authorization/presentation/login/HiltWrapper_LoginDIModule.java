/*
 * Dagger module with no bindings of its own; its includes pull in every binding of LoginDIModule.
 */
package ru.renremex.gorodpay.authorization.presentation.login;

@dagger.Module(includes = LoginDIModule.class)
public final class HiltWrapper_LoginDIModule {}
