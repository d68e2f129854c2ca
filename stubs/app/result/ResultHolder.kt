// Stand-in for an obfuscated result holder (SDK internal, not served): only the value the app reads.
package app.result

class ResultHolder(@JvmField val value: Any)
