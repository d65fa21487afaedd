/*
 * Holds the text input layout's four child views. bind() fills them from an existing root, and
 * inflate() first adds the layout's children to a parent and then binds that parent. Ids come from
 * ResourceIdsPrimary and the layout from ResourceIdsSecondary. A returned instance always has
 * every field set, since the constructor is reached only after all four lookups succeed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;
import app.resources.ResourceIdsSecondary;

/**
 * The views of TextInputView: a title, the edit text, a description and an error label. The root
 * is typed as a plain View because inflate() makes the caller's parent the root.
 */
public final class TextInputBinding implements ViewBinding {
    /**
     * After inflate() this is the caller's parent, so it may also hold views that are not part of
     * this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvErrorLabel;

    /**
     * Private because only bind() builds a binding.
     */
    private TextInputBinding(@NonNull View rootView, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatEditText editText, @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvErrorLabel) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.editText = editText;
        this.tvDescription = tvDescription;
        this.tvErrorLabel = tvErrorLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks the four views up in order; the first missing one is named in the exception.
     */
    @NonNull
    public static TextInputBinding bind(@NonNull View rootView) {
        // Lives outside the labelled block so the code after it knows which lookup broke out.
        int id;
        missingId: {
            id = ResourceIdsPrimary.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.editText;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.tvErrorLabel;
            AppCompatTextView tvErrorLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorLabel == null) {
                break missingId;
            }

            // The root is not cast, so any View type works as the root.
            return new TextInputBinding(rootView, tvTitle, editText, tvDescription, tvErrorLabel);
        }
        // The label and this local share a name; Java keeps labels and variables apart, so this
        // compiles.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The layout's children are inflated straight into parent, which becomes the root.
     */
    @NonNull
    public static TextInputBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not checked at runtime, so a null parent from a Java caller fails here with
        // a plain message instead of failing inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated children to parent, which is why
        // bind(parent) can find them.
        inflater.inflate(ResourceIdsSecondary.textInput, parent);
        return bind(parent);
    }
}
