/*
 * Keeps one database session per holder, and declares compare-and-set style operations on a
 * resolvable future's value, waiters and listeners, plus setters on waiter nodes.
 */
package encoding

import android.database.sqlite.SQLiteDatabase
import database.DatabaseSession
import database.SessionHolder
import androidx.concurrent.futures.AbstractResolvableFuture as AbstractSettableFuture
import futures.ListenerEntry
import futures.WaiterEntry

fun getOrCreateSession(refHolder: SessionHolder, sqLiteDatabase: SQLiteDatabase): DatabaseSession {
    var session = refHolder.session
    // A missing session, or one opened on another database, is replaced and written back, so later
    // calls reuse it.
    if (session == null || session.sqLiteDatabase != sqLiteDatabase) {
        session = DatabaseSession(sqLiteDatabase)
        refHolder.session = session
    }
    return session
}

/**
 * Subclasses supply how these fields are updated.
 */
abstract class SessionUtils {
    abstract fun setWaiterThread(node: WaiterEntry, thread: Thread?)

    abstract fun setNextWaiter(node: WaiterEntry, next: WaiterEntry?)

    abstract fun compareAndSetValue(owner: AbstractSettableFuture<*>, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(owner: AbstractSettableFuture<*>, expect: WaiterEntry?, update: WaiterEntry?): Boolean

    abstract fun compareAndSetListeners(owner: AbstractSettableFuture<*>, expect: ListenerEntry?, update: ListenerEntry?): Boolean
}
