/*
 * Models a sports fixture as a sealed hierarchy whose nested subclasses Upcoming, Live, Postponed,
 * Staging, Abandoned and Complete stand for match states. Each subclass takes the shared values
 * and passes them by name to the Fixture constructor, which stores them as open vals. Each
 * subclass then adds the fields its state needs and reads everything back through those properties
 * in its own equals, hashCode and toString. Those methods share one pattern: equality only within
 * the same subclass, then field-by-field checks, a 31-multiplier hash over the same fields in the
 * same order, and a string listing those fields. Upcoming, Postponed, Staging and Abandoned never
 * pass homeEvents, awayEvents or stats, so those keep the base's empty defaults.
 */
package app.match

import app.match.model.MatchEvent
import app.model2.BaseEntity
import app.model2.BroadcasterEntity
import app.model2.CompetitionEntity
import app.model2.SeasonEntity
import app.model2.VenueEntity
import app.model.MatchContent
import org.joda.time.DateTime

/**
 * Holds the fields all match states share; id overrides a member of BaseEntity. homeEvents,
 * awayEvents, stats and officials default to empty lists, so a subclass that does not pass them on
 * leaves them empty. The unqualified MatchEvent here is the explicitly imported
 * app.match.model.MatchEvent. The subclasses' matchRestricted uses the fully qualified
 * app.match.MatchEvent, a different type, so the two cannot be swapped. title is private and not
 * exposed through Fixture.
 */
sealed class Fixture(
        override val id: Long,
        open val publisher: String,
        open val startTime: DateTime,
        open val buyTicket: String,
        open val attendance: Long,
        open val color: Int,
        open val homeTeam: TeamEntity?,
        open val awayTeam: TeamEntity?,
        open val venue: VenueEntity?,
        open val competition: CompetitionEntity?,
        open val season: SeasonEntity?,
        open val roundName: String,
        open val tvBroadcasters: List<BroadcasterEntity>,
        open val radioBroadcasters: List<BroadcasterEntity>,
        open val liveStream: StreamSource,
        open val homeEvents: List<MatchEvent> = listOf(),
        open val awayEvents: List<MatchEvent> = listOf(),
        open val stats: List<TeamStatistic> = listOf(),
        open val matchCentre: MatchCentreEntity?,
        private val title: String,
        open val matchTrackingData: String,
        open val officials: List<OfficialEntity> = listOf(),
        var isConfirmed: Boolean = false) : BaseEntity() {

    /*
     * isConfirmed is read by no subclass's equals, hashCode or toString, so flipping it never
     * changes a fixture's equality or hash. An instance can therefore be toggled while it sits in
     * a HashSet or serves as a map key. Two fixtures that differ only in this flag compare equal,
     * and the flag never shows in log output.
     */

    // isConfirmed is the only mutable property in the hierarchy; every other one is a val fixed
    // at construction.

    /**
     * odds has no default even though it follows officials, which has one. To omit officials, a
     * caller must pass odds and any later arguments by name. When omitted, matchRestricted falls
     * back to MatchEvent.GoalScored and startDateTbcType to null. id is re-declared with
     * override, and title is kept as a second private copy because the base title is private and
     * not visible here. Both copies receive the same constructor value.
     */
    class Upcoming(override val id: Long,
                    publisher: String,
                    startTime: DateTime,
                    buyTicket: String,
                    attendance: Long,
                    color: Int,
                    homeTeam: TeamEntity?,
                    awayTeam: TeamEntity?,
                    venue: VenueEntity?,
                    competition: CompetitionEntity?,
                    season: SeasonEntity?,
                    roundName: String,
                    tvBroadcasters: List<BroadcasterEntity>,
                    radioBroadcasters: List<BroadcasterEntity>,
                    liveStream: StreamSource,
                    matchCentre: MatchCentreEntity?,
                    private val title: String,
                    matchTrackingData: String,
                    officials: List<OfficialEntity> = listOf(),
                    val odds: MatchContent.Match?,
                    val matchRestricted: app.match.MatchEvent = app.match.MatchEvent.GoalScored,
                    val startDateTbcType: TimeFormat? = null)
        : Fixture(id = id,
                    publisher = publisher,
                    startTime = startTime,
                    buyTicket = buyTicket,
                    attendance = attendance,
                    color = color,
                    homeTeam = homeTeam,
                    awayTeam = awayTeam,
                    venue = venue,
                    competition = competition,
                    season = season,
                    roundName = roundName,
                    tvBroadcasters = tvBroadcasters,
                    radioBroadcasters = radioBroadcasters,
                    liveStream = liveStream,
                    matchCentre = matchCentre,
                    title = title,
                    matchTrackingData = matchTrackingData,
                    officials = officials)
    {

        // Compares two Upcoming instances field by field and returns false at the first mismatch.
        // homeEvents, awayEvents and stats are skipped because Upcoming never passes them on, so
        // they are empty in every instance and cannot differ.
        override fun equals(o: Any?): Boolean {
            // The identity check returns at once when an instance is compared with itself,
            // skipping all the field checks below.
            if (this === o) return true
            // Upcoming is final, so the is check means the same concrete class: an Upcoming never
            // equals a Postponed or Live built from identical values. A null o also fails this
            // check and returns false.
            if (o !is Upcoming) return false

            // id here is Upcoming's own override, compared as a Long value; the other shared
            // fields are read through Fixture's getters, which return what the constructor stored.
            if (id != o.id) return false
            if (publisher != o.publisher) return false
            // Joda DateTime equality compares the millisecond instant and the chronology, so the
            // same moment expressed in two different time zones makes the fixtures unequal.
            if (startTime != o.startTime) return false
            if (buyTicket != o.buyTicket) return false
            if (attendance != o.attendance) return false
            if (color != o.color) return false
            // homeTeam is nullable; two nulls compare equal, and a null against a team compares
            // unequal without calling equals on null.
            if (homeTeam != o.homeTeam) return false
            if (awayTeam != o.awayTeam) return false
            if (venue != o.venue) return false
            if (competition != o.competition) return false
            if (season != o.season) return false
            if (roundName != o.roundName) return false
            // List equality is element by element and order-sensitive, so the same broadcasters in
            // a different order make the fixtures unequal.
            if (tvBroadcasters != o.tvBroadcasters) return false
            if (radioBroadcasters != o.radioBroadcasters) return false
            if (liveStream != o.liveStream) return false
            if (matchCentre != o.matchCentre) return false
            // title is Upcoming's private copy, and it can be read on o because Kotlin private
            // access is per class, not per instance.
            if (title != o.title) return false
            if (matchTrackingData != o.matchTrackingData) return false
            if (officials != o.officials) return false
            // odds is nullable like the team fields, so an Upcoming without odds only equals
            // another without odds.
            if (odds != o.odds) return false
            if (matchRestricted != o.matchRestricted) return false
            // startDateTbcType defaults to null, so two instances built without it match on this
            // check.
            if (startDateTbcType != o.startDateTbcType) return false

            return true
        }

        // Folds the same 22 fields that equals compares, in the same order, so equal Upcoming
        // instances always hash alike. Each step multiplies the running value by 31 and adds the
        // next field's hash, and Int arithmetic wraps on overflow without error. For example, if
        // id hashes to 2 and publisher to 10, the value after the second step is 31 * 2 + 10 = 72.
        override fun hashCode(): Int {
            // Long.hashCode mixes the upper 32 bits into the lower ones with xor, so large ids
            // still affect the result.
            var result = id.hashCode()
            result = 31 * result + publisher.hashCode()
            result = 31 * result + startTime.hashCode()
            result = 31 * result + buyTicket.hashCode()
            // attendance is a Long and folds the same way as id.
            result = 31 * result + attendance.hashCode()
            // color is already an Int, so it is added directly as its own hash.
            result = 31 * result + color
            // A null team adds 0, the same as a team whose own hash is 0; equals still tells the
            // two apart, so this only causes a bucket collision.
            result = 31 * result + (homeTeam?.hashCode() ?: 0)
            result = 31 * result + (awayTeam?.hashCode() ?: 0)
            result = 31 * result + (venue?.hashCode() ?: 0)
            result = 31 * result + (competition?.hashCode() ?: 0)
            result = 31 * result + (season?.hashCode() ?: 0)
            result = 31 * result + roundName.hashCode()
            result = 31 * result + tvBroadcasters.hashCode()
            result = 31 * result + radioBroadcasters.hashCode()
            result = 31 * result + liveStream.hashCode()
            result = 31 * result + (matchCentre?.hashCode() ?: 0)
            result = 31 * result + title.hashCode()
            result = 31 * result + matchTrackingData.hashCode()
            result = 31 * result + officials.hashCode()
            // Missing odds and a missing startDateTbcType each add 0 before the next multiply by
            // 31.
            result = 31 * result + (odds?.hashCode() ?: 0)
            result = 31 * result + matchRestricted.hashCode()
            result = 31 * result + (startDateTbcType?.hashCode() ?: 0)
            return result
        }

        // Lists the fields equals compares, under their property names; null values print as null
        // through the string template. title, though private, appears in full here. The empty
        // event and stat lists are left out, matching equals.
        override fun toString(): String {
            return "Upcoming(id=$id, publisher=$publisher, startTime=$startTime, buyTicket=$buyTicket, " +
                    "attendance=$attendance, color=$color, homeTeam=$homeTeam, awayTeam=$awayTeam, venue=$venue, " +
                    "competition=$competition, season=$season, roundName=$roundName, " +
                    "tvBroadcasters=$tvBroadcasters, radioBroadcasters=$radioBroadcasters, liveStream=$liveStream, " +
                    "matchCentre=$matchCentre, title=$title, matchTrackingData=$matchTrackingData, " +
                    "officials=$officials, odds=$odds, matchRestricted=$matchRestricted, " +
                    "startDateTbcType=$startDateTbcType)"
        }
    }

    /**
     * Live passes homeEvents, awayEvents and stats on to Fixture, so unlike Upcoming these hold
     * data and take part in equality. It adds firstHalfStart, matchClock, scoreEntity and
     * matchRestricted and has no default arguments, so callers must supply every value.
     * matchRestricted is app.match.MatchEvent, while the event lists hold the imported
     * app.match.model.MatchEvent.
     */
    class Live(override val id: Long,
               publisher: String,
               startTime: DateTime,
               val firstHalfStart: DateTime?,
               buyTicket: String,
               attendance: Long,
               color: Int,
               homeTeam: TeamEntity?,
               awayTeam: TeamEntity?,
               venue: VenueEntity?,
               competition: CompetitionEntity?,
               season: SeasonEntity?,
               roundName: String,
               tvBroadcasters: List<BroadcasterEntity>,
               radioBroadcasters: List<BroadcasterEntity>,
               liveStream: StreamSource,
               homeEvents: List<MatchEvent>,
               awayEvents: List<MatchEvent>,
               stats: List<TeamStatistic>,
               matchCentre: MatchCentreEntity?,
               private val title: String,
               matchTrackingData: String,
               officials: List<OfficialEntity>,
               val matchClock: MatchTime,
               val scoreEntity: MatchScore,
               val matchRestricted: app.match.MatchEvent)
        : Fixture(id = id,
                publisher = publisher,
                startTime = startTime,
                buyTicket = buyTicket,
                attendance = attendance,
                color = color,
                homeTeam = homeTeam,
                awayTeam = awayTeam,
                venue = venue,
                competition = competition,
                season = season,
                roundName = roundName,
                tvBroadcasters = tvBroadcasters,
                radioBroadcasters = radioBroadcasters,
                liveStream = liveStream,
                homeEvents = homeEvents,
                awayEvents = awayEvents,
                stats = stats,
                matchCentre = matchCentre,
                title = title,
                matchTrackingData = matchTrackingData,
                officials = officials)
    {

        // Applies the same-class check, then makes 26 field comparisons, with firstHalfStart
        // placed right after startTime. An update that appends an event, changes a statistic or
        // moves the clock therefore produces an unequal instance.
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            // A Complete built from the same match values is rejected here, so a finished fixture
            // never equals its last live snapshot.
            if (o !is Live) return false

            if (id != o.id) return false
            if (publisher != o.publisher) return false
            if (startTime != o.startTime) return false
            // firstHalfStart is nullable: two nulls match, and a null against a set time does not.
            // When both are set, Joda's instant-and-chronology equality applies as it does for
            // startTime.
            if (firstHalfStart != o.firstHalfStart) return false
            if (buyTicket != o.buyTicket) return false
            if (attendance != o.attendance) return false
            if (color != o.color) return false
            if (homeTeam != o.homeTeam) return false
            if (awayTeam != o.awayTeam) return false
            if (venue != o.venue) return false
            if (competition != o.competition) return false
            if (season != o.season) return false
            if (roundName != o.roundName) return false
            if (tvBroadcasters != o.tvBroadcasters) return false
            if (radioBroadcasters != o.radioBroadcasters) return false
            if (liveStream != o.liveStream) return false
            // Each element is compared with app.match.model.MatchEvent's own equals, in list
            // order, so reordered events also count as a change.
            if (homeEvents != o.homeEvents) return false
            if (awayEvents != o.awayEvents) return false
            // stats is compared the same way, element by element through TeamStatistic's equals.
            if (stats != o.stats) return false
            if (matchCentre != o.matchCentre) return false
            if (title != o.title) return false
            if (matchTrackingData != o.matchTrackingData) return false
            if (officials != o.officials) return false
            // matchClock and scoreEntity are non-null and compared through their own equals, so
            // Live equality is only as fine-grained as those types define it.
            if (matchClock != o.matchClock) return false
            if (scoreEntity != o.scoreEntity) return false
            // matchRestricted is required here, with no fallback as in Upcoming.
            if (matchRestricted != o.matchRestricted) return false

            return true
        }

        // Hashes the same 26 fields as equals, in the same order. Every field is a val, so the
        // hash of a given Live never changes, and each new clock or score value needs a new
        // instance and a new hash.
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + publisher.hashCode()
            result = 31 * result + startTime.hashCode()
            // A null firstHalfStart adds 0 before the next multiply by 31.
            result = 31 * result + (firstHalfStart?.hashCode() ?: 0)
            result = 31 * result + buyTicket.hashCode()
            result = 31 * result + attendance.hashCode()
            result = 31 * result + color
            result = 31 * result + (homeTeam?.hashCode() ?: 0)
            result = 31 * result + (awayTeam?.hashCode() ?: 0)
            result = 31 * result + (venue?.hashCode() ?: 0)
            result = 31 * result + (competition?.hashCode() ?: 0)
            result = 31 * result + (season?.hashCode() ?: 0)
            result = 31 * result + roundName.hashCode()
            result = 31 * result + tvBroadcasters.hashCode()
            result = 31 * result + radioBroadcasters.hashCode()
            result = 31 * result + liveStream.hashCode()
            // List.hashCode combines element hashes in order, which matches the order-sensitive
            // list equality above.
            result = 31 * result + homeEvents.hashCode()
            result = 31 * result + awayEvents.hashCode()
            result = 31 * result + stats.hashCode()
            result = 31 * result + (matchCentre?.hashCode() ?: 0)
            result = 31 * result + title.hashCode()
            result = 31 * result + matchTrackingData.hashCode()
            result = 31 * result + officials.hashCode()
            // The clock, score and restriction come last, so a change in any of them only shifts
            // the final few steps of the fold.
            result = 31 * result + matchClock.hashCode()
            result = 31 * result + scoreEntity.hashCode()
            result = 31 * result + matchRestricted.hashCode()
            return result
        }

        // Prints every field that equals compares, including the full event and statistic lists,
        // so the string grows with the number of recorded events.
        override fun toString(): String {
            return "Live(id=$id, publisher=$publisher, startTime=$startTime, firstHalfStart=$firstHalfStart, " +
                    "buyTicket=$buyTicket, attendance=$attendance, color=$color, homeTeam=$homeTeam, " +
                    "awayTeam=$awayTeam, venue=$venue, competition=$competition, season=$season, " +
                    "roundName=$roundName, tvBroadcasters=$tvBroadcasters, radioBroadcasters=$radioBroadcasters, " +
                    "liveStream=$liveStream, homeEvents=$homeEvents, awayEvents=$awayEvents, stats=$stats, " +
                    "matchCentre=$matchCentre, title=$title, matchTrackingData=$matchTrackingData, " +
                    "officials=$officials, matchClock=$matchClock, scoreEntity=$scoreEntity, " +
                    "matchRestricted=$matchRestricted)"
        }
    }

    /**
     * Carries only the shared fields and adds none of its own; homeEvents, awayEvents and stats
     * stay at the base's empty defaults. Its constructor matches Abandoned's field for field, yet
     * the two never compare equal because each equals checks its own class.
     */
    class Postponed(override val id: Long,
                    publisher: String,
                    startTime: DateTime,
                    buyTicket: String,
                    attendance: Long,
                    color: Int,
                    homeTeam: TeamEntity?,
                    awayTeam: TeamEntity?,
                    venue: VenueEntity?,
                    competition: CompetitionEntity?,
                    season: SeasonEntity?,
                    roundName: String,
                    tvBroadcasters: List<BroadcasterEntity>,
                    radioBroadcasters: List<BroadcasterEntity>,
                    liveStream: StreamSource,
                    matchCentre: MatchCentreEntity?,
                    private val title: String,
                    matchTrackingData: String,
                    officials: List<OfficialEntity>)
        : Fixture(id = id,
                publisher = publisher,
                startTime = startTime,
                buyTicket = buyTicket,
                attendance = attendance,
                color = color,
                homeTeam = homeTeam,
                awayTeam = awayTeam,
                venue = venue,
                competition = competition,
                season = season,
                roundName = roundName,
                tvBroadcasters = tvBroadcasters,
                radioBroadcasters = radioBroadcasters,
                liveStream = liveStream,
                matchCentre = matchCentre,
                title = title,
                matchTrackingData = matchTrackingData,
                officials = officials)
    {

        // Compares the 19 fields it passes on; the empty event and stat lists are skipped because
        // they cannot differ between two Postponed instances.
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            // An Abandoned with identical values fails this check, so the state alone decides
            // inequality between those two types.
            if (o !is Postponed) return false

            if (id != o.id) return false
            if (publisher != o.publisher) return false
            // A postponed fixture's startTime is compared like any other, so moving the date
            // creates an unequal instance rather than updating this one.
            if (startTime != o.startTime) return false
            if (buyTicket != o.buyTicket) return false
            if (attendance != o.attendance) return false
            if (color != o.color) return false
            if (homeTeam != o.homeTeam) return false
            if (awayTeam != o.awayTeam) return false
            if (venue != o.venue) return false
            if (competition != o.competition) return false
            if (season != o.season) return false
            if (roundName != o.roundName) return false
            if (tvBroadcasters != o.tvBroadcasters) return false
            if (radioBroadcasters != o.radioBroadcasters) return false
            if (liveStream != o.liveStream) return false
            if (matchCentre != o.matchCentre) return false
            if (title != o.title) return false
            if (matchTrackingData != o.matchTrackingData) return false
            if (officials != o.officials) return false

            return true
        }

        // Uses the same 31-multiplier fold as Upcoming over 19 fields. Because Abandoned folds
        // identical fields in identical order, a Postponed and an Abandoned with the same values
        // get the same hash; equals still separates them, so they only collide in a bucket.
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + publisher.hashCode()
            result = 31 * result + startTime.hashCode()
            result = 31 * result + buyTicket.hashCode()
            result = 31 * result + attendance.hashCode()
            result = 31 * result + color
            result = 31 * result + (homeTeam?.hashCode() ?: 0)
            result = 31 * result + (awayTeam?.hashCode() ?: 0)
            result = 31 * result + (venue?.hashCode() ?: 0)
            result = 31 * result + (competition?.hashCode() ?: 0)
            result = 31 * result + (season?.hashCode() ?: 0)
            result = 31 * result + roundName.hashCode()
            result = 31 * result + tvBroadcasters.hashCode()
            result = 31 * result + radioBroadcasters.hashCode()
            result = 31 * result + liveStream.hashCode()
            result = 31 * result + (matchCentre?.hashCode() ?: 0)
            result = 31 * result + title.hashCode()
            result = 31 * result + matchTrackingData.hashCode()
            result = 31 * result + officials.hashCode()
            return result
        }

        // In log output, the class name prefix is the only thing that tells a Postponed apart from
        // an Abandoned holding the same values.
        override fun toString(): String {
            return "Postponed(id=$id, publisher=$publisher, startTime=$startTime, buyTicket=$buyTicket, " +
                    "attendance=$attendance, color=$color, homeTeam=$homeTeam, awayTeam=$awayTeam, venue=$venue, " +
                    "competition=$competition, season=$season, roundName=$roundName, " +
                    "tvBroadcasters=$tvBroadcasters, radioBroadcasters=$radioBroadcasters, liveStream=$liveStream, " +
                    "matchCentre=$matchCentre, title=$title, matchTrackingData=$matchTrackingData, " +
                    "officials=$officials)"
        }
    }

    /**
     * Staging has Postponed's fields plus matchRestricted. Here matchRestricted is required,
     * unlike in Upcoming, where it defaults to MatchEvent.GoalScored.
     */
    class Staging(override val id: Long,
                  publisher: String,
                  startTime: DateTime,
                  buyTicket: String,
                  attendance: Long,
                  color: Int,
                  homeTeam: TeamEntity?,
                  awayTeam: TeamEntity?,
                  venue: VenueEntity?,
                  competition: CompetitionEntity?,
                  season: SeasonEntity?,
                  roundName: String,
                  tvBroadcasters: List<BroadcasterEntity>,
                  radioBroadcasters: List<BroadcasterEntity>,
                  liveStream: StreamSource,
                  matchCentre: MatchCentreEntity?,
                  private val title: String,
                  matchTrackingData: String,
                  officials: List<OfficialEntity>,
                  val matchRestricted: app.match.MatchEvent)
        : Fixture(id = id,
                publisher = publisher,
                startTime = startTime,
                buyTicket = buyTicket,
                attendance = attendance,
                color = color,
                homeTeam = homeTeam,
                awayTeam = awayTeam,
                venue = venue,
                competition = competition,
                season = season,
                roundName = roundName,
                tvBroadcasters = tvBroadcasters,
                radioBroadcasters = radioBroadcasters,
                liveStream = liveStream,
                matchCentre = matchCentre,
                title = title,
                matchTrackingData = matchTrackingData,
                officials = officials)
    {

        // Makes Postponed's 19 comparisons and then checks matchRestricted, so two Staging
        // fixtures that differ only in restriction are unequal.
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            // As with the other states, a null o or any other subclass returns false here.
            if (o !is Staging) return false

            if (id != o.id) return false
            if (publisher != o.publisher) return false
            if (startTime != o.startTime) return false
            if (buyTicket != o.buyTicket) return false
            if (attendance != o.attendance) return false
            if (color != o.color) return false
            if (homeTeam != o.homeTeam) return false
            if (awayTeam != o.awayTeam) return false
            if (venue != o.venue) return false
            if (competition != o.competition) return false
            if (season != o.season) return false
            if (roundName != o.roundName) return false
            if (tvBroadcasters != o.tvBroadcasters) return false
            if (radioBroadcasters != o.radioBroadcasters) return false
            if (liveStream != o.liveStream) return false
            if (matchCentre != o.matchCentre) return false
            if (title != o.title) return false
            if (matchTrackingData != o.matchTrackingData) return false
            if (officials != o.officials) return false
            // matchRestricted is compared with app.match.MatchEvent's equals.
            if (matchRestricted != o.matchRestricted) return false

            return true
        }

        // Extends the Postponed-style fold by one step for matchRestricted. Say every other field
        // is equal and that fold reaches 100, and matchRestricted hashes to 7. The Staging result
        // is then 31 * 100 + 7 = 3107, with Int wrap-around for large values.
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + publisher.hashCode()
            result = 31 * result + startTime.hashCode()
            result = 31 * result + buyTicket.hashCode()
            result = 31 * result + attendance.hashCode()
            result = 31 * result + color
            result = 31 * result + (homeTeam?.hashCode() ?: 0)
            result = 31 * result + (awayTeam?.hashCode() ?: 0)
            result = 31 * result + (venue?.hashCode() ?: 0)
            result = 31 * result + (competition?.hashCode() ?: 0)
            result = 31 * result + (season?.hashCode() ?: 0)
            result = 31 * result + roundName.hashCode()
            result = 31 * result + tvBroadcasters.hashCode()
            result = 31 * result + radioBroadcasters.hashCode()
            result = 31 * result + liveStream.hashCode()
            result = 31 * result + (matchCentre?.hashCode() ?: 0)
            result = 31 * result + title.hashCode()
            result = 31 * result + matchTrackingData.hashCode()
            result = 31 * result + officials.hashCode()
            // This extra step is the only difference from the Postponed and Abandoned
            // computations.
            result = 31 * result + matchRestricted.hashCode()
            return result
        }

        // Same layout as Postponed's string, with matchRestricted appended at the end.
        override fun toString(): String {
            return "Staging(id=$id, publisher=$publisher, startTime=$startTime, buyTicket=$buyTicket, " +
                    "attendance=$attendance, color=$color, homeTeam=$homeTeam, awayTeam=$awayTeam, venue=$venue, " +
                    "competition=$competition, season=$season, roundName=$roundName, " +
                    "tvBroadcasters=$tvBroadcasters, radioBroadcasters=$radioBroadcasters, liveStream=$liveStream, " +
                    "matchCentre=$matchCentre, title=$title, matchTrackingData=$matchTrackingData, " +
                    "officials=$officials, matchRestricted=$matchRestricted)"
        }
    }

    /**
     * Field for field the same as Postponed, with no added fields and the event and stat lists
     * left at their empty defaults. Only the concrete class tells the two apart.
     */
    class Abandoned(override val id: Long,
                  publisher: String,
                  startTime: DateTime,
                  buyTicket: String,
                  attendance: Long,
                  color: Int,
                  homeTeam: TeamEntity?,
                  awayTeam: TeamEntity?,
                  venue: VenueEntity?,
                  competition: CompetitionEntity?,
                  season: SeasonEntity?,
                  roundName: String,
                  tvBroadcasters: List<BroadcasterEntity>,
                  radioBroadcasters: List<BroadcasterEntity>,
                  liveStream: StreamSource,
                  matchCentre: MatchCentreEntity?,
                  private val title: String,
                  matchTrackingData: String,
                  officials: List<OfficialEntity>)
        : Fixture(id = id,
                publisher = publisher,
                startTime = startTime,
                buyTicket = buyTicket,
                attendance = attendance,
                color = color,
                homeTeam = homeTeam,
                awayTeam = awayTeam,
                venue = venue,
                competition = competition,
                season = season,
                roundName = roundName,
                tvBroadcasters = tvBroadcasters,
                radioBroadcasters = radioBroadcasters,
                liveStream = liveStream,
                matchCentre = matchCentre,
                title = title,
                matchTrackingData = matchTrackingData,
                officials = officials)
    {

        // Compares 19 fields in the same order as Postponed.
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            // A Postponed argument fails this check, so turning a fixture from Postponed into
            // Abandoned, or back, always yields an unequal object even when every value matches.
            if (o !is Abandoned) return false

            if (id != o.id) return false
            if (publisher != o.publisher) return false
            if (startTime != o.startTime) return false
            if (buyTicket != o.buyTicket) return false
            if (attendance != o.attendance) return false
            if (color != o.color) return false
            if (homeTeam != o.homeTeam) return false
            if (awayTeam != o.awayTeam) return false
            if (venue != o.venue) return false
            if (competition != o.competition) return false
            if (season != o.season) return false
            if (roundName != o.roundName) return false
            if (tvBroadcasters != o.tvBroadcasters) return false
            if (radioBroadcasters != o.radioBroadcasters) return false
            if (liveStream != o.liveStream) return false
            if (matchCentre != o.matchCentre) return false
            if (title != o.title) return false
            if (matchTrackingData != o.matchTrackingData) return false
            // officials is the last check; the event and stat lists are not compared because they
            // are always empty here.
            if (officials != o.officials) return false

            return true
        }

        // Matches Postponed's computation step for step, field order included.
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + publisher.hashCode()
            result = 31 * result + startTime.hashCode()
            result = 31 * result + buyTicket.hashCode()
            result = 31 * result + attendance.hashCode()
            result = 31 * result + color
            result = 31 * result + (homeTeam?.hashCode() ?: 0)
            result = 31 * result + (awayTeam?.hashCode() ?: 0)
            result = 31 * result + (venue?.hashCode() ?: 0)
            result = 31 * result + (competition?.hashCode() ?: 0)
            result = 31 * result + (season?.hashCode() ?: 0)
            result = 31 * result + roundName.hashCode()
            result = 31 * result + tvBroadcasters.hashCode()
            result = 31 * result + radioBroadcasters.hashCode()
            result = 31 * result + liveStream.hashCode()
            result = 31 * result + (matchCentre?.hashCode() ?: 0)
            result = 31 * result + title.hashCode()
            result = 31 * result + matchTrackingData.hashCode()
            result = 31 * result + officials.hashCode()
            return result
        }

        // Apart from the Abandoned prefix, the output matches Postponed's format.
        override fun toString(): String {
            return "Abandoned(id=$id, publisher=$publisher, startTime=$startTime, buyTicket=$buyTicket, " +
                    "attendance=$attendance, color=$color, homeTeam=$homeTeam, awayTeam=$awayTeam, venue=$venue, " +
                    "competition=$competition, season=$season, roundName=$roundName, " +
                    "tvBroadcasters=$tvBroadcasters, radioBroadcasters=$radioBroadcasters, liveStream=$liveStream, " +
                    "matchCentre=$matchCentre, title=$title, matchTrackingData=$matchTrackingData, " +
                    "officials=$officials)"
        }
    }

    /**
     * Passes homeEvents, awayEvents and stats on like Live, and adds scoreEntity and outcome. It
     * has no matchClock, firstHalfStart or matchRestricted, so building a Complete from a Live
     * leaves those three values behind. Every argument is required.
     */
    class Complete(override val id: Long,
               publisher: String,
               startTime: DateTime,
               buyTicket: String,
               attendance: Long,
               color: Int,
               homeTeam: TeamEntity?,
               awayTeam: TeamEntity?,
               venue: VenueEntity?,
               competition: CompetitionEntity?,
               season: SeasonEntity?,
               roundName: String,
               tvBroadcasters: List<BroadcasterEntity>,
               radioBroadcasters: List<BroadcasterEntity>,
               liveStream: StreamSource,
               homeEvents: List<MatchEvent>,
               awayEvents: List<MatchEvent>,
               stats: List<TeamStatistic>,
               matchCentre: MatchCentreEntity?,
               private val title: String,
               matchTrackingData: String,
               officials: List<OfficialEntity>,
               val scoreEntity: MatchScore,
               val outcome: MatchResult)
    : Fixture(id = id,
            publisher = publisher,
            startTime = startTime,
            buyTicket = buyTicket,
            attendance = attendance,
            color = color,
            homeTeam = homeTeam,
            awayTeam = awayTeam,
            venue = venue,
            competition = competition,
            season = season,
            roundName = roundName,
            tvBroadcasters = tvBroadcasters,
            radioBroadcasters = radioBroadcasters,
            liveStream = liveStream,
            homeEvents = homeEvents,
            awayEvents = awayEvents,
            stats = stats,
            matchCentre = matchCentre,
            title = title,
            matchTrackingData = matchTrackingData,
            officials = officials)
    {


        // Compares 24 fields. Unlike Live, there is no firstHalfStart, so the checks run straight
        // from startTime to buyTicket, and the final two are scoreEntity and outcome.
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            // A Live with the same fields and score is still rejected here, because its class
            // differs.
            if (o !is Complete) return false

            if (id != o.id) return false
            if (publisher != o.publisher) return false
            if (startTime != o.startTime) return false
            if (buyTicket != o.buyTicket) return false
            if (attendance != o.attendance) return false
            if (color != o.color) return false
            if (homeTeam != o.homeTeam) return false
            if (awayTeam != o.awayTeam) return false
            if (venue != o.venue) return false
            if (competition != o.competition) return false
            if (season != o.season) return false
            if (roundName != o.roundName) return false
            if (tvBroadcasters != o.tvBroadcasters) return false
            if (radioBroadcasters != o.radioBroadcasters) return false
            if (liveStream != o.liveStream) return false
            // The event and stat lists are compared in order, element by element, so a correction
            // to a recorded event after the match makes an unequal instance.
            if (homeEvents != o.homeEvents) return false
            if (awayEvents != o.awayEvents) return false
            if (stats != o.stats) return false
            if (matchCentre != o.matchCentre) return false
            if (title != o.title) return false
            if (matchTrackingData != o.matchTrackingData) return false
            if (officials != o.officials) return false
            // scoreEntity is the same MatchScore type Live carries, compared through its own
            // equals.
            if (scoreEntity != o.scoreEntity) return false
            // outcome is the last check, so two fixtures that agree on everything else, score
            // included, can still differ here.
            if (outcome != o.outcome) return false

            return true
        }

        // Folds the 24 compared fields in the same order as equals, ending with scoreEntity and
        // then outcome.
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + publisher.hashCode()
            result = 31 * result + startTime.hashCode()
            result = 31 * result + buyTicket.hashCode()
            result = 31 * result + attendance.hashCode()
            result = 31 * result + color
            result = 31 * result + (homeTeam?.hashCode() ?: 0)
            result = 31 * result + (awayTeam?.hashCode() ?: 0)
            result = 31 * result + (venue?.hashCode() ?: 0)
            result = 31 * result + (competition?.hashCode() ?: 0)
            result = 31 * result + (season?.hashCode() ?: 0)
            result = 31 * result + roundName.hashCode()
            result = 31 * result + tvBroadcasters.hashCode()
            result = 31 * result + radioBroadcasters.hashCode()
            result = 31 * result + liveStream.hashCode()
            // The event and stat lists add their order-sensitive list hashes, the same way they do
            // for Live.
            result = 31 * result + homeEvents.hashCode()
            result = 31 * result + awayEvents.hashCode()
            result = 31 * result + stats.hashCode()
            result = 31 * result + (matchCentre?.hashCode() ?: 0)
            result = 31 * result + title.hashCode()
            result = 31 * result + matchTrackingData.hashCode()
            result = 31 * result + officials.hashCode()
            result = 31 * result + scoreEntity.hashCode()
            result = 31 * result + outcome.hashCode()
            return result
        }

        // Prints every compared field, including the full event and statistic lists, followed by
        // scoreEntity and outcome.
        override fun toString(): String {
            return "Complete(id=$id, publisher=$publisher, startTime=$startTime, buyTicket=$buyTicket, " +
                    "attendance=$attendance, color=$color, homeTeam=$homeTeam, awayTeam=$awayTeam, venue=$venue, " +
                    "competition=$competition, season=$season, roundName=$roundName, " +
                    "tvBroadcasters=$tvBroadcasters, radioBroadcasters=$radioBroadcasters, liveStream=$liveStream, " +
                    "homeEvents=$homeEvents, awayEvents=$awayEvents, stats=$stats, matchCentre=$matchCentre, " +
                    "title=$title, matchTrackingData=$matchTrackingData, officials=$officials, " +
                    "scoreEntity=$scoreEntity, outcome=$outcome)"
        }
    }
}
