package app.lifecycle

import androidx.lifecycle.U_2
import androidx.lifecycle.X_2
import base.ViewModelBase
import store.ViewModelStore
import kotlin.reflect.KClass

class ViewModelLookup(source: (() -> ViewModelBase?)?, val viewModelStore: ViewModelStore) : ViewModelBase(
    source?.invoke()?.values?.toMutableList() ?: ArrayList(), 2
) {

    override fun lookup(clazz: KClass<*>): Any? {
        val fallback = { super.lookup(clazz) }
        // Only requests for U_2 are answered from the view-model store; every other class uses the
        // base lookup.
        return if (clazz == U_2::class) X_2.d(viewModelStore) else fallback()
    }
}
