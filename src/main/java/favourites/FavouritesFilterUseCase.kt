/*
 * Merges the favourites stream with the app config, which supplies the filterable entities, into
 * one stream of FavouritesFilter values.
 */
package favourites

import javax.inject.Inject

import app.home.AppConfigUseCase
import app.model2.FootballEntity
import io.reactivex.Observable

class FavouritesFilterUseCase @Inject constructor(
  private val favouritesUseCase: FavouritesUseCase,
  private val getFilterablesUseCase: AppConfigUseCase
) {

  /**
   * combineLatest emits nothing until both sources have emitted, then emits a new pair whenever
   * either one does, reusing the other's latest list.
   */
  fun observeFavouritesFilter(): Observable<FavouritesFilter> = Observable.combineLatest(favouritesUseCase.getFavourites(),
    getFilterablesUseCase.getAppConfig().toObservable(),
    { myFavourites: List<FootballEntity>, filterables: List<FootballEntity> ->
      FavouritesFilter(myFavourites, filterables)
    })

}
