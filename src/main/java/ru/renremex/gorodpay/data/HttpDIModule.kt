/*
 * Builds the singleton JSON, Retrofit and OkHttp objects for several backends. One Moshi instance
 * feeds a shared Retrofit.Builder, and each Retrofit provider finishes that builder with its own
 * base URL and OkHttp client. The unauthenticated client sets timeouts and interceptors. The
 * authenticated client is derived from an injected client and adds header interceptors plus an
 * Authenticator. Separate clients for the 2GIS catalog, the NSPK QR host and Yandex Taxi route
 * info add only their own key handling, and every client goes through applyDebugTools and gets the
 * cache directory.
 */
package ru.renremex.gorodpay.data

import com.dravotra.netutils.NetUtils
import com.dravotra.netutils.okhttp.AuthInterceptor
import com.dravotra.netutils.okhttp.PlatformInterceptor
import com.dravotra.netutils.okhttp.UserAgentInterceptor
import com.dravotra.netutils.okhttp.YandexTaxiApiKeyInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renremex.gorodpay.core.data.annotation.BuildType
import ru.renremex.gorodpay.core.data.annotation.DGisApi
import ru.renremex.gorodpay.core.data.annotation.SbpApi
import ru.renremex.gorodpay.core.data.annotation.UnauthorizedApi
import ru.renremex.gorodpay.core.data.annotation.YandexTaxiApi
import ru.renremex.gorodpay.core.data.debugbaseurl.BaseUrlRepository
import ru.renremex.gorodpay.core.domain.CacheDir
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.HexString
import ru.renremex.gorodpay.data.adapter.AmountJsonAdapter
import ru.renremex.gorodpay.data.adapter.ApiCallAdapterFactory
import ru.renremex.gorodpay.data.adapter.DateTimeJsonAdapter
import ru.renremex.gorodpay.data.adapter.EnumConverterFactory
import ru.renremex.gorodpay.data.adapter.HexStringAdapter
import ru.renremex.gorodpay.data.interceptor.EmptyBodyInterceptor
import ru.renremex.gorodpay.data.interceptor.QueryInterceptor
import ru.renremex.gorodpay.data.interceptor.StandSwitcherInterceptor
import ru.renremex.gorodpay.features.map.data.main.createPolymorphicFactoryForMapObject

@Module
object HttpDIModule {

    /**
     * Adapters added with add are consulted before those added with addLast. That lets the
     * explicit Date, HexString and Amount adapters and the map-object polymorphic factory take
     * precedence, while the reflective KotlinJsonAdapterFactory covers the remaining Kotlin
     * classes.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(Date::class.java, DateTimeJsonAdapter())
        .add(HexString::class.java, HexStringAdapter())
        .add(Amount::class.java, AmountJsonAdapter())
        .add(createPolymorphicFactoryForMapObject())
        .addLast(KotlinJsonAdapterFactory())
        .build()

    /**
     * Retrofit asks converter factories in registration order, so the Moshi converter gets the
     * first chance at each type before EnumConverterFactory; the call adapter factory receives the
     * same Moshi instance.
     */
    @Provides
    @Singleton
    internal fun provideRetrofitBuilder(moshi: Moshi): Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addConverterFactory(EnumConverterFactory())
        .addCallAdapterFactory(ApiCallAdapterFactory(moshi))

    /**
     * The service proxy is built from whichever Retrofit is injected here, so refresh requests use
     * that Retrofit's base URL and client.
     */
    @Provides
    @Singleton
    internal fun provideRefreshTokenApiService(@UnauthorizedApi retrofit: Retrofit): RefreshTokenService =
        retrofit.create(RefreshTokenService::class.java)

    /**
     * All three timeouts are 30 seconds, and the configuration lambda and the cache directory file
     * are both handed to NetUtils.provideOkHttp.
     */
    @Provides
    @Singleton
    @UnauthorizedApi
    internal fun provideUnAuthOkHttpClient(
        cacheDir: CacheDir,
        baseUrlRepository: BaseUrlRepository,
        @BuildType buildType: String
    ): OkHttpClient =
        NetUtils.provideOkHttp({ okHttp ->
            okHttp.connectTimeout(OKHTTP_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            okHttp.writeTimeout(OKHTTP_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            okHttp.readTimeout(OKHTTP_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            // Application interceptors run in the order added, so EmptyBodyInterceptor sees each
            // request before the stand switcher.
            okHttp.addInterceptor(EmptyBodyInterceptor)

            // Stand switching is added only when the build type string equals "debug" exactly; any
            // other value leaves it out.
            if (buildType == "debug") {
                okHttp.addInterceptor(StandSwitcherInterceptor(baseUrlRepository))
            }

            okHttp.applyDebugTools()
        }, cacheDir.file)

    /**
     * Retrofit requires the base URL to end in a slash, and endpoint paths resolve relative to it.
     */
    @Provides
    @Singleton
    @UnauthorizedApi
    internal fun provideUnAuthRetrofit(
        retrofitBuilder: Retrofit.Builder,
        @UnauthorizedApi okHttp: OkHttpClient
    ): Retrofit = retrofitBuilder
        .baseUrl(ServerUrls.baseUrl)
        .client(okHttp)
        .build()

    /**
     * newBuilder keeps the injected client's timeouts and interceptors and shares its connection
     * pool, so the header interceptors and Authenticator are appended on top of that setup.
     */
    @Provides
    @Singleton
    internal fun provideAuthOkHttpClient(
        @UnauthorizedApi okHttp: OkHttpClient,
        appStateSource: AppStateSource,
        authAuthenticator: Authenticator,
        baseUrlRepository: BaseUrlRepository,
        @BuildType buildType: String
    ): OkHttpClient {

        val builder = okHttp
            .newBuilder()
            .addInterceptor(AuthInterceptor { appStateSource.accessToken })
            .addInterceptor(UserAgentInterceptor { appStateSource.appVersionName })
            .addInterceptor(PlatformInterceptor { "Android" })

        if (buildType == "debug") {
            builder.addInterceptor(StandSwitcherInterceptor(baseUrlRepository))
        }

        // OkHttp consults the Authenticator when a response demands authentication; a request it
        // returns is retried, and null ends the attempt.
        return builder
            .authenticator(authAuthenticator)
            .build()
    }

    /**
     * Unqualified, unlike the other clients: the services' modules take their Retrofit without a
     * qualifier, so they get this authorized one; the catalogue, bank-apps and taxi services name
     * theirs.
     */
    @Provides
    @Singleton
    internal fun provideAuthRetrofit(
        retrofitBuilder: Retrofit.Builder,
        okHttp: OkHttpClient
    ): Retrofit = retrofitBuilder
        .baseUrl(ServerUrls.baseUrl)
        .client(okHttp)
        .build()

    @Provides
    @Singleton
    @DGisApi
    internal fun provideDGisOkHttpClient(cacheDir: CacheDir): OkHttpClient =
        NetUtils.provideOkHttp({
            // Adds a "key" query parameter to every catalog request, with its value taken from the
            // lambda.
            it.addInterceptor(QueryInterceptor("key") { "YOUR_2GIS_API_KEY" })
            it.applyDebugTools()
        }, cacheDir.file)

    @Provides
    @Singleton
    @DGisApi
    internal fun provideDGisRetrofit(
        retrofitBuilder: Retrofit.Builder,
        @DGisApi okHttp: OkHttpClient
    ): Retrofit = retrofitBuilder
        .baseUrl(ServerUrls.catalogUrl)
        .client(okHttp)
        .build()

    /**
     * This client gets no interceptors beyond whatever applyDebugTools adds.
     */
    @Provides
    @Singleton
    @SbpApi
    internal fun provideSbpOkHttpClient(cacheDir: CacheDir): OkHttpClient =
        NetUtils.provideOkHttp({
            it.applyDebugTools()
        }, cacheDir.file)

    @Provides
    @Singleton
    @SbpApi
    internal fun provideSbpRetrofit(
        retrofitBuilder: Retrofit.Builder,
        @SbpApi okHttp: OkHttpClient
    ): Retrofit = retrofitBuilder
        .baseUrl(ServerUrls.nspkUrl)
        .client(okHttp)
        .build()


    @Provides
    @Singleton
    @YandexTaxiApi
    internal fun provideYandexTaxiOkHttpClient(cacheDir: CacheDir): OkHttpClient =
        NetUtils.provideOkHttp({
            it.addInterceptor(YandexTaxiApiKeyInterceptor { "YOUR_YANDEX_TAXI_API_KEY" })
            it.applyDebugTools()
        }, cacheDir.file)

    @Provides
    @Singleton
    @YandexTaxiApi
    internal fun provideYandexTaxiRetrofit(
        retrofitBuilder: Retrofit.Builder,
        @YandexTaxiApi okHttp: OkHttpClient
    ): Retrofit = retrofitBuilder
        .baseUrl(ServerUrls.taxiUrl)
        .client(okHttp)
        .build()

    /**
     * Hook for attaching debug-only tooling to a client builder; does nothing in this build.
     */
    private fun OkHttpClient.Builder.applyDebugTools() {
    }

}
