// Points the app's name for Koin's view-model resolution at the served Koin function.
package shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel
import kotlin.reflect.KClass

object ViewModelResolution {
    /** Gets or creates the view model of the class in the store, with no key and no qualifier. */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T : ViewModel> resolve(
        viewModelClass: KClass<T>,
        viewModelStore: ViewModelStore,
        extras: CreationExtras,
        scope: Scope,
        parameters: (() -> ParametersHolder)?
    ): T = resolveViewModel(viewModelClass, viewModelStore, null, extras, null, scope, parameters)
}
