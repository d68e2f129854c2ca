// Stand-in for an ad SDK's internal ad-choices click target (not served): only the members this app's code
// calls.
package adsession

/** What an ad-choices click opens: the in-app choices menu if there is one, else the privacy URL. */
class AdSessionContext {
    var menu: Any? = null
    var url: Any? = null
}
