/*
 * Hilt module that gives the singleton component one shared instance of each app-wide dependency.
 * All of them are built from the application context or from other bindings. provideFileStore
 * takes the File from provideCacheDir and the Gson from the network module. Each DAO is taken from
 * the Room database provided here, so DAOs and databases stay paired for the app's lifetime. Two
 * DateTimeMapper bindings coexist only because one carries a qualifier.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import app.cache.ResponseCache
import app.config.AppConfig
import app.favourites.FavouritesDao
import app.mapper.DateTimeMapper
import app.videoprogress.VideoProgressDao
import au.com.norvilio.data.favourites.FavouritesDatabase
import au.com.norvilio.data.videoprogress.VideoProgressDatabase
import com.amazonaws.mobileconnectors.cognitoauth.Auth
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AppModule {

    companion object {
        @JvmStatic
        @Provides
        @Singleton
        fun provideCacheDir(@ApplicationContext context: Context): File {
            return context.cacheDir
        }

        @JvmStatic
        @Provides
        @Singleton
        fun provideAuthConfigBuilder(@ApplicationContext context: Context): Auth.Builder =
            Auth.Builder()
                .setApplicationContext(context)
                .setAppClientId("YOUR_APP_CLIENT_ID")
                .setAppCognitoWebDomain("login.example")
                .setSignInRedirect("hubapp://callback")
                .setSignOutRedirect("hubapp://callback")
                .setScopes(AppConfig.scopes())

        @JvmStatic
        @Provides
        @Singleton
        @Named("date")
        fun provideDateFormatter(): DateTimeMapper =
            DateTimeMapper("yyyy-MM-dd")

        @JvmStatic
        @Provides
        @Singleton
        fun provideDefaultFormatter(): DateTimeMapper =
            DateTimeMapper()

        @JvmStatic
        @Provides
        @Singleton
        fun providePreferences(@ApplicationContext context: Context): SharedPreferences {
            return context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        }

        @JvmStatic
        @Provides
        @Singleton
        fun provideFileStore(gson: Gson, fileDir: File): ResponseCache {
            return ResponseCache(gson, fileDir)
        }

        @JvmStatic
        @Provides
        @Singleton
        fun provideFavouritesDatabase(@ApplicationContext context: Context): FavouritesDatabase {
            return Room.databaseBuilder(
                context,
                FavouritesDatabase::class.java,
                FavouritesDatabase::class.java.simpleName,
            )
                .fallbackToDestructiveMigration()
                .build()
        }

        @JvmStatic
        @Provides
        @Singleton
        fun provideVideoProgressDatabase(@ApplicationContext context: Context): VideoProgressDatabase {
            return Room.databaseBuilder(
                context,
                VideoProgressDatabase::class.java,
                VideoProgressDatabase::class.java.simpleName,
            )
                .fallbackToDestructiveMigration()
                .build()
        }

        @JvmStatic
        @Provides
        @Singleton
        fun provideFavouritesDao(db: FavouritesDatabase): FavouritesDao = db.favouritesDao()

        @JvmStatic
        @Provides
        @Singleton
        fun provideVideoProgressDao(db: VideoProgressDatabase): VideoProgressDao =
            db.progressDao()

    }
}
