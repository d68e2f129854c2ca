/*
 * Extension helpers that turn Decoder entries at an index into a ClassId or ClassName, and wrap a
 * NativeAdLoader in LazyAnnotations.
 */
package encoding

import ads.NativeAdLoader
import annotation.LazyAnnotations
import decoder.Decoder
import name.ClassId
import name.ClassName
import owner.AnnotationsOwner

fun Decoder.readClassId(index: Int): ClassId {
    // Both halves are read at the same index.
    return ClassId.create(readPackageFqName(index), readRelativeName(index));
}

fun Decoder.readName(index: Int): ClassName {
    return ClassName.fromString(getString(index))
}

fun NativeAdLoader.createLazyAnnotations(annotationsOwner: AnnotationsOwner): LazyAnnotations {
    return LazyAnnotations(this, annotationsOwner, false)
}
