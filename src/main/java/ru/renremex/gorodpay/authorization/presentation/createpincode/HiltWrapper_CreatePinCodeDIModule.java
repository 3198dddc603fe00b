/*
 * A Dagger module with no bindings of its own; it only pulls CreatePinCodeDIModule into whatever
 * component installs it.
 */
package ru.renremex.gorodpay.authorization.presentation.createpincode;

@dagger.Module(
  includes = {
      CreatePinCodeDIModule.class
  }
)
public final class HiltWrapper_CreatePinCodeDIModule {
}
