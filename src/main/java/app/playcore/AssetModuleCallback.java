/*
 * Declares the callbacks a remote asset-module service sends back over Binder.
 * AssetModuleCallbackStub decodes incoming transactions into these calls. Methods that take an int
 * receive it before their Bundle, and two-Bundle methods receive the Bundles in the order they
 * were written.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface AssetModuleCallback extends IInterface {
    void onCanceled(Bundle bundle, Bundle bundle2);

    void onChunkReady(Bundle bundle, Bundle bundle2);

    void onCompleted(Bundle bundle);

    void onError(int i, Bundle bundle);

    void onFailed(Bundle bundle, Bundle bundle2);

    void onNotified(Bundle bundle);

    void onPackagesReady(List<Bundle> list);

    void onPaused(Bundle bundle, Bundle bundle2);

    void onProgress(int i, Bundle bundle);

    void onResumed(Bundle bundle, Bundle bundle2);

    void onRetry(Bundle bundle, Bundle bundle2);

    void onStatusChanged(int i, Bundle bundle);

    void onVerified(Bundle bundle, Bundle bundle2);
}
