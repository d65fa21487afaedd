/*
 * Binds two radio buttons and a radio group that inflate adds straight into a caller-supplied
 * parent, which then serves as the binding's root. Unlike the other bindings here, the root is
 * typed as a plain View and is never cast, so any view holding the three ids can be bound. bind
 * checks the ids in order, and a labelled block routes the first miss to one shared throw.
 */
package app.ui.binding;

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

public final class RadioGroupBinding implements ViewBinding {
    /**
     * Whatever view was passed to bind; after inflate, this is the caller's parent, not an
     * inflated view.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RadioButton firstRadioButton;

    @NonNull
    public final RadioButton secondRadioButton;

    @NonNull
    public final RadioGroup radioGroup;

    private RadioGroupBinding(@NonNull View rootView, @NonNull RadioButton firstRadioButton,
            @NonNull RadioButton secondRadioButton, @NonNull RadioGroup radioGroup) {
        this.rootView = rootView;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation does not stop a null at runtime, so this check rejects it with the
        // message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this two-argument inflate attaches the inflated views to parent.
        // The lookups that follow therefore search parent's whole subtree, including any views it
        // already held.
        inflater.inflate(ResourceIdsSecondary.radio_group, parent);
        return bind(parent);
    }

    @NonNull
    public static RadioGroupBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = ResourceIdsPrimary.first_radio_button;
            RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (firstRadioButton == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.second_radio_button;
            RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (secondRadioButton == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            return new RadioGroupBinding(rootView, firstRadioButton, secondRadioButton, radioGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
