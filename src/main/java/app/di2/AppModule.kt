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
import java.io.File

abstract class AppModule {

    companion object {
        @JvmStatic
        fun provideCacheDir(context: Context): File {
            return context.cacheDir
        }

        /**
         * Scopes come from AppConfig.scopes().
         */
        @JvmStatic
        fun provideAuthConfigBuilder(context: Context): Auth.Builder =
            Auth.Builder()
                .setApplicationContext(context)
                .c("YOUR_APP_CLIENT_ID")
                .d("login.example")
                .i("hubapp://callback")
                .j("hubapp://callback")
                .setScopes(AppConfig.scopes())

        /**
         * Date-only pattern: four-digit year, then two-digit month and day, separated by hyphens.
         */
        @JvmStatic
        fun provideDateFormatter(): DateTimeMapper =
            DateTimeMapper("yyyy-MM-dd")

        /**
         * Uses DateTimeMapper's default pattern.
         */
        @JvmStatic
        fun provideDefaultFormatter(): DateTimeMapper =
            DateTimeMapper()

        @JvmStatic
        fun providePreferences(context: Context): SharedPreferences {
            // MODE_PRIVATE limits the file to this app. Changing the name would stop previously
            // stored preferences from being found.
            return context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun provideFileStore(gson: Gson, fileDir: File): ResponseCache {
            return ResponseCache(gson, fileDir)
        }

        /**
         * The database file is named after the class's simple name, so renaming the class opens a
         * new, empty file. A schema change without a migration drops and recreates the tables,
         * losing stored favourites.
         */
        @JvmStatic
        fun provideFavouritesDatabase(context: Context): FavouritesDatabase {
            return Room.databaseBuilder(
                context,
                FavouritesDatabase::class.java,
                FavouritesDatabase::class.java.simpleName,
            )
                .fallbackToDestructiveMigration()
                .build()
        }

        /**
         * Same naming rule as above. A schema change without a migration wipes saved video
         * progress.
         */
        @JvmStatic
        fun provideVideoProgressDatabase(context: Context): VideoProgressDatabase {
            return Room.databaseBuilder(
                context,
                VideoProgressDatabase::class.java,
                VideoProgressDatabase::class.java.simpleName,
            )
                .fallbackToDestructiveMigration()
                .build()
        }

        /**
         * The DAO is taken from the provided database instance.
         */
        @JvmStatic
        fun provideFavouritesDao(db: FavouritesDatabase): FavouritesDao = db.favouritesDao()

        @JvmStatic
        fun provideVideoProgressDao(db: VideoProgressDatabase): VideoProgressDao =
            db.videoProgressDao()

    }
}
