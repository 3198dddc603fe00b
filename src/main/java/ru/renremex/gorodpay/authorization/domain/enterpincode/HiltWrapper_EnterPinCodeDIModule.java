/*
 * Makes EnterPinCodeDIModule's bindings available to Hilt by including that module.
 */
package ru.renremex.gorodpay.authorization.domain.enterpincode;

@dagger.Module(
  includes = EnterPinCodeDIModule.class
)
public final class HiltWrapper_EnterPinCodeDIModule {
}
