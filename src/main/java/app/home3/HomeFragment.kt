/*
 * Runs the home screen as one two-column RecyclerView, fed by a single Groupie GroupAdapter made
 * of fixed Sections that the presenter fills and clears through the PlayersScreen callbacks. The
 * sections and their header items are fields, so they outlive the view; onViewCreated attaches the
 * adapter to a new list, and onDestroyView detaches it. loadLists puts skeleton items in place
 * first, and the show and update methods then swap in real items, often by updating the inner
 * group of a carousel that is reused across calls. Every tap on a list or carousel item goes
 * through onItemClick, which turns the item type into a navigation key, a presenter call or a deep
 * link. onStart asks the presenter to load and onStop detaches it, so the screen reloads each time
 * it becomes visible again.
 */
package app.home3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import app.core.navigation.ScreenKey
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.norvilio.core.view.TwoToneTextView
import app.stats.LoadingStatItem
import app.stats.PlayerStatCarouselItem
import app.stats.StatSwitchDecoration
import app.stats.StatSwitchItem
import app.stats.TeamStatItem
import au.com.norvilio.video.livestream.fullscreen.adhoc.SelleFenActivity
import au.com.norvilio.video.ondemand.PlaylistType
import au.com.norvilio.video.ondemand.VideoPlayerFragment
import com.google.android.material.appbar.AppBarLayout
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import sellefen.SelleFenDecoration
import sellefen.SelleFenItem
import app.ui.BannerAdLoader
import app.article.ArticleHeroItem
import app.article.ArticleVideoItem
import app.config.AdHocConfigEntity
import app.ui.binding.CollapsingListBinding
import app.recyclerview.decoration.DividerDecoration
import app.recyclerview.decoration.InsetDecoration
import app.recyclerview.decoration.MarginDecoration
import app.recyclerview.decoration.SectionHeaderDecoration
import app.recyclerview.decoration.SpacingDecoration
import deeplink.DeepLinkDispatcher
import app.result2.ErrorHolder
import app.ui.extensions2.addGroupsToExpandable
import app.ui.extensions2.getProductBadgeRes
import app.ui.extensions2.loadDrawableRes
import app.ui.extensions2.setRefreshingState
import app.ui.extensions2.setSelectable
import app.favourites3.FavouritesFragment
import app.ads.GoogleAdsItem
import ladder.header.HeaderItemDecoration
import items.CarouselItem
import items.FooterPlaceholderItem
import items.HeaderPlaceholderItem
import items.SpacerItem as MarginSeparator
import items.MatchRestrictionItem
import items.PlaceholderCarouselItem
import items.PlaceholderSectionItem
import items.SeparatorItem
import items.TextActionItem
import app.leaders.PlayerLeaders
import app.leaders.TeamStatsProvider
import app.ui.extensions.scrollToTop
import au.com.norvilio.R
import app.match.Fixture
import app.match.pager.MatchCentreMasterKey
import app.matches.MatchCarouselItem
import app.matches.PlaceholderItem
import app.model2.AdState
import app.model2.ArticleEntity
import app.model2.FootballEntity
import app.model2.ItemKind
import app.model2.NavigationType
import app.model2.PlayerEntity
import app.model2.PromoItemEntity
import app.model2.VideoEntity
import app.mvp.PlayerStatDetailsKey
import promo.PromoCarouselItem
import app.squad.CarouselSquadPlayerItem
import app.squad.SquadListItem
import app.squad.TabHeaderDecoration
import app.stats.entity.PlayerStatType
import app.stats.entity.PlayerStatsEntity
import teamstats.TeamStatDetailKey
import app.video.items.VideoHeroItem
import app.video.items.VideoWidgetItem
import app.ui.common.WebViewKey
import kotlin.math.absoluteValue
import app.mvp.MvpFragmentBase
import javax.inject.Inject
import au.com.norvilio.R as CoreR
import au.com.norvilio.R as ThemeR

class HomeFragment : MvpFragmentBase<PlayersScreen, PlayersView>(), PlayersScreen {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so callbacks that arrive while there is
     * no view reach it through ?. and do nothing.
     */
    private var binding: CollapsingListBinding? = null

    @Inject
    lateinit var deepLinkDispatcher: DeepLinkDispatcher

    /**
     * Receives the stream items that onStreamClicked adds, just below the leading placeholder
     * section.
     */
    private val adHocAdapter = Section().setSelectable()

    /**
     * Headers are kept as fields so that onCreate, and later the show and update methods, can swap
     * their click actions without rebuilding the section.
     */
    private val fixturesHeader = TextActionItem(R.string.home_fixtures_title, R.string.home_fixtures_action)
    private val fixturesCarousel = CarouselItem()
    private val fixturesAdapter = Section().setSelectable()
        .apply {
            setHeader(fixturesHeader)
        }

    /**
     * Holds at most the one MatchRestrictionItem that showMatchRestriction puts here;
     * hideMatchRestriction empties it.
     */
    private val articlesPlaceholders = Section().setSelectable()

    private val articlesHeader = TextActionItem(R.string.home_news_title, R.string.home_news_action)
    private val articlesAdapter = Section().setSelectable()
        .apply {
            setHeader(articlesHeader)
            setFooter(SeparatorItem())
        }

    private val playersCarousel = CarouselItem()

    private val playersHeader = TextActionItem(R.string.home_players_title, R.string.home_players_action)
    /**
     * The same playersHeader item is set on both this section and squadAdapter; showPlayers and
     * showPlayersWithU23 each clear the other section's children and set the header action for
     * their own variant.
     */
    private val playersAdapter = Section().setSelectable()
        .apply {
            setHeader(playersHeader)
        }
    /**
     * Reused across showPlayersWithU23 calls; the header click reads its selected value when the
     * tap happens.
     */
    private val squadItem = SquadListItem()
    private val squadAdapter = Section().setSelectable()
        .apply {
            setHeader(playersHeader)
        }

    /**
     * One carousel serves both the loading items from loadLists and the real entries from
     * showStats, because both calls only update its placeholderGroup.
     */
    private val statsCarousel = CarouselItem()
    private val statsHeader = TextActionItem(R.string.home_stats_title, R.string.home_stats_action)
    private val statsAdapter = Section().setSelectable()
        .apply {
            setHeader(statsHeader)
        }

    /**
     * Team and player stats headers share the stats action text; their click actions start with
     * tab 0 and are replaced once the switch items exist.
     */
    private val teamsHeader = TextActionItem(R.string.home_team_stats_title, R.string.home_stats_action)
    private val teamStatsAdapter = Section().setSelectable()
        .apply {
            setHeader(teamsHeader)
        }

    private val playerStatsHeader = TextActionItem(R.string.home_player_stats_title, R.string.home_stats_action)
    private val playerStatsAdapter = Section().setSelectable()
        .apply {
            setHeader(playerStatsHeader)
        }

    private val featuredCarousel = CarouselItem()
    private val featuredAdapter = Section().setSelectable()
        .apply {
            setHeader(TextActionItem(R.string.home_featured_title))
        }

    /**
     * Holds only the banner ad that showGoogleAd adds after its async load completes.
     */
    private val newsLoader = Section().setSelectable()

    private val videosHeader = TextActionItem(R.string.home_videos_title, R.string.home_videos_action)
    private val videosAdapter = Section().setSelectable()
        .apply {
            setHeader(videosHeader)
            setFooter(SeparatorItem())
        }

    /**
     * The order of the add calls is the top-to-bottom order on screen; spanCount 2 is read again
     * in onViewCreated to size the GridLayoutManager.
     */
    private val compositeAdapter = GroupAdapter<GroupieViewHolder>()
        .apply {
            spanCount = 2
            add(PlaceholderSectionItem())
            add(adHocAdapter)
            add(fixturesAdapter)
            add(articlesPlaceholders)
            add(playersAdapter)
            add(squadAdapter)
            add(articlesAdapter)
            add(statsAdapter)
            add(teamStatsAdapter)
            add(playerStatsAdapter)
            add(featuredAdapter)
            add(newsLoader)
            add(videosAdapter)
            add(MarginSeparator())
        }

    override val layoutId: Int = R.layout.fragment_home

    fun getToolbar(): Toolbar? = binding?.toolbar
    override val toolbarRes: Int get() = CoreR.string.home_title
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On a restore the child fragment manager brings back the earlier FavouritesFragment
        // itself, so the replace runs only on first creation.
        if (savedInstanceState == null) {
            // The type passed is the same "Home" literal that title() returns.
            val favouritesFragment = childFragmentManager.beginTransaction()
            favouritesFragment.replace(
                R.id.favourites_container,
                FavouritesFragment.newInstance(type = "Home"),
            )
            favouritesFragment.commit()
        }

        // Listeners are set in onCreate rather than onViewCreated because the adapters are fields
        // that survive view recreation, so one registration lasts the fragment's lifetime.
        compositeAdapter.setOnItemClickListener { item, _ -> onItemClick(item) }

        // Items inside a carousel belong to that carousel's own adapter, so the composite listener
        // never sees them and each carousel needs its own route to onItemClick.
        fixturesCarousel.adapter.setOnItemClickListener { item, _ -> onItemClick(item) }
        featuredCarousel.adapter.setOnItemClickListener { item, _ -> onItemClick(item) }
        statsCarousel.adapter.setOnItemClickListener { item, _ -> onItemClick(item) }
        playersCarousel.adapter.setOnItemClickListener { item, _ -> onItemClick(item) }

        fixturesHeader.setClickAction(presenter::onAllMatchesClicked)
        videosHeader.setClickAction(presenter::onAllVideosClicked)
        articlesHeader.setClickAction(presenter::onAllNewsClicked)
        // The three stats headers start by refreshing tab 0; updateTeamStats and updatePlayerStats
        // later swap in actions that read the current tab.
        teamsHeader.setClickAction { presenter.refreshList(0) }
        playerStatsHeader.setClickAction { presenter.refreshList(0) }
        statsHeader.setClickAction { presenter.refreshList(0) }
    }

    /**
     * Single dispatcher for every tap; types not matched here fall through the when with no
     * effect. For example, a MatchCarouselItem whose model id is 42 opens
     * MatchCentreMasterKey(42).
     */
    private fun onItemClick(item: Item<*>) {
        when (item) {
            is PlayerStatCarouselItem -> {
                navigate(
                    PlayerStatDetailsKey(
                        item.playerStatType,
                        item.footballEntity
                    )
                )
            }

            is TeamStatItem -> {
                // The badge resource is derived from the entity through getProductBadgeRes and
                // travels with the key alongside the team id and stat type.
                navigate(
                    TeamStatDetailKey(
                        item.footballEntity.id,
                        item.statType,
                        item.footballEntity.getProductBadgeRes()
                    )
                )
            }

            is MatchCarouselItem -> {
                navigate(MatchCentreMasterKey(item.model.id))
            }

            is PromoCarouselItem -> {
                handleFeaturedPromoAction(item.model)
            }

            is ArticleHeroItem -> presenter.showDetails(item.model)
            is ArticleVideoItem -> presenter.showDetails(item.model)
            is VideoHeroItem -> presenter.showItem(item.model)
            is VideoWidgetItem -> presenter.showItem(item.model)
            is CarouselSquadPlayerItem -> {
                presenter.showEntity(item.model)
            }
        }
    }

    /**
     * Chooses from the promo's NavigationType: Third opens the image url in the in-app WebViewKey
     * screen, Second passes the same url to another app as an ACTION_VIEW intent, and First treats
     * params.tab as a deep link resolved against this fragment's back stack.
     */
    private fun handleFeaturedPromoAction(promo: PromoItemEntity) {
        when (promo.type) {
            NavigationType.NavigationTypeThird -> {
                navigate(WebViewKey(promo.image.url))
            }

            NavigationType.NavigationTypeSecond -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(promo.image.url))
                startActivity(intent)
            }

            NavigationType.NavigationTypeFirst -> {
                deepLinkDispatcher.dispatch(promo.params.tab.toUri(), backStack)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onDetach in onStop, so each return to this screen triggers a fresh load.
        presenter.load()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped so the destroyed RecyclerView no
        // longer holds compositeAdapter, which lives on with the fragment.
        binding?.list?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Each entry is unpacked as entity first, then the stat type and stats from the inner pair,
     * and the true flag is passed on unchanged; the resulting items replace whatever the carousel
     * showed, such as the three loading items.
     */
    override fun showStats(stats: List<Pair<FootballEntity, Pair<PlayerStatType, PlayerStatsEntity>>>) {
        val groups = stats.map {
            PlayerStatCarouselItem(
                it.second.first,
                it.second.second,
                it.first,
                true,
            )
        }

        statsCarousel.placeholderGroup.update(groups)
        // The section add is guarded by its group count, so repeated calls update the one carousel
        // rather than adding another.
        if (statsAdapter.groupCount == 0) {
            statsAdapter.add(statsCarousel)
        }
    }

    override fun showArticles(featured: ArticleEntity?, articles: List<ArticleEntity>) {
        // The featured item may be absent and is passed on as null
        val headerItem = featured?.let(::ArticleHeroItem)
        // Articles keep their input order, each wrapped in an ArticleVideoItem and placed after
        // the optional hero item.
        val articleItems = articles.map(::ArticleVideoItem)

        articlesAdapter.addGroupsToExpandable(headerItem, *articleItems.toTypedArray())
    }

    override fun showError(error: ErrorHolder) {
        // The retry action is presenter::reload, the same call that pull-to-refresh makes.
        showErrorState(error, presenter::reload)
    }

    /** The presenter opens a screen by its key and a tab by its deep link. */
    override fun restoreState(state: Parcelable) {
        // A Parcelable that is neither a ScreenKey nor a Uri is ignored.
        when (state) {
            is ScreenKey<*, *> -> navigate(state)
            is Uri -> deepLinkDispatcher.dispatch(state, backStack)
        }
    }

    /** An exclusive article asks a signed-out user to sign in. */
    override fun showRefresh() {
        navigator().openSignIn()
    }

    override fun onRefresh() {
        hideMatchRestriction()
    }

    override fun onReset() {
        showMatchRestriction()
    }

    override fun hideMatchRestriction() {
        // Only the restriction section is emptied; the article and video sections are left as they
        // are.
        articlesPlaceholders.clear()
    }

    override fun hidePlayerStats() {
        playerStatsAdapter.clear()
    }

    override fun hideStats() {
        statsAdapter.clear()
    }

    override fun hideFixtures() {
        fixturesAdapter.clear()
    }

    override fun hideTeamStats() {
        teamStatsAdapter.clear()
    }

    override fun hideFeaturedPromos() {
        featuredAdapter.clear()
    }

    override fun hidePlayers() {
        // Both player sections are cleared because either variant may be holding content.
        playersAdapter.clear()
        squadAdapter.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = CollapsingListBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        // A non-null local lets the offset listener below capture the binding without going
        // through the nullable field on every scroll frame.
        val viewBinding = binding ?: return
        val activity = appCompatActivity
        activity?.apply {
            setSupportActionBar(viewBinding.toolbar)
            // The toolbar title is hidden because headerText shows the title and is resized as the
            // bar collapses.
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        viewBinding.headerImage.loadDrawableRes(CoreR.drawable.home_header_background)

        val list: RecyclerView = viewBinding.list
        list.adapter = compositeAdapter

        // Using the adapter's spanSizeLookup lets each item choose whether it fills one column or
        // both of the adapter's two columns.
        val layoutManager = GridLayoutManager(list.context, compositeAdapter.spanCount)
        layoutManager.spanSizeLookup = compositeAdapter.spanSizeLookup
        list.layoutManager = layoutManager
        // RecyclerView runs decorations in the order they were added, so the ones added later draw
        // over the ones added earlier.
        list.addItemDecoration(SelleFenDecoration())
        list.addItemDecoration(InsetDecoration())
        list.addItemDecoration(MarginDecoration())
        list.addItemDecoration(DividerDecoration())
        list.addItemDecoration(SpacingDecoration())
        list.addItemDecoration(SectionHeaderDecoration())
        list.addItemDecoration(HeaderItemDecoration())
        list.addItemDecoration(StatSwitchDecoration())
        list.addItemDecoration(TabHeaderDecoration())

        viewBinding.refreshLayout.setColorSchemeResources(ThemeR.color.refresh_indicator)
        // Pull-to-refresh only asks the presenter to reload; the spinner is stopped when the
        // presenter calls setRefreshing(false).
        viewBinding.refreshLayout.setOnRefreshListener { presenter.reload() }

        val expandedSize = resources.getDimension(ThemeR.dimen.header_text_size_expanded)
        val collapsedSize = resources.getDimension(ThemeR.dimen.header_text_size_collapsed)
        // The range the text size moves through; absoluteValue keeps it positive whichever
        // dimension is larger.
        val marginDiff = (expandedSize - collapsedSize).absoluteValue
        val marginStart = resources.getDimension(ThemeR.dimen.header_margin_start)
        val marginBottom = resources.getDimension(ThemeR.dimen.header_margin_bottom)

        viewBinding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { layout, offset ->
                val ratio = 1 - (offset.absoluteValue.toFloat() / layout.totalScrollRange)
                val headerRatio = 1 - ratio

                val headerText: TwoToneTextView = viewBinding.headerText
                // Padding grows as the bar collapses: none when expanded, and the full start and
                // bottom margins once headerRatio reaches 1.
                headerText.setPadding(
                    (headerRatio * marginStart).toInt(),
                    0,
                    0,
                    (headerRatio * marginBottom).toInt()
                )
                // Sized in pixels because getDimension returns pixels; at ratio 1 this gives the
                // expanded size and at ratio 0 the collapsed size.
                headerText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    collapsedSize + marginDiff * ratio
                )
            }
        )
    }

    /**
     * Fills the sections with skeleton items before data arrives: a hero and three footer
     * placeholders for articles and for videos, three fixture placeholders, and three loading stat
     * items.
     */
    override fun loadLists() {
        articlesAdapter.addGroupsToExpandable(
            HeaderPlaceholderItem(),
            FooterPlaceholderItem(),
            FooterPlaceholderItem(),
            FooterPlaceholderItem(),
        )
        videosAdapter.addGroupsToExpandable(
            HeaderPlaceholderItem(),
            FooterPlaceholderItem(),
            FooterPlaceholderItem(),
            FooterPlaceholderItem(),
        )

        fixturesCarousel.placeholderGroup.addGroupsToExpandable(
            PlaceholderItem(),
            PlaceholderItem(),
            PlaceholderItem(),
        )
        if (fixturesAdapter.groupCount == 0) {
            fixturesAdapter.add(fixturesCarousel)
        }

        // The same three loading items go to the stats carousel and into both
        // PlaceholderCarouselItems; updateTeamStats and updatePlayerStats check for a
        // PlaceholderCarouselItem to know they must create a switch item.
        val stats = listOf(LoadingStatItem(), LoadingStatItem(), LoadingStatItem())
        statsCarousel.placeholderGroup.update(stats)
        if (statsAdapter.groupCount == 0) {
            statsAdapter.add(statsCarousel)
        }

        playerStatsAdapter.addGroupsToExpandable(PlaceholderCarouselItem(stats))
        teamStatsAdapter.addGroupsToExpandable(PlaceholderCarouselItem(stats))
    }

    /**
     * Tapping the stream item starts SelleFenActivity with the stream's id and title.
     */
    override fun onStreamClicked(stream: AdHocConfigEntity) {
        adHocAdapter.addGroupsToExpandable(
            SelleFenItem(stream) { id, title -> SelleFenActivity.start(context, id, title) }
        )
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Does nothing while there is no view, since it goes through the nullable binding.
        binding?.refreshLayout?.let { it.setRefreshingState(refreshing) }
    }

    override fun scrollToTop() {
        binding?.list?.scrollToTop()
    }

    override fun openVideo(video: VideoEntity, publisher: String) {
        // Shown through the activity's support fragment manager, which is null if the fragment is
        // detached, rather than through childFragmentManager; the playlist is tagged Home with the
        // given publisher.
        VideoPlayerFragment.showVideo(
            activity?.supportFragmentManager,
            video,
            PlaylistType.Home(publisher)
        )
    }

    override fun showVideos(video: VideoEntity?, videos: List<VideoEntity>) {
        // The hero video may be absent and is passed on as null
        val headerItem = video?.let { videoEntity -> VideoHeroItem(videoEntity) }
        val videoItems = videos.map { VideoWidgetItem(it) }
        // Same layout as showArticles: the optional hero comes first, then one widget item for
        // each video in input order.
        videosAdapter.addGroupsToExpandable(headerItem, *videoItems.toTypedArray())
    }

    override fun showMatchRestriction() {
        // update with a one-element list, so repeated calls still leave exactly one restriction
        // item.
        articlesPlaceholders.update(listOf(MatchRestrictionItem()))
    }

    override fun showFeaturedPromos(featuredPromos: List<PromoItemEntity>) {
        // Each promo maps one-to-one to a PromoCarouselItem, whose taps reach
        // handleFeaturedPromoAction through onItemClick.
        featuredCarousel.placeholderGroup
            .update(featuredPromos.map(::PromoCarouselItem))
        if (featuredAdapter.groupCount == 0) {
            featuredAdapter.add(featuredCarousel)
        }
    }

    override fun showFixtures(fixtures: List<Fixture>) {
        // Each match item gets the base class's eventDispatcher and backStack along with its
        // fixture.
        fixturesCarousel.placeholderGroup.update(
            fixtures.map { MatchCarouselItem(it, eventDispatcher, backStack) },
        )
        if (fixturesAdapter.groupCount == 0) {
            fixturesAdapter.add(fixturesCarousel)
        }
    }

    override fun showGoogleAd(googleAdsEntity: AdState.Valid) {
        // The ad loads asynchronously; only the callback adds the GoogleAdsItem, which places it
        // between the featured and video sections. The signature admits only AdState.Valid.
        BannerAdLoader.load(
            requireContext(),
            ItemKind.ItemKindFirst,
            googleAdsEntity
        ) {
            newsLoader.addGroupsToExpandable(
                GoogleAdsItem(it)
            )
        }
    }

    override fun showPlayers(@ColorRes color: Int, players: List<PlayerEntity>) {
        squadAdapter.clear()
        // The header action captures the given color, so a later call with another color replaces
        // it.
        playersHeader.setClickAction { presenter.onAllPlayersClicked(color) }
        playersCarousel.placeholderGroup.update(
            players.map { item ->
                CarouselSquadPlayerItem(item)
            },
        )
        if (playersAdapter.groupCount == 0) {
            playersAdapter.add(playersCarousel)
        }
    }

    override fun showPlayersWithU23(
        @ColorRes color: Int,
        players: List<PlayerEntity>,
        playersU23: List<PlayerEntity>
    ) {
        playersAdapter.clear()
        // The lambda reads squadItem.getSelectedValue() at tap time, so the header follows
        // whichever squad the user selected after this call.
        playersHeader.setClickAction { presenter.onAllPlayersClicked(color, squadItem.getSelectedValue()) }
        // Passing onItemClick sends taps inside the squad list through the same dispatcher as the
        // rest of the screen.
        squadItem.setPlayers(players, playersU23, ::onItemClick)
        squadAdapter.addGroupsToExpandable(squadItem)
    }

    override fun updateTeamStats(stats: Triple<FootballEntity, PlayerLeaders.PlayersStatsInfo, TeamStatsProvider.TeamStatsInfo>) {
        // Group 0 is the header; the switch item is reused once it replaced the placeholder
        val statItem: StatSwitchItem = if (teamStatsAdapter.groupCount == 0
            || teamStatsAdapter.getGroup(1) is PlaceholderCarouselItem
        ) {
            // A new switch item is built only while the placeholder from loadLists sits at
            // position 1 (or the section is empty). A later call finds the StatSwitchItem there
            // and updates it in place with setStats, so its tabPosition carries over.
            StatSwitchItem(stats, ::onItemClick)
                .also { teamStatsAdapter.addGroupsToExpandable(it) }
        } else {
            (teamStatsAdapter.getItem(1) as StatSwitchItem)
                .apply { setStats(stats) }
        }
        // Replaces the tab-0 action set in onCreate; tabPosition is read at tap time, so a refresh
        // asks for the tab currently showing.
        teamsHeader.setClickAction { presenter.refreshList(statItem.tabPosition) }
    }

    override fun updatePlayerStats(stats: Triple<FootballEntity, PlayerLeaders.PlayersStatsInfo, TeamStatsProvider.TeamStatsInfo>) {
        // Group 0 is the header; the switch item is reused once it replaced the placeholder
        val statItem: StatSwitchItem = if (playerStatsAdapter.groupCount == 0
            || playerStatsAdapter.getGroup(1) is PlaceholderCarouselItem
        ) {
            // Same branch as in updateTeamStats: a placeholder at position 1 means a new switch
            // item; otherwise the existing one gets the new stats.
            StatSwitchItem(stats, ::onItemClick)
                .also { playerStatsAdapter.addGroupsToExpandable(it) }
        } else {
            (playerStatsAdapter.getItem(1) as StatSwitchItem)
                .apply { setStats(stats) }
        }
        // Replaces the tab-0 action from onCreate with one that reads the current tab when tapped.
        playerStatsHeader.setClickAction { presenter.refreshList(statItem.tabPosition) }
    }

    companion object {
        /**
         * Typed as nullable because Class.canonicalName can return null.
         */
        val TAG: String? = HomeFragment::class.java.canonicalName

        /** The home tab's name, as its favourites bar is titled. */
        fun title(): String = "Home"
    }
}
