/*
 * Holds one ObjectPool, created when the class loads and shared by all users through POOL.
 */
package app.db;

import kotlin.coroutines.CoroutineContext;
import pool.ObjectPool;

public abstract class BufferPoolHolder implements CoroutineContext.Element {
    public static final ObjectPool POOL = new ObjectPool(16);
}
