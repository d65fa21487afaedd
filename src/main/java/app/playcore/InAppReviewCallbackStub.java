/*
 * Decodes incoming review-callback transactions. Code 2 reads one Bundle and passes it to
 * onResult, and any other code returns false as unhandled.
 */
package app.playcore;

import android.os.Bundle;
import android.os.Parcel;

public abstract class InAppReviewCallbackStub extends BinderStub implements InAppReviewCallback {
    public InAppReviewCallbackStub() {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        if (code != 2) {
            return false;
        }
        onResult((Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR));
        return true;
    }
}
