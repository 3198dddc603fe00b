/*
 * Dagger module that provides one shared ReplicaClient per singleton component, built with its
 * no-argument constructor.
 */
package ru.renremex.gorodpay.core.data

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import me.aartikov.replica.client.ReplicaClient

@Suppress("UtilityClassWithPublicConstructor")
@Module
internal object CoreDataModule {

    @Provides
    @Singleton
    internal fun provideReplicaClient(): ReplicaClient {
        return ReplicaClient()
    }
}
