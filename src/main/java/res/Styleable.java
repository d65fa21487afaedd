/*
 * Gives TextInputView's attribute array and each attribute's position in it.
 */
package res;

import au.com.norvilio.R;

/** Styleable of TextInputView. */
public final class Styleable {

    private Styleable() {
    }

    /**
     * Pass this array to obtainStyledAttributes; the ints below are indexes into the returned
     * TypedArray, not attribute ids.
     */
    public static final int[] TextInputView = R.styleable.TextInputView;
    public static final int title = R.styleable.TextInputView_title;
    public static final int inputType = R.styleable.TextInputView_android_inputType;
    public static final int description = R.styleable.TextInputView_description;
    public static final int errorText = R.styleable.TextInputView_errorText;
    public static final int hasError = R.styleable.TextInputView_hasError;
}
