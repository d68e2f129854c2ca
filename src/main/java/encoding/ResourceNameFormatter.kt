package encoding

import android.content.Context
import android.content.res.Resources
import app.holder.SnackbarManager

abstract class ResourceNameFormatter {

    companion object {
        /**
         * Use Android resource resolutions implementation to get the correct name of the resource id.
         * Ids up to 0xFFFFFF, and ids that cannot be resolved, are returned as plain numbers.
         *
         * @see [Resources.getResourceName]
         */
        @JvmStatic
        fun getResourceNameOrId(id: Int, context: Context): String = if (id > 0xFFFFFF) try {
            context.resources.getResourceName(id)
        } catch (e: Resources.NotFoundException) {
            id.toString()
        } else id.toString()
    }

    abstract fun onEvent(event: SnackbarManager)

    abstract fun onError(error: Throwable)
}
