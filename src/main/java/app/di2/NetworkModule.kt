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

class NetworkModule {

    /**
     * The builder has a client, a converter and a call adapter but no base URL; provideRetrofit
     * adds that.
     */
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

    fun provideConverterFactory(): Converter.Factory {
        return BufferedSourceConverterFactory()
    }

    fun provideCallAdapterFactory(): CallAdapter.Factory {
        return RxJava2CallAdapterFactory.create()
    }

    fun provideGson(): Gson {
        // Maps camelCase fields to snake_case JSON names, for example videoId to video_id.
        return GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
    }

    fun provideRetrofit(retrofitBuilder: Retrofit.Builder, okHttpClient: OkHttpClient): Retrofit {
        // client is set again here. The last call wins, so the okHttpClient parameter is what the
        // built Retrofit uses.
        return retrofitBuilder
            .baseUrl("https://api.example/")
            .client(okHttpClient)
            .build()
    }

    fun provideOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        // All three builder settings use 30 seconds.
        return OkHttpClient.Builder()
            .d(30, TimeUnit.SECONDS)
            .f(30, TimeUnit.SECONDS)
            .g(30, TimeUnit.SECONDS)
            .build()
    }

    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        // BODY logs headers and full request and response bodies.
        return HttpLoggingInterceptor().apply { setLevel(HttpLoggingInterceptor.Level.BODY) }
    }

    fun provideApi(retrofit: Retrofit): ApiService {
        // Retrofit builds the ApiService implementation from the interface's annotations.
        return retrofit.create(ApiService::class.java)
    }
}
