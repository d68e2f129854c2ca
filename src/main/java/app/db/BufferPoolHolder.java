package app.db;

import coroutines.CoroutineContextElement;
import pool.ObjectPool;

public abstract class BufferPoolHolder implements CoroutineContextElement {
    /**
     * One pool, created at class load and shared by every subclass.
     */
    public static final ObjectPool POOL = new ObjectPool(16);
}
