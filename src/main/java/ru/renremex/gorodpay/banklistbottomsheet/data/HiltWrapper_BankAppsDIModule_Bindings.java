/*
 * Including this module brings every binding declared in BankAppsDIModule.Bindings into the graph.
 */
package ru.renremex.gorodpay.banklistbottomsheet.data;

import dagger.Module;

@Module(
    includes = BankAppsDIModule.Bindings.class
)
public final class HiltWrapper_BankAppsDIModule_Bindings {
}
