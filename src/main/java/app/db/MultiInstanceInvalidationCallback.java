/*
 * Binder interface that receives the names of invalidated tables. DESCRIPTOR becomes
 * androidx.room.IMultiInstanceInvalidationCallback once each '$' is replaced by '.'.
 */
package app.db;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidation(String[] tables) throws RemoteException;
}
