// Stand-in for the myTarget SDK's internal MRAID web-view click handler (not served): only the web view it belongs to.
package app.ads.parser

open class MraidClickHandler(@JvmField val webView: Any?)
