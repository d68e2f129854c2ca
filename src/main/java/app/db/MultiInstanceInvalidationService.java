/*
 * Binder interface identified by a DESCRIPTOR built the same way, with '$' replaced by '.', and
 * declaring no methods of its own.
 */
package app.db;

import android.os.IInterface;

public interface MultiInstanceInvalidationService extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
