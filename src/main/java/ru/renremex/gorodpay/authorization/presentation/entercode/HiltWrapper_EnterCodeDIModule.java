/*
 * A Dagger module with no bindings of its own; it only includes EnterCodeDIModule in a component.
 */
package ru.renremex.gorodpay.authorization.presentation.entercode;

@dagger.Module(
  includes = {
      EnterCodeDIModule.class
  }
)
public final class HiltWrapper_EnterCodeDIModule {
}
