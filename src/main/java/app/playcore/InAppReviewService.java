/*
 * Single request to start the review flow, answered later through the given callback.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IInterface;

public interface InAppReviewService extends IInterface {
    void launchReviewFlow(String str, Bundle bundle, InAppReviewCallback inAppReviewCallback);
}
