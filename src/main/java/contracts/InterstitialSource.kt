package contracts

/** A full-screen ad that loads into a session and can then be shown. */
typealias InterstitialSource = app.ads.loader.AdLoader2
