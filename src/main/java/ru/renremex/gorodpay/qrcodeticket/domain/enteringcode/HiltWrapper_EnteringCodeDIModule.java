/*
 * Module with no bindings of its own; it only includes EnteringCodeDIModule.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.enteringcode;

@dagger.Module(
    includes = {
        EnteringCodeDIModule.class
    }
)
public final class HiltWrapper_EnteringCodeDIModule {
}
