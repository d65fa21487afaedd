/*
 * Shows a home list built from a fixed stack of Groupie sections, which HomePresenter fills
 * through the HomeView callbacks. onStart calls load, onResume calls resume and onStop calls
 * onDetach. The sections and the adapter live as long as the fragment, while the view binding
 * lives only from onViewCreated to onDestroyView. Row clicks and item buttons both go through
 * showSnackbar, which records analytics, and then handleAction, which navigates according to
 * NavigationType.
 */
package app.home2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.Toolbar
import deeplink.DeepLinkDispatcher
import app.menu.items.DualActionItem
import app.menu.items.FooterSectionItem
import app.menu.items.HeaderSectionItem
import app.menu.items.IconActionItem
import app.menu.items.MoreMenuLinkItem
import app.menu.items.SectionSpacingDecoration
import app.menu.items.SettingsFooter
import app.menu.items.SingleSectionItem
import app.menu.items.VersionItem
import app.model2.NavigationItemEntity
import app.model2.NavigationType
import app.model2.PreferenceSetting
import app.nav.Drawables
import app.nav.ResourceIds
import app.resources.R_drawable
import app.resources.R_string
import app.resources.ResourceIdsSecondary
import app.favourites2.FavouritesScreen
import app.notification.ui.BasePresenterFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import account.AccountScreen
import app.result2.ErrorHolder
import app.ui.binding.CollapsingRecyclerBinding
import app.ui.common.WebViewKey
import app.ui.extensions2.addGroupsToExpandable
import app.ui.extensions2.loadDrawableRes
import app.ui.extensions2.setSelectable
import com.norvilio.onboarding.OnboardingStrings
import items.PlaceholderSectionItem
import items.ToggleSettingItem
import shared.CompetitionResIds
import shared.Constants
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section

@AndroidEntryPoint(BasePresenterFragment::class)
class HomeFragment :
    Hilt_HomeFragment<HomeView, HomePresenter>(),
    HomeView {
    /**
     * Read through requireDeepLinkDispatcher when a NavigationTypeFirst entry is acted on.
     */
    @Inject lateinit var deepLinkDispatcher: DeepLinkDispatcher

    override val layoutId: Int =
        ResourceIdsSecondary.fragment_home

    /**
     * Non-null only between onViewCreated and onDestroyView, so toolbar returns null outside that
     * window.
     */
    private var binding: CollapsingRecyclerBinding? = null

    val toolbar: Toolbar?
        get() = binding?.toolbar

    override val screenTitle: Int
        get() = CompetitionResIds.screen_home

    /**
     * These sections are created once per fragment instance, so content pushed into them survives
     * a view being destroyed and rebuilt.
     */
    private val headerSection = HeaderSectionItem()
    private val retryAction = IconActionItem()
    private val emptyState = DualActionItem()
    private val stateSection = Section().setSelectable()
    private val footerSection = FooterSectionItem()
    private val settingsSection = Section()
        .setSelectable()
        .also {
            it.setFooter(SettingsFooter(R_string.settings_header))
        }
    private val entitySection = Section()
    private val entitiesSection = SingleSectionItem()
        .setSelectable()
        .also {
            it.setFooter(SettingsFooter(OnboardingStrings.odds_header))
        }
    private val menuSection = Section()

    /**
     * The order of the adds sets the on-screen order: placeholder, header, state, footer,
     * settings, entity, entities, menu, version.
     */
    private val adapter =
        GroupAdapter<GroupieViewHolder>()
            .apply {
                add(PlaceholderSectionItem())
                add(headerSection)
                add(stateSection)
                add(footerSection)
                add(settingsSection)
                add(entitySection)
                add(entitiesSection)
                add(menuSection)
                add(VersionItem())
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The header's favourites link is built locally rather than supplied by the presenter.
        val favouritesEntry =
            NavigationItemEntity(
                type = NavigationType.NavigationTypeFirst,
                title = getString(OnboardingStrings.favourites_title)
            )
        val favouritesItem =
            MoreMenuLinkItem(
                entity = favouritesEntry,
                isToggleable = false,
                isToggled = false,
                icon = Drawables.ic_favourites,
            ) {
                navigate(FavouritesScreen())
            }
        headerSection.update(listOf(favouritesItem))
        // These click handlers are attached up front, but the items only appear once
        // showRetryState or showEmptyState adds them to stateSection.
        retryAction.setOnClick {
            navigate(AccountScreen())
        }
        emptyState.setSecondaryClick {
            navigator().openSignIn()
        }
        emptyState.setPrimaryClick {
            navigator().openLogin()
        }
    }

    override fun onResume() {
        super.onResume()
        analytics().trackScreenFragment(this, screenTitle)
        presenter().resume()
    }

    override fun onStart() {
        super.onStart()
        // load runs on every start, so returning from the background reloads the content; onStop's
        // onDetach pairs with it.
        presenter().load()
    }

    override fun onStop() {
        super.onStop()
        presenter().onDetach()
    }

    override fun onDestroyView() {
        // Detaching the long-lived adapter first stops it from keeping a reference to the
        // destroyed RecyclerView.
        binding?.list?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned and its toolbar is installed as the action bar before the base
        // class's onViewCreated runs.
        binding = CollapsingRecyclerBinding.bind(view)
        (appCompatActivity(this))?.setSupportActionBar(binding?.toolbar)
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            setupCollapsingToolbar(collapsingToolbar)
            headerImage.loadDrawableRes(Constants.header_background)

            list.also {
                it.adapter = adapter
                it.addItemDecoration(SectionSpacingDecoration())
            }
        }
        // Every row click arrives here, but onItemClick acts only on MoreMenuLinkItem rows.
        adapter.setOnItemClickListener { item, view ->
            onItemClick(item, view)
        }
        analytics().trackFragmentEvent(
            this,
            CompetitionResIds.event_screen_view,
            screenTitle,
        )
    }

    override fun showRetryState() {
        stateSection.addGroupsToExpandable(retryAction)
    }

    override fun showEmptyState() {
        stateSection.addGroupsToExpandable(emptyState)
    }

    override fun openNotificationSettings() {
        startActivity(
            Intent().apply {
                // Both the older "app_package"/"app_uid" extras and the provider extra are set, so
                // the settings app finds this package on older and newer Android versions.
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                requireActivity().apply {
                    putExtra("app_package", packageName)
                    putExtra("app_uid", applicationInfo.uid)
                    putExtra("android.provider.extra.APP_PACKAGE", packageName)
                }
            },
        )
    }

    override fun openAppSettings() {
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)),
        )
    }

    /**
     * Each call replaces entitySection with a single toggle for this entity.
     */
    override fun showEntityDialog(entity: PreferenceSetting.GeneralLocation) {
        val item =
            ToggleSettingItem(R_drawable.ic_general_location, entity) {
                // The label is taken from the captured entity's isEnabled when clicked, before the
                // presenter handles the selection.
                val label = if (entity.isEnabled) ResourceIds.label_on else ResourceIds.label_off
                analytics().trackFragmentEvent(this, CompetitionResIds.event_general_location, getString(label))
                presenter().select(entity)
            }
        entitySection.update(listOf(item))
    }

    override fun showSignInPrompt(isToggled: Boolean) {
        val loginItem =
            MoreMenuLinkItem(
                entity =
                    NavigationItemEntity(
                        type = NavigationType.NavigationTypeSecond,
                        title = getString(R_string.sign_in_prompt),
                    ),
                isToggleable = true,
                isToggled = isToggled,
                icon = R_drawable.ic_sign_in,
                buttonClicked = { presenter().retryLogin() },
            )
        // The button on this item calls retryLogin rather than navigating.
        footerSection.addGroupsToExpandable(loginItem)
    }

    override fun showRemoveDialog(entity: PreferenceSetting.HideMatchScores) {
        val item =
            ToggleSettingItem(
                icon = R_drawable.ic_hide_match_scores,
                entity = entity,
            ) {
                val label = if (entity.isEnabled) ResourceIds.label_enabled else ResourceIds.label_disabled
                analytics()
                    .trackFragmentEvent(
                        this,
                        CompetitionResIds.event_hide_match_scores,
                        getString(label),
                    )
                presenter().select(entity)
            }
        // Unlike showEntityDialog, which calls update, this goes through addGroupsToExpandable on
        // settingsSection.
        settingsSection.addGroupsToExpandable(item)
    }

    override fun showMenuOptions(menuOptions: List<NavigationItemEntity>) {
        // Options get no icon and cannot be toggled; their button does the same as a row click in
        // onItemClick.
        val items =
            menuOptions.map { entity ->
                MoreMenuLinkItem(
                    entity = entity,
                    isToggleable = false,
                    isToggled = false,
                    icon = null,
                    buttonClicked = {
                        showSnackbar(item = entity)
                        handleAction(item = entity)
                    },
                )
            }
        menuSection.update(items)
    }

    override fun showError(ffaError: ErrorHolder) {
        // The retry action given is presenter().load, the same call that onStart makes.
        showErrorState(ffaError, presenter()::load)
    }

    override fun showEntities(entities: List<PreferenceSetting>) {
        // Only OddsAgeCheck and OddsShow become rows; other kinds map to null and are dropped, so
        // [OddsShow, GeneralLocation] yields one item.
        val items =
            entities.mapNotNull { item ->
                when (item) {
                    is PreferenceSetting.OddsAgeCheck ->
                        ToggleSettingItem(
                            icon = R_drawable.ic_odds_age_check,
                            entity = item,
                        ) {
                            val label = if (item.isEnabled) ResourceIds.label_on else ResourceIds.label_off
                            analytics()
                                .trackFragmentEvent(
                                    this,
                                    CompetitionResIds.event_odds_age_check,
                                    getString(label),
                                )
                            presenter().select(item)
                        }

                    is PreferenceSetting.OddsShow ->
                        ToggleSettingItem(
                            icon = R_drawable.ic_odds_show,
                            entity = item,
                        ) {
                            val label = if (item.isEnabled) ResourceIds.label_on else ResourceIds.label_off
                            analytics()
                                .trackFragmentEvent(
                                    this,
                                    CompetitionResIds.event_odds_show,
                                    getString(label),
                                )
                            presenter().select(item)
                        }

                    else -> null
                }
            }
        entitiesSection.update(items)
    }

    private fun onItemClick(
        item: Item<*>,
        view: View,
    ) {
        // Other item types ignore clicks.
        when (item) {
            is MoreMenuLinkItem -> {
                val entity = item.entity
                showSnackbar(entity)
                handleAction(entity)
            }
        }
    }

    /**
     * Only records a menu_option analytics event with the item's title.
     */
    private fun showSnackbar(item: NavigationItemEntity) {
        analytics().trackFragmentEvent(
            this,
            CompetitionResIds.event_menu_option,
            item.title,
        )
    }

    private fun handleAction(item: NavigationItemEntity) {
        // Third opens the url in the in-app web view, Second passes it to an external ACTION_VIEW
        // handler, and First dispatches deepLinkURI with this fragment's backStack. As a
        // statement, the when does nothing for any other type.
        when (item.type) {
            NavigationType.NavigationTypeThird -> navigate(
                WebViewKey(item.url),
            )

            NavigationType.NavigationTypeSecond -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(item.url),
                ),
            )

            NavigationType.NavigationTypeFirst -> {
                requireDeepLinkDispatcher().dispatch(
                    Uri.parse(item.deepLinkURI),
                    backStack,
                )
            }
        }
    }

    /**
     * Reading the lateinit field before injection throws UninitializedPropertyAccessException.
     */
    fun requireDeepLinkDispatcher() = deepLinkDispatcher

    companion object {
        /**
         * The fully qualified class name, exposed as a static for Java callers.
         */
        @JvmStatic
        val tagName: String = HomeFragment::class.java.canonicalName
    }
}
