/*
 * Wraps the domain EnteringCardRequisitesDIModule (the store provider) in an empty Dagger module
 * that only includes it; the EnteringCardRequisites subcomponent installs it.
 */
package ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites;

@dagger.Module(
    includes = EnteringCardRequisitesDIModule.class
)
public final class HiltWrapper_EnteringCardRequisitesDIModule {
}
