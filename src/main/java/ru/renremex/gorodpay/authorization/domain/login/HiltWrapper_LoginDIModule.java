/*
 * Makes LoginDIModule's bindings available to Hilt by including that module.
 */
package ru.renremex.gorodpay.authorization.domain.login;

@dagger.Module(
  includes = LoginDIModule.class
)
public final class HiltWrapper_LoginDIModule {
}
