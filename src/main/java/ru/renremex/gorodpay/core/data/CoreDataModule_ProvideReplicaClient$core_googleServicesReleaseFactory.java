/*
 * Supplies a ReplicaClient to the dependency graph by calling CoreDataModule.INSTANCE, which needs
 * no inputs, so a single stateless factory instance is shared through a lazily loaded holder.
 */
package ru.renremex.gorodpay.core.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.aartikov.replica.client.ReplicaClient;

public final class CoreDataModule_ProvideReplicaClient$core_googleServicesReleaseFactory implements Factory<ReplicaClient> {
  @Override
  public ReplicaClient get() {
    return provideReplicaClient$core_googleServicesRelease();
  }

  public static CoreDataModule_ProvideReplicaClient$core_googleServicesReleaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReplicaClient provideReplicaClient$core_googleServicesRelease() {
    // checkNotNullFromProvides throws if the module method returns null, so a null client is never
    // handed to consumers.
    return Preconditions.checkNotNullFromProvides(CoreDataModule.INSTANCE.provideReplicaClient$core_googleServicesRelease());
  }

  private static final class InstanceHolder {
    private static final CoreDataModule_ProvideReplicaClient$core_googleServicesReleaseFactory INSTANCE = new CoreDataModule_ProvideReplicaClient$core_googleServicesReleaseFactory();
  }
}
