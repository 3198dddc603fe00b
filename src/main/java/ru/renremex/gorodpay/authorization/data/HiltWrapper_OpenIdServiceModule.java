/*
 * Pulls every binding of OpenIdServiceModule into any graph that includes it.
 */
package ru.renremex.gorodpay.authorization.data;

import dagger.Module;

@Module(
  includes = {
    OpenIdServiceModule.class
  }
)
public final class HiltWrapper_OpenIdServiceModule {
}
