package androidx.viewbinding;

import android.view.View;

/** Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding; that AAR is not served by the registry). */
public interface ViewBinding {
    View getRoot();
}
