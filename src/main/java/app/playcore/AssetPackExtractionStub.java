/*
 * Server side of the extraction service. dispatchTransaction maps code 2 to extractAssetPacks and
 * code 3 to extractAssetPacksWithCallback, and returns false for any other code. Both codes carry
 * the same layout: a Bundle followed by the caller's callback binder. That binder is turned into
 * an AssetPackExtractionCallbackProxy before the subclass method runs.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AssetPackExtractionStub extends BinderStub implements AssetPackExtractionService {
    public AssetPackExtractionStub() {
        super("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionService");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Stays null when the parcel holds no callback binder, so implementations receive null in
        // that case.
        AssetPackExtractionCallbackProxy assetPackExtractionCallbackProxy = null;
        if (code == 2) {
            Bundle bundle = (Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR);
            // The binder is read after the Bundle, matching the order the sender wrote them.
            IBinder readStrongBinder = parcel.readStrongBinder();
            if (readStrongBinder != null) {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                // A callback object in this process is used directly. Otherwise the binder is
                // wrapped, so later notify calls go out as transactions.
                if (queryLocalInterface instanceof AssetPackExtractionCallbackProxy) {
                    assetPackExtractionCallbackProxy = (AssetPackExtractionCallbackProxy) queryLocalInterface;
                } else {
                    assetPackExtractionCallbackProxy = new AssetPackExtractionCallbackProxy(readStrongBinder);
                }
            }
            extractAssetPacks(bundle, assetPackExtractionCallbackProxy);
            return true;
        } else if (code != 3) {
            return false;
        } else {
            Bundle bundle2 = (Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR);
            IBinder readStrongBinder2 = parcel.readStrongBinder();
            if (readStrongBinder2 != null) {
                IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                if (queryLocalInterface2 instanceof AssetPackExtractionCallbackProxy) {
                    assetPackExtractionCallbackProxy = (AssetPackExtractionCallbackProxy) queryLocalInterface2;
                } else {
                    assetPackExtractionCallbackProxy = new AssetPackExtractionCallbackProxy(readStrongBinder2);
                }
            }
            extractAssetPacksWithCallback(bundle2, assetPackExtractionCallbackProxy);
            return true;
        }
    }
}
