/*
 * Pairs a name with a boolean, gaining data-class equality and copy.
 */
package gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
