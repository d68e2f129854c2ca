// Stand-in for an obfuscated load continuation (SDK internal, not served): only the payload the app reads.
package app.tracks

class LoadContinuation(@JvmField val payload: Any)
