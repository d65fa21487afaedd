/*
 * Binds a ConstraintLayout holding three dividers, a title, a spacer, four value texts, a
 * separator and a footnote to typed public fields. bind resolves eleven child IDs one after
 * another with ViewBindings.findChildViewById and throws on the first that is not found. The
 * constructor is private, so bind is the only way to get an instance, and every field of an
 * instance is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

/**
 * View binding for a layout of detail rows separated by dividers.
 */
public final class DetailRowsBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, unlike the child fields, which callers read
     * directly.
     */
    private final @NonNull ConstraintLayout rootView;
    /**
     * The dividers, spacer and separator are typed as plain View because bind only checks that
     * they are present.
     */
    public final @NonNull View dividerTop;
    public final @NonNull View dividerMiddle;
    public final @NonNull View dividerBottom;
    public final @NonNull TextView titleView;
    public final @NonNull View spacer;
    public final @NonNull TextView valueOne;
    public final @NonNull TextView valueTwo;
    public final @NonNull TextView valueThree;
    public final @NonNull TextView valueFour;
    public final @NonNull View separator;
    public final @NonNull TextView footnote;

    private DetailRowsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View dividerTop,
            @NonNull View dividerMiddle,
            @NonNull View dividerBottom,
            @NonNull TextView titleView,
            @NonNull View spacer,
            @NonNull TextView valueOne,
            @NonNull TextView valueTwo,
            @NonNull TextView valueThree,
            @NonNull TextView valueFour,
            @NonNull View separator,
            @NonNull TextView footnote
    ) {
        this.rootView = rootView;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.titleView = titleView;
        this.spacer = spacer;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.separator = separator;
        this.footnote = footnote;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in declaration order and the first failure ends bind. For example, if both
     * divider_middle and footnote are absent, the exception names divider_middle and footnote is
     * never searched.
     */
    public static @NonNull DetailRowsBinding bind(@NonNull View view) {
        // id is reused for every step and read by missing. It must be reassigned before each
        // findChildViewById call, or the message would name the previous child.
        int id = ResourceIdsPrimary.divider_top;
        View dividerTop = ViewBindings.findChildViewById(view, id);
        if (dividerTop == null) throw missing(view, id);
        id = ResourceIdsPrimary.divider_middle;
        View dividerMiddle = ViewBindings.findChildViewById(view, id);
        if (dividerMiddle == null) throw missing(view, id);
        id = ResourceIdsPrimary.divider_bottom;
        View dividerBottom = ViewBindings.findChildViewById(view, id);
        if (dividerBottom == null) throw missing(view, id);
        id = ResourceIdsPrimary.title_view;
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView == null) throw missing(view, id);
        id = ResourceIdsPrimary.spacer;
        View spacer = ViewBindings.findChildViewById(view, id);
        if (spacer == null) throw missing(view, id);
        id = ResourceIdsPrimary.value_one;
        TextView valueOne = ViewBindings.findChildViewById(view, id);
        if (valueOne == null) throw missing(view, id);
        id = ResourceIdsPrimary.value_two;
        TextView valueTwo = ViewBindings.findChildViewById(view, id);
        if (valueTwo == null) throw missing(view, id);
        id = ResourceIdsPrimary.value_three;
        TextView valueThree = ViewBindings.findChildViewById(view, id);
        if (valueThree == null) throw missing(view, id);
        id = ResourceIdsPrimary.value_four;
        TextView valueFour = ViewBindings.findChildViewById(view, id);
        if (valueFour == null) throw missing(view, id);
        id = ResourceIdsPrimary.separator;
        View separator = ViewBindings.findChildViewById(view, id);
        if (separator == null) throw missing(view, id);
        id = ResourceIdsPrimary.footnote;
        TextView footnote = ViewBindings.findChildViewById(view, id);
        if (footnote == null) throw missing(view, id);
        // The root is cast only here, after all eleven children were found, so a root of another
        // type throws ClassCastException at this point.
        return new DetailRowsBinding((ConstraintLayout) view, dividerTop, dividerMiddle,
                dividerBottom, titleView, spacer, valueOne, valueTwo, valueThree, valueFour,
                separator, footnote);
    }

    /**
     * Returns the exception instead of throwing it, so callers write throw missing(...) and the
     * compiler sees that the path ends there.
     */
    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
