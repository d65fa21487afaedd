/*
 * The display and navigation callbacks a HomePresenter drives; HomeFragment implements each one by
 * filling a list section or opening a settings screen.
 */
package app.home2

import app.core.navigation.NavigableView
import app.model2.NavigationItemEntity
import app.model2.PreferenceSetting
import app.result2.ErrorHolder

interface HomeView : NavigableView {
    fun showEntityDialog(entity: PreferenceSetting.GeneralLocation)
    fun showRemoveDialog(entity: PreferenceSetting.HideMatchScores)
    fun showError(ffaError: ErrorHolder)
    fun showEntities(entities: List<PreferenceSetting>)
    fun showMenuOptions(menuOptions: List<NavigationItemEntity>)
    fun showSignInPrompt(isToggled: Boolean)
    fun showRetryState()
    fun showEmptyState()
    fun openNotificationSettings()
    fun openAppSettings()
}
