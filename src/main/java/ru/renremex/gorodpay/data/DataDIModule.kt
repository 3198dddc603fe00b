/*
 * Supplies app-wide singletons for data-layer code: PIN storage, coroutine dispatchers, the API
 * base URL and build type, encrypted preferences, the cache directory and a network connection
 * service. Each provider that needs a Context takes the application context, so nothing holds on
 * to an activity. The base-URL provider reads the build-type string supplied here. The connection
 * service takes its dispatcher from the dispatchers provider, so those bindings must stay in the
 * same graph.
 */
package ru.renremex.gorodpay.data

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.DispatchersProviderImpl
import com.dravotra.netutils.NetUtils
import com.dravotra.netutils.connection.ConnectionService
import com.redmadrobot.pinkman.Pinkman

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import ru.renremex.gorodpay.core.data.annotation.BaseUrl
import ru.renremex.gorodpay.core.data.annotation.BuildType
import ru.renremex.gorodpay.core.data.debugbaseurl.BaseUrlRepository
import ru.renremex.gorodpay.core.domain.CacheDir
import ru.renremex.gorodpay.core.domain.debugbaseurl.BaseUrlType

private const val PIN_CODE_STORAGE_NAME = "PIN_CODE_GORODPAY_STORAGE"
/**
 * Renaming this file name makes EncryptedSharedPreferences open a new, empty file, so values saved
 * under the old name would no longer be read.
 */
private const val PREFERENCES_STORAGE_NAME = "PREFERENCES_GORODPAY_STORAGE"

@Module
object DataDIModule {

    @Provides
    @Singleton
    internal fun providePinkMan(@ApplicationContext context: Context): Pinkman {
        return Pinkman(context, Pinkman.Config(false), PIN_CODE_STORAGE_NAME)
    }

    @Provides
    @Singleton
    internal fun provideDispatchers(): DispatchersProvider {
        // DispatchersProviderImpl is an object, so this returns the same instance regardless of
        // scope.
        return DispatchersProviderImpl
    }

    /**
     * Because provideBuildType below always returns release, the outer else branch is the one
     * taken; only the debug branch consults the repository's selected environment.
     */
    @Provides
    @Singleton
    @BaseUrl
    internal fun provideBaseUrl(
        @BuildType buildType: String,
        baseUrlRepository: BaseUrlRepository
    ): String {
        // every environment currently points to the same API host
        return when (buildType) {
            "debug" -> when (baseUrlRepository.baseUrlType) {
                BaseUrlType.StageOld -> ServerUrls.baseUrl
                BaseUrlType.Dev -> ServerUrls.baseUrl
                else -> ServerUrls.baseUrl
            }
            else -> ServerUrls.baseUrl
        }
    }

    @Provides
    @Singleton
    @BuildType
    fun provideBuildType(): String = "release"

    @Provides
    @Singleton
    internal fun providePref(@ApplicationContext context: Context): SharedPreferences {
        // создание MasterKey
        val masterKey = MasterKey.Builder(context).setKeyScheme(
            // KeyScheme.AES256_GCM определяет используемый в MasterKey алгоритм ключа
            MasterKey.KeyScheme.AES256_GCM
        ).build()
        // EncryptedSharedPreferences.create() позволяет создать объект EncryptedSharedPreferences
        // на основе передаваемых параметров
        return EncryptedSharedPreferences.create(
            context, // текущий Context
            PREFERENCES_STORAGE_NAME, // название файла с настройками
            masterKey, // ранее созданный objectMasterKey
            // AES256_SIV определяет схему шифрования для имен ключей настроек
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            // AES256_GCM определяет схему шифрования для значений файла с настройками
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    @Provides
    @Singleton
    internal fun provideCacheDir(@ApplicationContext appContext: Context): CacheDir {
        // Wraps the application's cache directory, so consumers receive it by type instead of
        // needing a Context.
        return CacheDir(appContext.cacheDir)
    }

    @Provides
    @Singleton
    internal fun provideConnectionService(
        @ApplicationContext appContext: Context,
        dispatchersProvider: DispatchersProvider
    ): ConnectionService {
        // The io dispatcher comes from the injected provider rather than being hard-coded, so
        // whichever DispatchersProvider the graph binds decides it.
        return NetUtils.provideConnectionService(appContext, dispatchersProvider.io)
    }
}
