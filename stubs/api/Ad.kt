// Stand-in for the Chartboost SDK's public Ad interface as the interstitial callback sees it (not served): the
// type only.
package api

interface Ad
