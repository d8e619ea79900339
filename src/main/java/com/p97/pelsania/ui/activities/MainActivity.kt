package com.p97.pelsania.ui.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import androidx.room.Room
import com.p97.components.auth.base.manager.SessionManager
import com.p97.components.wallets.repository.WalletRepository
import com.p97.i18n.LocalizationRepository
import com.p97.i18n.data.AppTranslateDataBase
import com.p97.i18n.data.languages.LanguagesRepository
import com.p97.pelsania.home.viewmodel.station.NearestStationViewModel
import com.p97.pelsania.more.ui.setting.wallets.WalletsViewModel
import com.p97.pelsania.theme.data.ConfigAppFeature
import com.p97.pelsania.ui.EMApp
import com.p97.pelsania.ui.cache.Cache
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * Callers see the value "WALLETS"; editing it changes every use.
 */
const val Wallet = "WALLETS"

/**
 * What the screens' strings need from Koin: the translations store and its repositories
 * (com.p97.i18n). Strings are read while composing, so the store answers on the main thread.
 */
val i18nModule = module {
    single {
        Room.databaseBuilder(androidContext(), AppTranslateDataBase::class.java, "app_translate.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }
    single { LanguagesRepository(get()) }
    single { LocalizationRepository(get()) }
}

/** What the main screen and its tabs take from Koin. */
val screensModule = module {
    single { SessionManager() }
    single { Cache() }
    single { ConfigAppFeature.fromBuild() }
    viewModel { NearestStationViewModel() }
    viewModel { WalletsViewModel(WalletRepository()) }
}

/** The Compose screens' activity: the app's theme and navigation graph. */
class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(applicationContext)
                modules(i18nModule, screensModule)
            }
        }
        setContent { Content() }
    }

    @Composable
    private fun Content() {
        EMApp(rememberNavController())
    }
}
