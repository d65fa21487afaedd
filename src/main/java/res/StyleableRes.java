/*
 * Gives TwoToneTextView's attribute array and the position of each of its six attributes in it.
 */
package res;

import au.com.norvilio.R;

/** Styleable of TwoToneTextView. */
public final class StyleableRes {

    private StyleableRes() {
    }

    /**
     * Pass this array to obtainStyledAttributes; the ints below index the returned TypedArray and
     * are not attribute resource ids.
     */
    public static final int[] TwoToneTextView = R.styleable.TwoToneTextView;
    public static final int uppercase = R.styleable.TwoToneTextView_uppercase;
    public static final int bold = R.styleable.TwoToneTextView_bold;
    public static final int firstColor = R.styleable.TwoToneTextView_firstColor;
    public static final int firstText = R.styleable.TwoToneTextView_firstText;
    public static final int secondColor = R.styleable.TwoToneTextView_secondColor;
    public static final int secondText = R.styleable.TwoToneTextView_secondText;
}
