/*
 * Declares the Koin modules. dataModule registers storage, repositories, the database and use
 * cases, and viewModelModule registers the screen ViewModels, all built by constructor injection.
 * Several imports are renamed, so names used in the modules can differ from the declared classes.
 * navigationAnimation is a separate builder block that assigns four animation values for page
 * transitions.
 */
package app.ui.lifecycle

import app.ads.interstitial.AdsHelper as AdsManager
import prefs.PreferencesHolder as PreferenceStorage
import remoteconfig.RemoteConfig as RemoteDataSource
import app.config.ConfigRepository
import app.config.ConfigRepository as ConfigRepositoryImpl
import app.data.repository.SoundRepository
import app.data.repository.SoundRepositoryImpl
import app.domain.DownloadUseCase
import app.domain.ResourceManager
import app.domain.ShareUseCase
import app.navigation.AnimationBuilder
import app.preview.PreviewService
import trending.ItemCategoryViewModel as CategoryViewModel
import app.ui.collection.CollectionViewModel
import library.LibraryViewModel as DetailViewModel
import app.ui.favorite.FavoriteViewModel
import home.HomeViewModel
import app.ui.language.LanguageViewModel
import viewmodel.OnboardingViewModel
import preview.PreviewViewModel
import app.ui.search.SearchViewModel
import app.ui.setting.SettingViewModel
import sound.SoundViewModel
import app.splash.SplashViewModel
import com.veltelix.pirates.team.app.android.data.local.db.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * 页面切换动画
 */
val navigationAnimation: AnimationBuilder.() -> Unit = {
    enter = 2130772021
    exit = 2130772022
    popEnter = 2130772020
    popExit = 2130772023
}

/**
 * 数据层的依赖
 */
val dataModule = module {
    // singleOf keeps one instance per Koin container and fills each constructor parameter by type
    // from any loaded module.
    singleOf(::PreferenceStorage)
    singleOf(::SoundRepositoryImpl) { bind<SoundRepository>() }
    singleOf(::RemoteDataSource)
    singleOf(::ConfigRepositoryImpl) { bind<ConfigRepository>() }
    // androidContext() only works if the Android context was registered when Koin was started.
    single { AppDatabase.getInstance(androidContext()) }
    singleOf(::PreviewService) { bind<PreviewService>() }
    singleOf(::AdsManager)
    // factoryOf builds a new DownloadUseCase or ShareUseCase on every injection, unlike the
    // singletons around them.
    factoryOf(::DownloadUseCase)
    factoryOf(::ShareUseCase)
    singleOf(::ResourceManager)
}

/**
 * 各页面的ViewModel，每次获取都新建
 */
val viewModelModule = module {
    // Every dependency in a ViewModel's constructor must be declared in dataModule or another
    // loaded module, or resolution fails when the ViewModel is injected.
    factoryOf(::SplashViewModel)
    factoryOf(::LanguageViewModel)
    factoryOf(::OnboardingViewModel)
    factoryOf(::HomeViewModel)
    factoryOf(::CategoryViewModel)
    factoryOf(::DetailViewModel)
    factoryOf(::PreviewViewModel)
    factoryOf(::FavoriteViewModel)
    factoryOf(::SettingViewModel)
    factoryOf(::SoundViewModel)
    factoryOf(::SearchViewModel)
    factoryOf(::CollectionViewModel)
}
