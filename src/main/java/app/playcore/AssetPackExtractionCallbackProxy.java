/*
 * Sends extraction progress to a remote callback binder. Each method writes its Bundles into a
 * parcel from obtainData and sends it with its own code: 3 for started, 2 for done and 4 for
 * failed. notifyDone writes two Bundles, which the receiver must read in the same order.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class AssetPackExtractionCallbackProxy extends BinderProxy {
    AssetPackExtractionCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
    }

    public final void notifyDone(Bundle bundle, Bundle bundle2) {
        Parcel data = obtainData();
        ParcelHelper.writeTypedObject(data, bundle);
        ParcelHelper.writeTypedObject(data, bundle2);
        sendTransaction(2, data);
    }

    public final void notifyFailed(Bundle bundle) {
        Parcel data = obtainData();
        ParcelHelper.writeTypedObject(data, bundle);
        sendTransaction(4, data);
    }

    public final void notifyStarted(Bundle bundle) {
        Parcel data = obtainData();
        ParcelHelper.writeTypedObject(data, bundle);
        sendTransaction(3, data);
    }
}
