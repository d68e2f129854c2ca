// Points the app's name for the AdMob ad request builder at com.google.android.gms.ads.AdRequest.Builder
// (the public AdMob API, itself stood in because it is not served).
package admob

typealias AdRequestBuilder = com.google.android.gms.ads.AdRequest.Builder
