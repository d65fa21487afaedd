/*
 * Converts a raw IBinder into an InAppReviewService. Null gives null, and an object in this
 * process that implements the interface is returned as is. Any other binder is wrapped in a new
 * InAppReviewServiceProxy.
 */
package app.playcore;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InAppReviewServiceStub extends BinderStub implements InAppReviewService {
    public static InAppReviewService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        if (queryLocalInterface instanceof InAppReviewService) {
            return (InAppReviewService) queryLocalInterface;
        }
        return new InAppReviewServiceProxy(iBinder);
    }

    protected InAppReviewServiceStub() {
        super(null);
    }
}
