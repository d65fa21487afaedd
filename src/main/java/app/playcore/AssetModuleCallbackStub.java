/*
 * Turns incoming Binder transactions into AssetModuleCallback calls, so a subclass only implements
 * the callback methods. The constructor hands BinderStub the callback descriptor string.
 * dispatchTransaction picks a method by transaction code and reads its arguments from the parcel
 * in the order the sender wrote them. Returning false tells the caller the code was not handled.
 */
package app.playcore;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class AssetModuleCallbackStub extends BinderStub implements AssetModuleCallback {
    public AssetModuleCallbackStub() {
        super("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        switch (code) {
            case 2:
                onStatusChanged(parcel.readInt(), (Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 3:
                onProgress(parcel.readInt(), (Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 4:
                onError(parcel.readInt(), (Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 5:
                onPackagesReady(parcel.createTypedArrayList(Bundle.CREATOR));
                return true;
            case 6:
                // Both arguments use the same creator. Java evaluates arguments left to right, so
                // the first Bundle in the parcel becomes the first argument.
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                onChunkReady((Bundle) ParcelHelper.createTypedObject(parcel, creator), (Bundle) ParcelHelper.createTypedObject(parcel, creator));
                return true;
            case 7:
                onCompleted((Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 8:
                Parcelable.Creator<Bundle> creator2 = Bundle.CREATOR;
                onVerified((Bundle) ParcelHelper.createTypedObject(parcel, creator2), (Bundle) ParcelHelper.createTypedObject(parcel, creator2));
                return true;
            // Code 9 shares the default branch, so it is reported as unhandled just like any
            // unknown code.
            case 9:
            default:
                return false;
            case 10:
                Parcelable.Creator<Bundle> creator3 = Bundle.CREATOR;
                onFailed((Bundle) ParcelHelper.createTypedObject(parcel, creator3), (Bundle) ParcelHelper.createTypedObject(parcel, creator3));
                return true;
            case 11:
                Parcelable.Creator<Bundle> creator4 = Bundle.CREATOR;
                onCanceled((Bundle) ParcelHelper.createTypedObject(parcel, creator4), (Bundle) ParcelHelper.createTypedObject(parcel, creator4));
                return true;
            case 12:
                Parcelable.Creator<Bundle> creator5 = Bundle.CREATOR;
                onRetry((Bundle) ParcelHelper.createTypedObject(parcel, creator5), (Bundle) ParcelHelper.createTypedObject(parcel, creator5));
                return true;
            case 13:
                Parcelable.Creator<Bundle> creator6 = Bundle.CREATOR;
                onPaused((Bundle) ParcelHelper.createTypedObject(parcel, creator6), (Bundle) ParcelHelper.createTypedObject(parcel, creator6));
                return true;
            case 14:
                Parcelable.Creator<Bundle> creator7 = Bundle.CREATOR;
                onResumed((Bundle) ParcelHelper.createTypedObject(parcel, creator7), (Bundle) ParcelHelper.createTypedObject(parcel, creator7));
                return true;
            case 15:
                onNotified((Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR));
                return true;
        }
    }
}
