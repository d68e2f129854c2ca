/*
 * Base for simple Kotlin types. The marker methods replaceAttributes and markNullable forward to
 * the abstract withAttributes and withNullability, so subclasses implement only those.
 */
package app.types

import app.renderer.AnnotationRenderer
import app.types.model.SimpleTypeMarker
import app.types.model.TypeArgumentListMarker

abstract class AbstractKotlinType : LogTag(), SimpleTypeMarker, TypeArgumentListMarker {
    abstract fun withNullability(newNullability: Boolean): AbstractKotlinType
    abstract fun withAttributes(newAttributes: TypeAttributes): AbstractKotlinType

    override fun replaceAttributes(newAttributes: TypeAttributes): LogTag {
        return withAttributes(newAttributes)
    }

    override fun markNullable(newNullability: Boolean): LogTag {
        return withNullability(newNullability)
    }

    override fun toString(): String {
        val buffer = StringBuilder()
        // The output is each rendered annotation in brackets followed by a space, then the
        // rendered name, then any arguments as <A, B>, then a trailing ? when marked nullable.
        val it = annotations.iterator()
        while (it.hasNext()) {
            buffer.append("[")
            buffer.append(AnnotationRenderer.defaultAnnotationRenderer.render(it.next(), null))
            buffer.append("] ")
        }
        buffer.append(renderedName())
        if (!arguments().isEmpty()) {
            arguments().joinTo(buffer, ", ", "<", ">")
        }
        if (isMarkedNullable()) {
            buffer.append("?")
        }
        return buffer.toString()
    }
}
