/*
 * Empty module whose only role is to include NfcInformationDIModule's bindings.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation;

import dagger.Module;

@Module(
  includes = {
      NfcInformationDIModule.class
  }
)
public final class HiltWrapper_NfcInformationDIModule {
}
