package app.viewmodel2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

import viewmodel.AppViewModel

abstract class ViewModelModule {
    companion object {
        @JvmField
        val viewModelModule: Module = module {
            viewModel {
                AppViewModel()
            }
        }
    }
}
