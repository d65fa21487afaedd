/*
 * Receives extraction requests as a Bundle plus a callback proxy; AssetPackExtractionStub decodes
 * transactions into these two methods.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IInterface;

public interface AssetPackExtractionService extends IInterface {
    void extractAssetPacks(Bundle bundle, AssetPackExtractionCallbackProxy assetPackExtractionCallbackProxy);

    void extractAssetPacksWithCallback(Bundle bundle, AssetPackExtractionCallbackProxy assetPackExtractionCallbackProxy);
}
