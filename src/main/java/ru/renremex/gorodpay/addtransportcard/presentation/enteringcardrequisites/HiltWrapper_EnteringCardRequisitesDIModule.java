/*
 * Dagger module with no bindings of its own. It includes EnteringCardRequisitesDIModule, adding
 * that module's bindings to whichever graph installs this one.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites;

import dagger.Module;

@Module(
    includes = {
        EnteringCardRequisitesDIModule.class
    }
)
public final class HiltWrapper_EnteringCardRequisitesDIModule {
}
