/*
 * Client side of the asset-module service. Each method fills a parcel from obtainData with the
 * string, then the Bundles or list, then the callback as a strong binder, and hands it to
 * sendTransaction with a fixed code. The write order and the codes must match what the remote side
 * reads, since the parcel carries no field names.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class AssetModuleServiceProxy extends BinderProxy implements AssetModuleService {
    AssetModuleServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }

    @Override
    public final void cancelDownload(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback assetModuleCallback) {
        // Writing the callback as a strong binder passes a live reference the remote side can call
        // back on, not a copy of the object.
        Parcel data = obtainData();
        data.writeString(str);
        ParcelHelper.writeTypedObject(data, bundle);
        ParcelHelper.writeTypedObject(data, bundle2);
        ParcelHelper.writeStrongInterface(data, assetModuleCallback);
        // Codes differ per method and do not follow declaration order, so each method's code must
        // stay paired with its parcel layout.
        sendTransaction(6, data);
    }

    @Override
    public final void notifyChunkTransferred(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback assetModuleCallback) {
        Parcel data = obtainData();
        data.writeString(str);
        ParcelHelper.writeTypedObject(data, bundle);
        ParcelHelper.writeTypedObject(data, bundle2);
        ParcelHelper.writeStrongInterface(data, assetModuleCallback);
        sendTransaction(7, data);
    }

    @Override
    public final void notifySessionFailed(String str, Bundle bundle, AssetModuleCallback assetModuleCallback) {
        Parcel data = obtainData();
        data.writeString(str);
        ParcelHelper.writeTypedObject(data, bundle);
        ParcelHelper.writeStrongInterface(data, assetModuleCallback);
        // Unlike cancelDownload and its siblings, this method puts only one Bundle between the
        // string and the callback.
        sendTransaction(10, data);
    }

    @Override
    public final void requestDownloadInfo(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback assetModuleCallback) {
        Parcel data = obtainData();
        data.writeString(str);
        ParcelHelper.writeTypedObject(data, bundle);
        ParcelHelper.writeTypedObject(data, bundle2);
        ParcelHelper.writeStrongInterface(data, assetModuleCallback);
        sendTransaction(11, data);
    }

    @Override
    public final void requestDownloads(String str, List<Bundle> list, Bundle bundle, AssetModuleCallback assetModuleCallback) {
        Parcel data = obtainData();
        data.writeString(str);
        // writeTypedList records the list size and then each Bundle; a null list is written as a
        // length of -1.
        data.writeTypedList(list);
        ParcelHelper.writeTypedObject(data, bundle);
        ParcelHelper.writeStrongInterface(data, assetModuleCallback);
        sendTransaction(14, data);
    }

    @Override
    public final void requestRemoveModule(String str, Bundle bundle, AssetModuleCallback assetModuleCallback) {
        Parcel data = obtainData();
        data.writeString(str);
        ParcelHelper.writeTypedObject(data, bundle);
        ParcelHelper.writeStrongInterface(data, assetModuleCallback);
        sendTransaction(5, data);
    }

    @Override
    public final void startDownload(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback assetModuleCallback) {
        Parcel data = obtainData();
        data.writeString(str);
        ParcelHelper.writeTypedObject(data, bundle);
        ParcelHelper.writeTypedObject(data, bundle2);
        ParcelHelper.writeStrongInterface(data, assetModuleCallback);
        sendTransaction(9, data);
    }
}
