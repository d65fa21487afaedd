/*
 * Sends launchReviewFlow to the remote review service as transaction code 2. It writes the string,
 * the Bundle and the callback binder in that order, and the remote side must read them in the same
 * order.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class InAppReviewServiceProxy extends BinderProxy implements InAppReviewService {
    InAppReviewServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }

    @Override
    public final void launchReviewFlow(String str, Bundle bundle, InAppReviewCallback inAppReviewCallback) {
        Parcel data = obtainData();
        data.writeString(str);
        ParcelHelper.writeTypedObject(data, bundle);
        ParcelHelper.writeStrongInterface(data, inAppReviewCallback);
        sendTransaction(2, data);
    }
}
