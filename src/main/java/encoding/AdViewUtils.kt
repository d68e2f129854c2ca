/*
 * Visibility setters for views, and a recursive test on a callable descriptor's name, fully
 * qualified name and overridden members.
 */
package encoding

import android.view.View
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns as BuiltInChecks
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as CallableMember
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt as DescriptorNames

fun View.setGone() {
    this.visibility = View.GONE
}

fun hasSpecialOverride(callableMemberDescriptor: CallableMember): Boolean {
    // Names outside the short-name set return false before any qualified name is computed.
    if (callableMemberDescriptor.name !in BuiltinSpecialProperties.INSTANCE.getSPECIAL_SHORT_NAMES()) return false
    // A match here needs both a listed qualified name and no value parameters.
    if (DescriptorNames.getFqNameSafe(callableMemberDescriptor) in BuiltinSpecialProperties.INSTANCE.getSPECIAL_FQ_NAMES() &&
        callableMemberDescriptor.valueParameters.isEmpty()
    ) return true
    // Only built-ins recurse: true when any overridden descriptor passes the same test.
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
