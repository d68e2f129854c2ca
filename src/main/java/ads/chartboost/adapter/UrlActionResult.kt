/*
 * Carries only an action name as an immutable value.
 */
package ads.chartboost.adapter

data class UrlActionResult(val actionName: String)
