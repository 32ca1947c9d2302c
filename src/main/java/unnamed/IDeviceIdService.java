/*
 * Defines a binder interface that returns a device ID string from a service in another process.
 * Stub.asInterface returns the binder's own local object when it lives in this process; otherwise
 * it wraps the binder in a Proxy, which packs the call into a parcel, sends it and reads back the
 * string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {

    String getDeviceId() throws RemoteException;

    abstract class Stub extends Binder implements IDeviceIdService {

        public static IDeviceIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.samsung.android.deviceidservice" +
                    ".IDeviceIdService");
            if (iInterface != null && iInterface instanceof IDeviceIdService) {
                return (IDeviceIdService)iInterface;
            }
            return new IDeviceIdService.Stub.Proxy(binder);
        }

        public static class Proxy implements IDeviceIdService {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                String result = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.samsung.android.deviceidservice" +
                            ".IDeviceIdService");
                    // Code 1 selects the call, and flag 0 makes it a blocking two-way transaction
                    // that waits for the reply.
                    remote.transact(1, _data, _reply, 0);
                    // Rethrows any exception sent back by the service before the string is read.
                    _reply.readException();
                    result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
