package app.clickthrough

import Z8.t6_2
import android.app.Application
import android.content.Context
import android.content.Intent
import com.chartboost.sdk.internal.clickthrough.EmbeddedBrowserActivity

class BrowserDiModule(private val context: Context, private val factoryType: Int) : (Any?) -> Any {

    override fun invoke(o: Any?): Any {
        // Type 0 maps a URL string to an EmbeddedBrowserActivity intent under "KEY_INTENT_URL".
        // Any other type expects a Vd.a_2 module builder.
        return when (factoryType) {
            0 -> {
                val intentUrl = o as String
                Intent(context, EmbeddedBrowserActivity::class.java).putExtra("KEY_INTENT_URL", intentUrl)
            }
            else -> {
                // Registers the context as a singleton Application, also bound as Context.
                val moduleBuilder = o as Vd.a_2
                val provider = Jd.a_2(context, 0)
                val defaultQualifier = Yd.a_2.c
                val definition = Rd.b_2(
                    defaultQualifier,
                    Application::class,
                    provider,
                    Rd.c_2.Singleton
                )
                val factory = Td.c_2(definition)
                moduleBuilder.a(factory)
                if (moduleBuilder.a) moduleBuilder.c.add(factory)

                // Context is added as a secondary type, and the key below maps Context to the same
                // factory, so both types resolve to one singleton.
                definition.e = definition.e + Context::class
                val key = t6_2.b(Context::class, null, defaultQualifier)

                moduleBuilder.d[key] = factory
                // Unit is returned because the function must return Any.
                Unit
            }
        }
    }


}
