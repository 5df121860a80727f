/*
 * Stand-in for the HeyTap OpenID SDK's manager (not served). It binds nothing itself: the caller
 * binds com.heytap.openid, which exists only on that maker's phones; when it connects, the
 * connection wakes the caller and the id comes from the service's binder.
 */
package openid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class OpenIdManager {
    public static final class Holder {
        public static final OpenIdManager INSTANCE = new OpenIdManager();
    }

    public final Object lock = new Object();
    public IBinder openIdService;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            openIdService = service;
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            openIdService = null;
        }
    };

    /** Asks the bound service for the id of the given kind for this package. */
    public String getId(Context context, String kind) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeString(context.getPackageName());
            data.writeString(kind);
            openIdService.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            return reply.readString();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
