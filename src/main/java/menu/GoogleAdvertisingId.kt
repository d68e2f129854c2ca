package menu

/**
 * Marks an object that takes part in the advertising-id lookup. It declares no members: the
 * callers only use it as a type.
 */
interface GoogleAdvertisingId
