// Stand-in for an ad SDK's internal interstitial holder (not served): only the member this app's
// code reads, the client that runs its background work.
package app.ads.holder

class InterstitialHolder(val client: Any?)
