// Stand-in for the myTarget SDK's internal banner web-view click handler (not served): only the web view it belongs to.
package bannerclicks

open class BannerClickHandler(@JvmField val webView: Any?)
