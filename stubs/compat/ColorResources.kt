// Points the name this app's code uses for colour and drawable lookups at the served
// androidx.core.content.ContextCompat (getColor, getDrawable).
package compat

typealias ColorResources = androidx.core.content.ContextCompat
