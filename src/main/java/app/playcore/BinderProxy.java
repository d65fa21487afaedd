/*
 * Callers build a call with obtainData, write their arguments into it, and pass it to
 * sendTransaction. The interface token written first is the one BinderStub checks with
 * enforceInterface on the receiving side.
 */
package app.playcore;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of a binder interface: every call is one-way, its arguments written after the
 * interface token.
 */
public class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * The call is one-way with a null reply. A RemoteException is rethrown unchecked, and the
     * finally block recycles data even on failure, so callers must not touch the parcel
     * afterwards.
     */
    protected final void sendTransaction(int code, Parcel data) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
