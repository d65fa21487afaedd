/*
 * Hilt module that builds the network stack for the singleton component. An OkHttpClient with
 * 30-second connect, read and write timeouts feeds a Retrofit.Builder holding the buffered-source
 * converter and the RxJava2 call adapter. provideRetrofit completes that builder with the base URL
 * and creates ApiService from it. It also provides a Gson with underscore field naming and a
 * body-level HttpLoggingInterceptor. Every provider is @Singleton, so the app shares one client,
 * one Retrofit and one ApiService.
 */
package app.di2

import api.ApiService
import api.BufferedSourceConverterFactory
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    companion object {
        /** The API's address: the system property "api.baseUrl" when set, else the API's own. */
        const val BASE_URL_PROPERTY = "api.baseUrl"
        const val DEFAULT_BASE_URL = "https://api.example/"

        /**
         * Reads the property at each call, but provideRetrofit calls it once for its singleton, so
         * setting the property after that does not affect the ApiService already built.
         */
        fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL
    }

    @Provides
    @Singleton
    fun provideRetrofitBuilder(
        okHttpClient: OkHttpClient,
        bufferedConverter: Converter.Factory,
        callFactory: CallAdapter.Factory
    ): Retrofit.Builder {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(bufferedConverter)
            .addCallAdapterFactory(callFactory)
    }

    @Provides
    @Singleton
    fun provideConverterFactory(): Converter.Factory {
        return BufferedSourceConverterFactory()
    }

    @Provides
    @Singleton
    fun provideCallAdapterFactory(): CallAdapter.Factory {
        return RxJava2CallAdapterFactory.create()
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // LOWER_CASE_WITH_UNDERSCORES maps a Kotlin field such as videoId to the JSON key
        // video_id.
        return GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
    }

    @Provides
    @Singleton
    fun provideRetrofit(retrofitBuilder: Retrofit.Builder, okHttpClient: OkHttpClient): Retrofit {
        return retrofitBuilder
            .baseUrl(baseUrl())
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply { setLevel(HttpLoggingInterceptor.Level.BODY) }
    }

    @Provides
    @Singleton
    fun provideApi(retrofit: Retrofit): ApiService {
        // Retrofit generates the ApiService implementation from the interface's annotations.
        return retrofit.create(ApiService::class.java)
    }
}
