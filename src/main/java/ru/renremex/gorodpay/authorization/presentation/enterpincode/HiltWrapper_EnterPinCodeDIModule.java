/*
 * A Dagger module with no bindings of its own; it only adds EnterPinCodeDIModule to the component
 * that installs it.
 */
package ru.renremex.gorodpay.authorization.presentation.enterpincode;

@dagger.Module(
  includes = {
      EnterPinCodeDIModule.class
  }
)
public final class HiltWrapper_EnterPinCodeDIModule {
}
