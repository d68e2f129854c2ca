// Stand-in for a track-selection adapter inside Media3's PlayerControlView (private, not public API): only
// the members this app's code calls.
package playercontrols

/** A track-selection list of the player controls. */
class AdEventHolder(val controls: PlayerControls)
