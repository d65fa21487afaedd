/*
 * Wraps an already inflated card layout and exposes its seventeen child views as typed final
 * fields, so callers reach them without repeated lookups. Construction goes only through bind,
 * which resolves every required child by resource id, or through inflate, which inflates the card
 * layout and then delegates to bind. The private constructor just stores the references bind
 * found. A binding exists only if every child was found, so none of its fields is ever null once
 * bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;
import app.resources.ResourceIdsSecondary;

public final class CardBinding implements ViewBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView author;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView comments;

    @NonNull
    public final TextView date;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView duration;

    @NonNull
    public final Group extraGroup;

    @NonNull
    public final Group groupInfo;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView likes;

    /**
     * The root is kept private and exposed only through getRoot, which returns it typed as
     * ConstraintLayout. bind casts the view it was handed to that type to fill this field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView views;

    /**
     * Arguments are positional and follow a different order from the field declarations, starting
     * with rootView, then icon, title, subtitle, date and so on. The bind call must pass its
     * lookups in exactly this sequence. Two adjacent TextViews swapped here would still compile
     * but would show, for example, title text in the subtitle view.
     */
    private CardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull ImageView imageView2,
            @NonNull TextView textView4,
            @NonNull ImageView badgeView,
            @NonNull TextView textView6,
            @NonNull TextView textView7,
            @NonNull TextView textView8,
            @NonNull ImageView imageView3,
            @NonNull View view,
            @NonNull Group group,
            @NonNull TextView textView9,
            @NonNull TextView textView10,
            @NonNull Group group2
    ) {
        this.rootView = rootView;
        this.icon = imageView;
        this.title = textView;
        this.subtitle = textView2;
        this.date = textView3;
        this.thumbnail = imageView2;
        this.duration = textView4;
        this.badge = badgeView;
        this.views = textView6;
        this.likes = textView7;
        this.comments = textView8;
        this.avatar = imageView3;
        this.divider = view;
        this.groupInfo = group;
        this.author = textView9;
        this.caption = textView10;
        this.extraGroup = group2;
    }

    /**
     * Satisfies the ViewBinding contract. The covariant ConstraintLayout return type lets callers
     * apply constraint-specific calls without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up each required child in a fixed order with ViewBindings.findChildViewById, which
     * searches the root's descendants and returns null when the id is absent. The nesting stops at
     * the first missing child, so later ids are not searched. Control falls through to the throw
     * with that id still held in the variable.
     */
    @NonNull
    public static CardBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so it always names the child being searched. This
        // is what lets the single throw at the end report exactly which view was missing.
        int id = ResourceIdsPrimary.cardIcon;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ResourceIdsPrimary.cardTitle;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ResourceIdsPrimary.cardSubtitle;
                TextView textView2 = ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = ResourceIdsPrimary.cardDate;
                    TextView textView3 = ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = ResourceIdsPrimary.cardThumbnail;
                        ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                        if (imageView2 != null) {
                            id = ResourceIdsPrimary.cardDuration;
                            TextView textView4 = ViewBindings.findChildViewById(view, id);
                            if (textView4 != null) {
                                id = ResourceIdsPrimary.cardBadge;
                                ImageView badgeView = ViewBindings.findChildViewById(view, id);
                                if (badgeView != null) {
                                    id = ResourceIdsPrimary.cardViews;
                                    TextView textView6 = ViewBindings.findChildViewById(view, id);
                                    if (textView6 != null) {
                                        id = ResourceIdsPrimary.cardLikes;
                                        TextView textView7 = ViewBindings.findChildViewById(view, id);
                                        if (textView7 != null) {
                                            id = ResourceIdsPrimary.cardComments;
                                            TextView textView8 = ViewBindings.findChildViewById(view, id);
                                            if (textView8 != null) {
                                                id = ResourceIdsPrimary.cardAvatar;
                                                ImageView imageView3 = ViewBindings.findChildViewById(view, id);
                                                if (imageView3 != null) {
                                                    id = ResourceIdsPrimary.cardDivider;
                                                    // The divider is fetched as a plain View, so any
                                                    // widget type in the layout satisfies this lookup.
                                                    // The other lookups are typed.
                                                    View view2 = ViewBindings.findChildViewById(view, id);
                                                    if (view2 != null) {
                                                        id = ResourceIdsPrimary.cardGroupInfo;
                                                        // Both Group lookups are needed because a
                                                        // ConstraintLayout Group is itself a child view with
                                                        // an id. Leaving either out of the layout fails the
                                                        // bind like any other child would.
                                                        Group group = ViewBindings.findChildViewById(view, id);
                                                        if (group != null) {
                                                            id = ResourceIdsPrimary.cardAuthor;
                                                            TextView textView9 = ViewBindings.findChildViewById(view, id);
                                                            if (textView9 != null) {
                                                                id = ResourceIdsPrimary.cardCaption;
                                                                TextView textView10 = ViewBindings.findChildViewById(view, id);
                                                                if (textView10 != null) {
                                                                    id = ResourceIdsPrimary.cardExtraGroup;
                                                                    Group group2 = ViewBindings.findChildViewById(view, id);
                                                                    if (group2 != null) {
                                                                        // The root is cast only after all sixteen children
                                                                        // were found. If a child is missing, the
                                                                        // NullPointerException below comes first. If every
                                                                        // child is present but the root is not a
                                                                        // ConstraintLayout, a ClassCastException is thrown
                                                                        // here instead.
                                                                        return new CardBinding(
                                                                                (ConstraintLayout) view,
                                                                                imageView,
                                                                                textView,
                                                                                textView2,
                                                                                textView3,
                                                                                imageView2,
                                                                                textView4,
                                                                                badgeView,
                                                                                textView6,
                                                                                textView7,
                                                                                textView8,
                                                                                imageView3,
                                                                                view2,
                                                                                group,
                                                                                textView9,
                                                                                textView10,
                                                                                group2
                                                                        );
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. For example, if cardDate is absent,
        // the chain stops at that check with id still equal to ResourceIdsPrimary.cardDate. The
        // message then carries that id's full resource name, as resolved by the view's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * When z is true, viewGroup must be non-null, because it is dereferenced to attach the new
     * view.
     */
    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is inflated against viewGroup with attachToRoot false, so the parent supplies
        // layout params for the root without attaching it yet. Attaching is then done by hand only
        // when z asks for it.
        View viewInflate = layoutInflater.inflate(ResourceIdsSecondary.card, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        // Binding happens after any attach. A missing child therefore throws while the inflated
        // view is already added to viewGroup when z was true.
        return bind(viewInflate);
    }
}
