package encoding

import android.view.View
import builtins.SpecialProperties
import descriptors.CallableMember
import naming.DescriptorNames
import types.BuiltInChecks

fun View.setGone() {
    this.visibility = View.GONE
}

fun hasSpecialOverride(callableMemberDescriptor: CallableMember): Boolean {
    // Cheap rejection by short name before the qualified-name lookup.
    if (callableMemberDescriptor.name !in SpecialProperties.names) return false
    // A direct match also requires no value parameters.
    if (DescriptorNames.fqNameOf(callableMemberDescriptor) in SpecialProperties.fqNames &&
        callableMemberDescriptor.valueParameters.isEmpty()
    ) return true
    // Only built-in members are searched through their overridden members, recursively. Any match
    // is enough.
    if (!BuiltInChecks.isBuiltIn(callableMemberDescriptor)) return false
    val overriddenDescriptors = callableMemberDescriptor.overriddenDescriptors
    return overriddenDescriptors.any { hasSpecialOverride(it) }
}

fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.setVisible() {
    this.visibility = View.VISIBLE
}
