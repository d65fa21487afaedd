/*
 * Lists the requests a client can send to the remote asset-module service. AssetModuleServiceProxy
 * turns each call into a Binder transaction, and AssetModuleServiceStub.asInterface supplies an
 * instance. Every method takes a string first and an AssetModuleCallback last, through which the
 * remote side reports back instead of returning a value.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface AssetModuleService extends IInterface {
    void cancelDownload(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback assetModuleCallback);

    void notifyChunkTransferred(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback assetModuleCallback);

    void notifySessionFailed(String str, Bundle bundle, AssetModuleCallback assetModuleCallback);

    void requestDownloadInfo(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback assetModuleCallback);

    void requestDownloads(String str, List<Bundle> list, Bundle bundle, AssetModuleCallback assetModuleCallback);

    void requestRemoveModule(String str, Bundle bundle, AssetModuleCallback assetModuleCallback);

    void startDownload(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback assetModuleCallback);
}
