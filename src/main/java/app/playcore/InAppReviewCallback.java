/*
 * Single callback through which the review service returns its result as a Bundle.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IInterface;

public interface InAppReviewCallback extends IInterface {
    void onResult(Bundle bundle);
}
