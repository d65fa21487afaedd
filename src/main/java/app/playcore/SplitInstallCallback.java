/*
 * Declares the callbacks a remote split-install service sends back. SplitInstallCallbackStub turns
 * incoming transactions into these calls, and methods that take an int receive it before their
 * Bundle.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface SplitInstallCallback extends IInterface {
    void onCancelInstall(Bundle bundle);

    void onCancelled(Bundle bundle);

    void onCompleted(Bundle bundle);

    void onDeferredInstalls(List list);

    void onDeferredUninstall(Bundle bundle);

    void onGetSessionState(Bundle bundle);

    void onInstallFailed(int i, Bundle bundle);

    void onInstallProgress(int i, Bundle bundle);

    void onInstallStatus(int i, Bundle bundle);

    void onRequireUserConfirmation(Bundle bundle);

    void onStartInstall(int i, Bundle bundle);

    void onUninstalled(Bundle bundle);
}
