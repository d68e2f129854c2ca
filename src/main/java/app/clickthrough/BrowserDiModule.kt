package app.clickthrough

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import android.app.Application
import android.content.Context
import android.content.Intent
import com.chartboost.sdk.internal.clickthrough.EmbeddedBrowserActivity

class BrowserDiModule(private val context: Context, private val factoryType: Int) : (Any?) -> Any {

    override fun invoke(o: Any?): Any {
        // Type 0 maps a URL string to an EmbeddedBrowserActivity intent under "KEY_INTENT_URL".
        // Any other type expects a Koin Module builder.
        return when (factoryType) {
            0 -> {
                val intentUrl = o as String
                Intent(context, EmbeddedBrowserActivity::class.java).putExtra("KEY_INTENT_URL", intentUrl)
            }
            else -> {
                // Registers the context as a singleton Application, also bound as Context.
                val moduleBuilder = o as Module
                val provider: (Scope, ParametersHolder) -> Application = { _, _ -> context as Application }
                // The singleton is registered under the root scope, and binding Context as a
                // secondary type maps Context to the same factory, so both types resolve to one
                // singleton.
                moduleBuilder.single<Application>(definition = provider).bind(Context::class)
                // Unit is returned because the function must return Any.
                Unit
            }
        }
    }


}
