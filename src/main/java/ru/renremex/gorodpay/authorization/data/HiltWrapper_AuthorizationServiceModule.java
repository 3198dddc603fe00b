/*
 * Pulls every binding of AuthorizationServiceModule into any graph that includes it.
 */
package ru.renremex.gorodpay.authorization.data;

import dagger.Module;

@Module(
  includes = {
    AuthorizationServiceModule.class
  }
)
public final class HiltWrapper_AuthorizationServiceModule {
}
