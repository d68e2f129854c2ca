// Stand-in for play-services-basement's internal callable that reads one library's version for
// com.google.android.gms.common.internal.LibraryVersion (not public): only what app.task.MultiTaskCallable reads.
package encoding

open class LibraryVersionSource(@JvmField val libraryName: String)
