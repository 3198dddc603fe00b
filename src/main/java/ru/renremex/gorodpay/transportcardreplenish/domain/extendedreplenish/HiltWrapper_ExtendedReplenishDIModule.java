/*
 * Pulls in ExtendedReplenishDIModule's bindings through an empty module that only includes it.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish;

import dagger.Module;

@Module(
  includes = {
      ExtendedReplenishDIModule.class
  }
)
public final class HiltWrapper_ExtendedReplenishDIModule {
}
