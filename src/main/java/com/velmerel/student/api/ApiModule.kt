/*
 * Builds the application-wide object graph for Hilt. One logging interceptor and several request
 * interceptors feed separate OkHttp clients. Each client backs either one Retrofit instance or the
 * Apollo GraphQL client, and each Retrofit instance yields a service interface that is wrapped in
 * a data source. @Named qualifiers keep the parallel OkHttpClient, Retrofit and Index bindings
 * apart, so a consumer must ask for exactly the name its provider declares. The module also opens
 * the Room database, hands out its DAOs, and creates the Algolia search client with its two
 * indexes.
 */
package com.velmerel.student.api

import android.content.Context

import androidx.room.Room

import com.algolia.search.client.ClientSearch
import com.algolia.search.client.Index
import com.algolia.search.configuration.ConfigurationSearch
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo3.cache.normalized.normalizedCache
import com.apollographql.apollo3.network.okHttpClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.velmerel.student.authentication.AuthDataSource
import com.velmerel.student.authentication.AuthService
import com.velmerel.student.authentication.AuthenticationInterceptor
import com.velmerel.student.general.data.BookMinifiedDao
import com.velmerel.student.general.data.VelmerelStudentDatabase
import com.velmerel.student.general.data.SearchQueryDao
import com.velmerel.student.util.ServerAddress

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import io.ktor.client.engine.okhttp.OkHttp

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {
    /**
     * The cache keeps at most 10 * 1024 * 1024 = 10,485,760 bytes in memory, and entries expire 60
     * * 1000 = 60,000 ms (one minute) after they are stored.
     */
    private val apolloCacheFactory = MemoryCacheFactory(10 * 1024 * 1024, expireAfterMillis = 60 * 1000L)

    @Singleton
    @Provides
    fun providesHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BASIC logs only the request line and the response status line, with timing and size, and
        // never headers or bodies.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        return httpLoggingInterceptor
    }

    @Singleton
    @Provides
    fun provideAuthenticationInterceptor(@ApplicationContext context: Context): AuthenticationInterceptor {
        // The interceptor gets the application context, which is the context a singleton that
        // outlives every screen may hold.
        return AuthenticationInterceptor(context)
    }

    @Singleton
    @Provides
    fun provideMathPixInterceptor(): MathPixInterceptor {
        return MathPixInterceptor()
    }

    @Singleton
    @Provides
    fun provideVelmerelAPIInterceptor(): VelmerelAPIInterceptor {
        return VelmerelAPIInterceptor()
    }

    @Singleton
    @Provides
    fun provideAceAPIInterceptor(@ApplicationContext context: Context): AceAPIInterceptor {
        return AceAPIInterceptor(context)
    }

    @Singleton
    @Provides
    fun provideLenientGson(): Gson {
        // Lenient parsing accepts JSON that strict Gson rejects, such as unquoted names or
        // single-quoted strings.
        return GsonBuilder()
            .setLenient()
            .create()
    }

    @Singleton
    @Provides
    @Named("DefaultOkHttpClient")
    fun providesDefaultOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        authenticationInterceptor: AuthenticationInterceptor
    ): OkHttpClient {
        // The logging interceptor is added first, so it is the outermost application interceptor.
        // It sees each request before AuthenticationInterceptor changes it, and each response
        // after that interceptor returns. Reads that stall for 30,000 ms (30 s) fail with a
        // timeout.
        return OkHttpClient.Builder()
            .readTimeout(30000, TimeUnit.MILLISECONDS)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(authenticationInterceptor)
            .build()
    }

    @Singleton
    @Provides
    @Named("VelmerelRetrofit")
    fun provideVelmerelRetrofit(
        @Named("DefaultOkHttpClient") okHttpClient: OkHttpClient
    ): Retrofit {
        // This builder uses GsonConverterFactory.create() with the library's default strict Gson,
        // unlike the two builders below that parse leniently.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(ServerAddress.of("https://prod-gql.velmerel.com"))
            .client(okHttpClient)
            .build()
    }

    @Singleton
    @Provides
    fun provideApiService(
        @Named("VelmerelRetrofit") retrofit: Retrofit
    ): AuthService {
        // Retrofit builds a runtime implementation of AuthService, and its paths resolve against
        // the base URL of VelmerelRetrofit.
        return retrofit.create(AuthService::class.java)
    }

    @Singleton
    @Provides
    fun providesAuthDataSource(authService: AuthService): AuthDataSource {
        return AuthDataSource(authService)
    }

    @Singleton
    @Provides
    @Named("ApolloOkHttpClient")
    fun providesApolloOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        authenticationInterceptor: AuthenticationInterceptor
    ): OkHttpClient {
        // This client has the same interceptor chain as DefaultOkHttpClient but is a separate
        // instance with a 60,000 ms (60 s) read timeout. GraphQL calls can therefore wait twice as
        // long as these Retrofit calls before failing.
        return OkHttpClient.Builder()
            .readTimeout(60000, TimeUnit.MILLISECONDS)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(authenticationInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideApolloClient(@Named("ApolloOkHttpClient") okHttpClient: OkHttpClient): ApolloClient {
        // Only this client uses apolloCacheFactory. Because the provider is a singleton, the
        // normalized cache is built once and shared by every operation run through this client.
        return ApolloClient.Builder()
            .normalizedCache(apolloCacheFactory)
            .httpServerUrl(ServerAddress.of("https://prod-gql.velmerel.com/graphql"))
            .okHttpClient(okHttpClient)
            .build()
    }

    @Singleton
    @Provides
    @Named("MathPixOkHttpClient")
    fun providesMathPixOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        mathPixInterceptor: MathPixInterceptor
    ): OkHttpClient {
        // The client carries MathPixInterceptor instead of AuthenticationInterceptor, so MathPix
        // requests never pass through the app's authentication interceptor.
        return OkHttpClient.Builder()
            .readTimeout(30000, TimeUnit.MILLISECONDS)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(mathPixInterceptor)
            .build()
    }

    @Singleton
    @Provides
    @Named("MathPixRetrofit")
    fun provideMathPixRetrofit(
        @Named("MathPixOkHttpClient") okHttpClient: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(ServerAddress.of("https://api.mathpix.com"))
            .client(okHttpClient)
            .build()
    }

    @Singleton
    @Provides
    fun provideMathPixAPIService(
        @Named("MathPixRetrofit") retrofit: Retrofit
    ): MathPixService {
        return retrofit.create(MathPixService::class.java)
    }

    @Singleton
    @Provides
    fun providesMathPixDataSource(mathPixService: MathPixService): MathPixDataSource {
        return MathPixDataSource(mathPixService)
    }

    @Singleton
    @Provides
    @Named("VelmerelAPIOkHttpClient")
    fun providesVelmerelAPIOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        velmerelAPIInterceptor: VelmerelAPIInterceptor
    ): OkHttpClient {
        // The read timeout is 30 s. VelmerelAPIInterceptor is built without a Context, unlike
        // AceAPIInterceptor.
        return OkHttpClient.Builder()
            .readTimeout(30000, TimeUnit.MILLISECONDS)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(velmerelAPIInterceptor)
            .build()
    }

    @Singleton
    @Provides
    @Named("AceAPIOkHttpClient")
    fun providesAceAPIOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        aceAPIInterceptor: AceAPIInterceptor
    ): OkHttpClient {
        // The read timeout is 60 s, and AceAPIInterceptor is the only interceptor in this client's
        // chain besides logging.
        return OkHttpClient.Builder()
            .readTimeout(60000, TimeUnit.MILLISECONDS)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(aceAPIInterceptor)
            .build()
    }

    @Singleton
    @Provides
    @Named("VelmerelAPIRetrofit")
    fun provideVelmerelAPIRetrofit(
        @Named("VelmerelAPIOkHttpClient") okHttpClient: OkHttpClient
    ): Retrofit {
        // provideLenientGson() is called directly rather than injected. Each Retrofit built here
        // therefore gets its own newly built lenient Gson, not the singleton that Hilt hands to
        // other consumers.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(provideLenientGson()))
            .baseUrl(ServerAddress.of("https://www.velmerel.com"))
            .client(okHttpClient)
            .build()
    }

    @Singleton
    @Provides
    @Named("AceAPIRetrofit")
    fun provideAceAPIRetrofit(
        @Named("AceAPIOkHttpClient") okHttpClient: OkHttpClient
    ): Retrofit {
        // The base URL and converter are the same as in VelmerelAPIRetrofit. Only the client
        // differs, and with it the interceptor and the 60 s timeout, so the qualifier alone
        // decides which of the two a service receives.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(provideLenientGson()))
            .baseUrl(ServerAddress.of("https://www.velmerel.com"))
            .client(okHttpClient)
            .build()
    }

    @Singleton
    @Provides
    fun provideVelmerelAPIService(
        @Named("VelmerelAPIRetrofit") retrofit: Retrofit
    ): VelmerelAPIService {
        return retrofit.create(VelmerelAPIService::class.java)
    }

    @Singleton
    @Provides
    fun providesVelmerelAPIDataSource(velmerelAPIService: VelmerelAPIService): VelmerelAPIDataSource {
        return VelmerelAPIDataSource(velmerelAPIService)
    }

    @Singleton
    @Provides
    fun provideAceAPIService(
        @Named("AceAPIRetrofit") retrofit: Retrofit
    ): AceAPIService {
        return retrofit.create(AceAPIService::class.java)
    }

    @Singleton
    @Provides
    fun providesAceAPIDataSource(aceAPIService: AceAPIService): AceAPIDataSource {
        return AceAPIDataSource(aceAPIService)
    }

    @Singleton
    @Provides
    fun provideTextbookSystemDatabase(@ApplicationContext context: Context): VelmerelStudentDatabase {
        // The name identifies the database file on the device, and renaming it opens a new, empty
        // database. No migrations are registered here, so a schema version change needs one, or
        // Room fails when it opens an older file.
        return Room.databaseBuilder(
            context,
            VelmerelStudentDatabase::class.java,
            "velmerel_student_database"
        ).build()
    }

    /**
     * Both DAOs come from the single database instance, so they share its connections and
     * table-invalidation tracking.
     */
    @Singleton
    @Provides
    fun provideBookMinifiedDao(database: VelmerelStudentDatabase): BookMinifiedDao = database.bookMinifiedDao

    @Singleton
    @Provides
    fun provideSearchQueryDao(database: VelmerelStudentDatabase): SearchQueryDao = database.searchQueryDao

    /**
     * When ServerAddress.interceptor() returns null, the let block is skipped and engine stays
     * null. Otherwise the client gets an OkHttp engine with that interceptor added.
     */
    @Singleton
    @Provides
    fun provideAlgoliaClientSearch(): ClientSearch = ClientSearch(ConfigurationSearch(
        applicationID = ApplicationID("YOUR_ALGOLIA_APP_ID"),
        apiKey = APIKey("YOUR_ALGOLIA_API_KEY"),
        engine = ServerAddress.interceptor()?.let { OkHttp.create { addInterceptor(it) } }
    ))

    /**
     * The IndexName string must match an index on the search service exactly. Both indexes share
     * the one ClientSearch and its engine.
     */
    @Singleton
    @Provides
    @Named("SchoolClientSearch")
    fun provideSchoolClientSearch(algoliaClientSearch: ClientSearch): Index = algoliaClientSearch.initIndex(IndexName("School"))

    @Singleton
    @Provides
    @Named("BookClientSearch")
    fun provideBookClientSearch(algoliaClientSearch: ClientSearch): Index = algoliaClientSearch.initIndex(IndexName("Book"))
}
