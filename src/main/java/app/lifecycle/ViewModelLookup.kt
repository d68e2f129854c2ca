/*
 * Answers a Koin parameter lookup for U_2 with a new handle built from the CreationExtras, and
 * every other type from the copied parameter values.
 */
package app.lifecycle

import androidx.lifecycle.SavedStateHandle as U_2
import androidx.lifecycle.createSavedStateHandle
import org.koin.core.parameter.ParametersHolder as ViewModelBase
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelStore
import kotlin.reflect.KClass

/**
 * A null source, or a source that returns null, leaves the holder with an empty list of values.
 */
class ViewModelLookup(source: (() -> ViewModelBase?)?, val viewModelStore: ViewModelStore) : ViewModelBase(
    source?.invoke()?.values?.toMutableList() ?: ArrayList()
) {

    /**
     * No cached handle is kept, so each U_2 request builds a new one from viewModelStore.
     */
    override fun <T> getOrNull(clazz: KClass<*>): T? {
        val fallback = { super.getOrNull<T>(clazz) }
        return if (clazz == U_2::class) viewModelStore.createSavedStateHandle() as T? else fallback()
    }
}
