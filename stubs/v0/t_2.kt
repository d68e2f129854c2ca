// Points the app's obfuscated name for Media3's MediaItem (v0.t) at the served class; its
// obfuscated factory t.a(uri) is MediaItem.fromUri(uri).
package v0

typealias t_2 = androidx.media3.common.MediaItem
