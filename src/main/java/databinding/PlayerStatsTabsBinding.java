/*
 * Binds the player stats tab strip: a RadioGroup and four RadioButtons, using ids from
 * ResourceIdsPrimary and the layout from ResourceIdsSecondary. inflate adds the layout's views to
 * the caller's parent and binds against that parent, so the parent becomes the root. bind looks up
 * the five views in order inside a labelled block and throws a NullPointerException naming the
 * first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;
import app.resources.ResourceIdsSecondary;

/**
 * The views of PlayerStatsTabsItem: the radio group and its four role tabs. The root is typed as a
 * plain View because inflate() makes the caller's parent the root.
 */
public final class PlayerStatsTabsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * A RadioGroup keeps at most one of its direct RadioButton children checked. Whether the four
     * tabs are its children is fixed by the layout, not here.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton generalTab;

    @NonNull
    public final RadioButton attackTab;

    @NonNull
    public final RadioButton defenceTab;

    @NonNull
    public final RadioButton goalkeepingTab;

    private PlayerStatsTabsBinding(@NonNull View rootView,
            @NonNull RadioGroup radioGroup,
            @NonNull RadioButton generalTab,
            @NonNull RadioButton attackTab,
            @NonNull RadioButton defenceTab,
            @NonNull RadioButton goalkeepingTab) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.generalTab = generalTab;
        this.attackTab = attackTab;
        this.defenceTab = defenceTab;
        this.goalkeepingTab = goalkeepingTab;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks the views up in order; the first missing one is named in the exception.
     */
    @NonNull
    public static PlayerStatsTabsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The group is looked up before the tabs, so a missing group is reported even if tabs
            // are missing too.
            id = ResourceIdsPrimary.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.generalTab;
            RadioButton generalTab = ViewBindings.findChildViewById(rootView, id);
            if (generalTab == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.attackTab;
            RadioButton attackTab = ViewBindings.findChildViewById(rootView, id);
            if (attackTab == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.defenceTab;
            RadioButton defenceTab = ViewBindings.findChildViewById(rootView, id);
            if (defenceTab == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.goalkeepingTab;
            RadioButton goalkeepingTab = ViewBindings.findChildViewById(rootView, id);
            if (goalkeepingTab == null) {
                break missingId;
            }

            // Every field is non-null here, since each lookup above passed its null check.
            return new PlayerStatsTabsBinding(rootView, radioGroup, generalTab, attackTab, defenceTab, goalkeepingTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The layout's children are inflated straight into parent, which becomes the root.
     */
    @NonNull
    public static PlayerStatsTabsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation on parent is not enforced at run time, so this check gives a null parent
        // a clear message before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The returned view is ignored because the two-argument inflate attaches to parent and
        // returns parent itself, which is what bind receives next.
        inflater.inflate(ResourceIdsSecondary.playerStatsTabsLayout, parent);
        return bind(parent);
    }
}
