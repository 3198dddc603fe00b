/*
 * Dagger module with no bindings of its own; it only includes NfcInformationDIModule.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation;

@dagger.Module(
    includes = NfcInformationDIModule.class
)
public final class HiltWrapper_NfcInformationDIModule {
}
