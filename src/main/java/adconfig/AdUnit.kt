/*
 * Gives AdUnitConfig the second name AdUnit; both name the same type.
 */
package adconfig

typealias AdUnit = AdUnitConfig
