// Stand-in for kotlin-reflect's internal member visitor of a binary class (obfuscated M2, kotlin-reflect
// not served): only the constructor this app's code calls.
package ads.chartboost.adapter

open class M2_2(val owner: Any, val signature: Any)
