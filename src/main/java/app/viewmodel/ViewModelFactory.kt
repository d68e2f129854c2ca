package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.lifecycle.ViewModelLookup
import app.qualifier.Qualifier
import encoding.Scope
import kotlin.reflect.KClass

class ViewModelFactory(
    val kClass: KClass<ViewModel>,
    val scope: Scope,
    val qualifier: Qualifier?,
    val factory: (() -> Any?)?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        // Built once per create call and handed to the scope through the lambda.
        val parameters = ViewModelLookup(factory, extras)
        // The instance is looked up by kClass and qualifier, not by modelClass, and the cast to T
        // is unchecked.
        return scope.get<ViewModel>({ parameters }, kClass, qualifier) as T
    }
}
