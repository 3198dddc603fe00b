/*
 * Dagger module that pulls NewDocumentsPopupScreenDIModule's bindings into the Hilt graph by
 * inclusion.
 */
package ru.renremex.gorodpay.domain.newdocumentspopupscreen;

import dagger.Module;

@Module(
    includes = NewDocumentsPopupScreenDIModule.class
)
public final class HiltWrapper_NewDocumentsPopupScreenDIModule {
}
