/*
 * Builds the ad state for a screen section by pairing the ad from appConfigRepository with the
 * Boolean from observeShowScores. getAdsForSection combines the two streams, and applyAdultAdsFlag
 * writes the Boolean onto valid ads.
 */
package app.home

import javax.inject.Inject

import app.model2.AdState
import app.notification.data.FootballDataSource
import app.result2.Streams
import app.rx.observeOnObservable
import io.reactivex.Observable

class AdsUseCase @Inject constructor(private val appConfigRepository: FootballDataSource,
                 private val shouldShowAdultAdsUseCase: UserSettingsUseCase2,
                 private val schedulerProvider: Streams) {

    fun getAdsForSection(section: String, sectionId: Long? = null): Observable< AdState > {
        // zip emits only after both sources have a new item, pairing them by position. It
        // completes when either source completes.
        return Observable.zip(
          getAdsEntity(section, sectionId),
            shouldShowAdultAdsUseCase.observeShowScores(),

            ) { adsEntity, showAdultAds ->
            applyAdultAdsFlag(adsEntity, showAdultAds)
        }
            .observeOnObservable(schedulerProvider)
    }

    private fun getAdsEntity(section: String, sectionId: Long?): Observable<AdState> {
        return appConfigRepository.getAd(section, sectionId)
            .toObservable()

    }


    private fun applyAdultAdsFlag(
        googleAdsEntity: AdState,
        showAdultAds: Boolean
    ):  AdState {
        return when (googleAdsEntity) {
            is AdState.Valid -> {
                // The flag is set on the incoming Valid object itself, and that same reference is
                // returned; every other state becomes Idle.
                googleAdsEntity.showAdultAds= showAdultAds

                googleAdsEntity
            }
            else -> AdState.Idle
        }
    }


}
