// Stand-in for a Media3 renderer internal track configuration event payload (not public in the served Media3): only
// the type.
package renderer

class TrackConfig
