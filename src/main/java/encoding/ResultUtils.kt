package encoding

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import core.FailureResult

fun wrapFailure(exception: Throwable): FailureResult = FailureResult(exception)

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
