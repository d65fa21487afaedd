/*
 * Re-exports the RoundedImageButton styleable array and the index of its cornerRadius attribute
 * within that array.
 */
package theme;

import au.com.norvilio.R;

/** Styleable of RoundedImageButton. */
public final class RoundedImageButtonAttrs {

    private RoundedImageButtonAttrs() {
    }

    public static final int[] RoundedImageButton = R.styleable.RoundedImageButton;
    public static final int RoundedImageButton_cornerRadius = R.styleable.RoundedImageButton_cornerRadius;
}
