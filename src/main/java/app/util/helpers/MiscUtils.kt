/*
 * Static helpers for three separate tasks: mapping a View's visibility and alpha to an int code,
 * parsing a string into a URL, and creating a dynamic proxy. Each one returns null or a code
 * rather than state.
 */
package app.util.helpers

import android.view.View
import ads.chartboost.adapter.Logs
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.net.URL

object MiscUtils {

  @JvmStatic
  fun toVisibilityCode(view: View): Int {
    // A VISIBLE view with alpha 0 gets the same code, 4, as an INVISIBLE view; for example, a
    // visible view at alpha 0.5 gives 2, and a GONE view gives 3.
    if (view.alpha == 0.0f && view.visibility == 0) {
      return 4
    }
    return when (view.visibility) {
      0 -> 2
      8 -> 3
      4 -> 4
      else -> throw IllegalArgumentException("Unknown visibility ${view.visibility}")
    }
  }

  @JvmStatic
  fun stringToUrl(string: String?): URL? =
    if(string.isNullOrEmpty())
      null
    else
      try {
        URL(string)
      } catch (e : Exception) {
        Logs.logMessage("NetworkHelper", "stringToURL: $string : $e")

        null
      }

  @JvmStatic
  fun createProxy(tClass: Class<*>, invocationHandler: InvocationHandler?): Any? =
    invocationHandler?.let {

      val objectDataServiceProxyInterface =
          tClass

      // tClass must be an interface, or Proxy.newProxyInstance throws IllegalArgumentException;
      // the proxy is created with MiscUtils' class loader.
      tClass.cast(Proxy.newProxyInstance(MiscUtils::class.java.classLoader, arrayOf(objectDataServiceProxyInterface), invocationHandler))
    }

}
