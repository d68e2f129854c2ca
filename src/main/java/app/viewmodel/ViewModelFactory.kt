/*
 * Lets Android's ViewModelProvider build view models through a Koin scope. It resolves kClass with
 * the qualifier and passes parameters built from the optional factory and the creation extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.lifecycle.ViewModelLookup
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class ViewModelFactory(
    val kClass: KClass<ViewModel>,
    val scope: Scope,
    val qualifier: Qualifier?,
    val factory: (() -> ParametersHolder)?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        // Built once per create call and handed to the scope through the lambda.
        val parameters = ViewModelLookup(factory, extras)
        // modelClass is not consulted, and the result is cast to T without a check, so kClass must
        // match the class being requested.
        return scope.get<ViewModel>(kClass, qualifier) { parameters } as T
    }
}
