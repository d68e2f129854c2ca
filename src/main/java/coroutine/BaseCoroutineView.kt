package coroutine

/**
 * Marks an object that a coroutine-backed view hands its work to. It declares no members: the
 * callers only use it as a type.
 */
interface BaseCoroutineView
