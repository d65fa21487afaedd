/*
 * Holds typed references to every view of a player match stats layout rooted in a
 * ConstraintLayout: four Group helpers, one image, the player name and thirty stat text views.
 * bind walks the ids in the same order as the fields, one lookup at a time. It hands the results
 * to the private constructor only after the last lookup succeeds. A missing view ends the walk at
 * once with a NullPointerException built from the resource name of the id that failed. So the
 * binding is either complete or never created.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

/**
 * Binding for a player's match stats row: a detail group per player role, the player's photo and
 * name, and one value per stat.
 */
public final class PlayerMatchStatsBinding implements ViewBinding {
    /**
     * Kept as ConstraintLayout rather than the plain View passed to bind, so getRoot returns the
     * narrowed type without the caller casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group holds a list of referenced view ids, and changing its visibility
     * applies to those views. That lets a whole block of stats be shown or hidden through one
     * field.
     */
    @NonNull
    public final Group generalGroup;

    @NonNull
    public final Group attackGroup;

    @NonNull
    public final Group defenceGroup;

    @NonNull
    public final Group goalkeepingGroup;

    @NonNull
    public final AppCompatImageView playerStatImage;

    @NonNull
    public final AppCompatTextView playerName;

    /**
     * goals and goalsDetail, like assists and assistsDetail, are separate fields filled by
     * separate lookups. A caller that wants both updated must write to each view.
     */
    @NonNull
    public final AppCompatTextView goals;

    @NonNull
    public final AppCompatTextView assists;

    @NonNull
    public final AppCompatTextView minutesPlayed;

    @NonNull
    public final AppCompatTextView yellowCards;

    @NonNull
    public final AppCompatTextView redCards;

    @NonNull
    public final AppCompatTextView touches;

    @NonNull
    public final AppCompatTextView totalPass;

    /**
     * Nothing in this class formats or checks values. Whatever text a caller sets on a stat view,
     * count or percentage, is shown as given.
     */
    @NonNull
    public final AppCompatTextView passingAccuracy;

    @NonNull
    public final AppCompatTextView goalsDetail;

    @NonNull
    public final AppCompatTextView ownGoals;

    @NonNull
    public final AppCompatTextView assistsDetail;

    @NonNull
    public final AppCompatTextView totalShots;

    @NonNull
    public final AppCompatTextView shotsOnTarget;

    @NonNull
    public final AppCompatTextView chancesCreated;

    @NonNull
    public final AppCompatTextView crosses;

    @NonNull
    public final AppCompatTextView penaltyMiss;

    @NonNull
    public final AppCompatTextView crossingAccuracy;

    @NonNull
    public final AppCompatTextView tackles;

    @NonNull
    public final AppCompatTextView tacklesWon;

    @NonNull
    public final AppCompatTextView duels;

    @NonNull
    public final AppCompatTextView duelsWon;

    @NonNull
    public final AppCompatTextView foulsConceded;

    @NonNull
    public final AppCompatTextView foulsWon;

    @NonNull
    public final AppCompatTextView interceptions;

    @NonNull
    public final AppCompatTextView clearances;

    @NonNull
    public final AppCompatTextView penaltySave;

    @NonNull
    public final AppCompatTextView cleanSheet;

    @NonNull
    public final AppCompatTextView saves;

    @NonNull
    public final AppCompatTextView shotsFaced;

    @NonNull
    public final AppCompatTextView goalsConceded;

    /**
     * Takes the root plus thirty-six views in the order bind finds them. The arguments are
     * positional and most share one type, so swapping two text views here would still compile and
     * show stats in the wrong places.
     */
    private PlayerMatchStatsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group generalGroup,
            @NonNull Group attackGroup,
            @NonNull Group defenceGroup,
            @NonNull Group goalkeepingGroup,
            @NonNull AppCompatImageView playerStatImage,
            @NonNull AppCompatTextView playerName,
            @NonNull AppCompatTextView goals,
            @NonNull AppCompatTextView assists,
            @NonNull AppCompatTextView minutesPlayed,
            @NonNull AppCompatTextView yellowCards,
            @NonNull AppCompatTextView redCards,
            @NonNull AppCompatTextView touches,
            @NonNull AppCompatTextView totalPass,
            @NonNull AppCompatTextView passingAccuracy,
            @NonNull AppCompatTextView goalsDetail,
            @NonNull AppCompatTextView ownGoals,
            @NonNull AppCompatTextView assistsDetail,
            @NonNull AppCompatTextView totalShots,
            @NonNull AppCompatTextView shotsOnTarget,
            @NonNull AppCompatTextView chancesCreated,
            @NonNull AppCompatTextView crosses,
            @NonNull AppCompatTextView penaltyMiss,
            @NonNull AppCompatTextView crossingAccuracy,
            @NonNull AppCompatTextView tackles,
            @NonNull AppCompatTextView tacklesWon,
            @NonNull AppCompatTextView duels,
            @NonNull AppCompatTextView duelsWon,
            @NonNull AppCompatTextView foulsConceded,
            @NonNull AppCompatTextView foulsWon,
            @NonNull AppCompatTextView interceptions,
            @NonNull AppCompatTextView clearances,
            @NonNull AppCompatTextView penaltySave,
            @NonNull AppCompatTextView cleanSheet,
            @NonNull AppCompatTextView saves,
            @NonNull AppCompatTextView shotsFaced,
            @NonNull AppCompatTextView goalsConceded) {
        // Plain stores with no checks; bind has already rejected every null before calling this.
        this.rootView = rootView;
        this.generalGroup = generalGroup;
        this.attackGroup = attackGroup;
        this.defenceGroup = defenceGroup;
        this.goalkeepingGroup = goalkeepingGroup;
        this.playerStatImage = playerStatImage;
        this.playerName = playerName;
        this.goals = goals;
        this.assists = assists;
        this.minutesPlayed = minutesPlayed;
        this.yellowCards = yellowCards;
        this.redCards = redCards;
        this.touches = touches;
        this.totalPass = totalPass;
        this.passingAccuracy = passingAccuracy;
        this.goalsDetail = goalsDetail;
        this.ownGoals = ownGoals;
        this.assistsDetail = assistsDetail;
        this.totalShots = totalShots;
        this.shotsOnTarget = shotsOnTarget;
        this.chancesCreated = chancesCreated;
        this.crosses = crosses;
        this.penaltyMiss = penaltyMiss;
        this.crossingAccuracy = crossingAccuracy;
        this.tackles = tackles;
        this.tacklesWon = tacklesWon;
        this.duels = duels;
        this.duelsWon = duelsWon;
        this.foulsConceded = foulsConceded;
        this.foulsWon = foulsWon;
        this.interceptions = interceptions;
        this.clearances = clearances;
        this.penaltySave = penaltySave;
        this.cleanSheet = cleanSheet;
        this.saves = saves;
        this.shotsFaced = shotsFaced;
        this.goalsConceded = goalsConceded;
    }

    /**
     * Returns the same object bind received, narrowed from View to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the views up in order; the first missing one is named in the exception. The root must
     * be a ConstraintLayout.
     */
    @NonNull
    public static PlayerMatchStatsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is reassigned before every lookup, so after a
        // break it names the view that was not found.
        int id;
        // Breaking out of this labelled block skips the return and lands on the error code below.
        // The block can't finish normally because it ends in a return.
        missingId: {
            // The four groups are checked first. Example: if both defenceGroup and saves are
            // absent, the walk stops at defenceGroup and the message names only it. saves is
            // reported only once defenceGroup exists.
            id = ResourceIdsPrimary.generalGroup;
            Group generalGroup = ViewBindings.findChildViewById(rootView, id);
            if (generalGroup == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.attackGroup;
            Group attackGroup = ViewBindings.findChildViewById(rootView, id);
            if (attackGroup == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.defenceGroup;
            Group defenceGroup = ViewBindings.findChildViewById(rootView, id);
            if (defenceGroup == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.goalkeepingGroup;
            Group goalkeepingGroup = ViewBindings.findChildViewById(rootView, id);
            if (goalkeepingGroup == null) {
                break missingId;
            }

            // Each lookup is typed by the variable it is assigned to, because findChildViewById is
            // generic. So a view that exists under this id but is a plain ImageView fails with
            // ClassCastException at the assignment, not at the null check.
            id = ResourceIdsPrimary.playerStatImage;
            AppCompatImageView playerStatImage = ViewBindings.findChildViewById(rootView, id);
            if (playerStatImage == null) {
                break missingId;
            }

            // The name view is required like every stat; a layout without it can't bind even if
            // all stat views are present.
            id = ResourceIdsPrimary.playerName;
            AppCompatTextView playerName = ViewBindings.findChildViewById(rootView, id);
            if (playerName == null) {
                break missingId;
            }

            // The stat values follow in field order, so the order of failures matches the order of
            // the fields above.
            id = ResourceIdsPrimary.goals;
            AppCompatTextView goals = ViewBindings.findChildViewById(rootView, id);
            if (goals == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.assists;
            AppCompatTextView assists = ViewBindings.findChildViewById(rootView, id);
            if (assists == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.minutesPlayed;
            AppCompatTextView minutesPlayed = ViewBindings.findChildViewById(rootView, id);
            if (minutesPlayed == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.yellowCards;
            AppCompatTextView yellowCards = ViewBindings.findChildViewById(rootView, id);
            if (yellowCards == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.redCards;
            AppCompatTextView redCards = ViewBindings.findChildViewById(rootView, id);
            if (redCards == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.touches;
            AppCompatTextView touches = ViewBindings.findChildViewById(rootView, id);
            if (touches == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.totalPass;
            AppCompatTextView totalPass = ViewBindings.findChildViewById(rootView, id);
            if (totalPass == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.passingAccuracy;
            AppCompatTextView passingAccuracy = ViewBindings.findChildViewById(rootView, id);
            if (passingAccuracy == null) {
                break missingId;
            }

            // goalsDetail is looked up by its own id constant and is required even when goals has
            // already been found; one does not stand in for the other.
            id = ResourceIdsPrimary.goalsDetail;
            AppCompatTextView goalsDetail = ViewBindings.findChildViewById(rootView, id);
            if (goalsDetail == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.ownGoals;
            AppCompatTextView ownGoals = ViewBindings.findChildViewById(rootView, id);
            if (ownGoals == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.assistsDetail;
            AppCompatTextView assistsDetail = ViewBindings.findChildViewById(rootView, id);
            if (assistsDetail == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.totalShots;
            AppCompatTextView totalShots = ViewBindings.findChildViewById(rootView, id);
            if (totalShots == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.shotsOnTarget;
            AppCompatTextView shotsOnTarget = ViewBindings.findChildViewById(rootView, id);
            if (shotsOnTarget == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.chancesCreated;
            AppCompatTextView chancesCreated = ViewBindings.findChildViewById(rootView, id);
            if (chancesCreated == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.crosses;
            AppCompatTextView crosses = ViewBindings.findChildViewById(rootView, id);
            if (crosses == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.penaltyMiss;
            AppCompatTextView penaltyMiss = ViewBindings.findChildViewById(rootView, id);
            if (penaltyMiss == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.crossingAccuracy;
            AppCompatTextView crossingAccuracy = ViewBindings.findChildViewById(rootView, id);
            if (crossingAccuracy == null) {
                break missingId;
            }

            // Defensive values and then the goalkeeping ones come last. A layout lacking
            // penaltySave, cleanSheet, saves, shotsFaced or goalsConceded fails here even when
            // every earlier view exists.
            id = ResourceIdsPrimary.tackles;
            AppCompatTextView tackles = ViewBindings.findChildViewById(rootView, id);
            if (tackles == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.tacklesWon;
            AppCompatTextView tacklesWon = ViewBindings.findChildViewById(rootView, id);
            if (tacklesWon == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.duels;
            AppCompatTextView duels = ViewBindings.findChildViewById(rootView, id);
            if (duels == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.duelsWon;
            AppCompatTextView duelsWon = ViewBindings.findChildViewById(rootView, id);
            if (duelsWon == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.foulsConceded;
            AppCompatTextView foulsConceded = ViewBindings.findChildViewById(rootView, id);
            if (foulsConceded == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.foulsWon;
            AppCompatTextView foulsWon = ViewBindings.findChildViewById(rootView, id);
            if (foulsWon == null) {
                break missingId;
            }

            // The order of these blocks only decides which id the exception names when several
            // views are absent; it has no other effect on the result.
            id = ResourceIdsPrimary.interceptions;
            AppCompatTextView interceptions = ViewBindings.findChildViewById(rootView, id);
            if (interceptions == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.clearances;
            AppCompatTextView clearances = ViewBindings.findChildViewById(rootView, id);
            if (clearances == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.penaltySave;
            AppCompatTextView penaltySave = ViewBindings.findChildViewById(rootView, id);
            if (penaltySave == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.cleanSheet;
            AppCompatTextView cleanSheet = ViewBindings.findChildViewById(rootView, id);
            if (cleanSheet == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.saves;
            AppCompatTextView saves = ViewBindings.findChildViewById(rootView, id);
            if (saves == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.shotsFaced;
            AppCompatTextView shotsFaced = ViewBindings.findChildViewById(rootView, id);
            if (shotsFaced == null) {
                break missingId;
            }

            // Last lookup: passing this check means all thirty-six views were found and none of
            // the locals is null.
            id = ResourceIdsPrimary.goalsConceded;
            AppCompatTextView goalsConceded = ViewBindings.findChildViewById(rootView, id);
            if (goalsConceded == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded, so a root of another class
            // fails here with ClassCastException instead of a missing-view message. The argument
            // order must match the constructor parameters exactly.
            return new PlayerMatchStatsBinding((ConstraintLayout) rootView, generalGroup, attackGroup, defenceGroup, goalkeepingGroup, playerStatImage, playerName, goals, assists, minutesPlayed, yellowCards, redCards, touches, totalPass, passingAccuracy, goalsDetail, ownGoals, assistsDetail, totalShots, shotsOnTarget, chancesCreated, crosses, penaltyMiss, crossingAccuracy, tackles, tacklesWon, duels, duelsWon, foulsConceded, foulsWon, interceptions, clearances, penaltySave, cleanSheet, saves, shotsFaced, goalsConceded);
        }
        // getResourceName gives the full name in the form package:type/entry, for example ending
        // in id/goalsDetail when that lookup failed. An id unknown to rootView's resources makes
        // it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown from bind itself, so no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
