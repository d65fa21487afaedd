/*
 * A Hilt module in the singleton component. Neither provider is scoped, so each injection gets a
 * new error formatter or a new error message resolver.
 */
package app.tracking.brightcove

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The players' error formatters. */
@Module
@InstallIn(SingletonComponent::class)
object VideoPlayerModule {

    @Provides
    fun provideBrightcoveErrorFormatter(): BrightcoveErrorFormatter = BrightcoveErrorFormatter()

    @Provides
    fun provideErrorMessageResolver(): ErrorMessageResolver = ErrorMessageResolver()
}
