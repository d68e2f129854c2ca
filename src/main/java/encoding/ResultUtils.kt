// kotlin.Result.Failure is internal to the stdlib (public in bytecode, as kotlin.ResultKt.throwOnFailure uses it),
// hence the suppression. Java callers use the Java class encoding.ResultUtils, so this file keeps its own class name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package encoding

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import kotlin.Result.Failure as FailureResult

fun wrapFailure(exception: Throwable): Any = FailureResult(exception)

fun Uri?.isMediaStoreUri(): Boolean {
    return this != null &&
            ContentResolver.SCHEME_CONTENT == this.scheme &&
            MediaStore.AUTHORITY == this.authority
}

/**
 * Rethrows a wrapped failure's exception; any other value, null included, returns normally.
 */
fun Any?.throwIfFailure() {
    if (this is FailureResult) {
        throw exception
    }
}
