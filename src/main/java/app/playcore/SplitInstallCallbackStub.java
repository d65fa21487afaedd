/*
 * Turns incoming split-install transactions into SplitInstallCallback calls, so subclasses
 * implement only the callbacks. The constructor hands BinderStub the callback descriptor.
 * dispatchTransaction picks a method by code, reads its arguments in the order they were written,
 * and returns false for codes outside 2 to 13.
 */
package app.playcore;

import android.os.Bundle;
import android.os.Parcel;

public abstract class SplitInstallCallbackStub extends BinderStub implements SplitInstallCallback {
    public SplitInstallCallbackStub() {
        super("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Codes 2 to 5 read an int and then a Bundle, 7 reads a typed Bundle list, and 6 and 8 to
        // 13 read a single Bundle. Reading out of order would shift every field into the wrong
        // argument.
        switch (code) {
            case 2:
                onStartInstall(parcel.readInt(), (Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 3:
                onInstallProgress(parcel.readInt(), (Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 4:
                onInstallStatus(parcel.readInt(), (Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 5:
                onInstallFailed(parcel.readInt(), (Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 6:
                onCancelled((Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 7:
                // createTypedArrayList returns null when the sender wrote a null list, so
                // onDeferredInstalls may receive null.
                onDeferredInstalls(parcel.createTypedArrayList(Bundle.CREATOR));
                return true;
            case 8:
                onRequireUserConfirmation((Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 9:
                onUninstalled((Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 10:
                onCompleted((Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 11:
                onDeferredUninstall((Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 12:
                onCancelInstall((Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR));
                return true;
            case 13:
                onGetSessionState((Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR));
                return true;
            default:
                return false;
        }
    }
}
