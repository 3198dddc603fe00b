/*
 * Registers EnteringCodeDIModule with Dagger by including it and adds no bindings of its own.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode;

@dagger.Module(
    includes = {
        EnteringCodeDIModule.class
    }
)
public final class HiltWrapper_EnteringCodeDIModule {
}
