/*
 * Maps a lookup argument to a result for an owning TypeResolver, using the owner's context for its
 * name table, decoding components and type table. Kind 0 turns a name-table index into a ClassId
 * and returns the matching classifier, kind 1 returns the type alias for such an index, and every
 * other kind reads the outer type of a TypeProto.
 */
package app.ads.lambda

import app.types.ClassId
import app.types.alias.TypeAliasInfo
import app.types.descriptors.ClassifierInfo
import app.types.descriptors.ModuleInfo
import app.types.descriptors.ModuleLookup
import app.types.proto.TypeProto
import app.types.resolve.NameTable
import app.types.table.TypeTable
import encoding.NameResolverExt
import encoding.TypeTables
import kotlin.jvm.internal.Lambda

/**
 * Lookup function of a [TypeResolver]; [kind] selects between classifier lookup,
 * type alias lookup and outer type resolution.
 */
class LookupLambda(
    @JvmField val owner: TypeResolver,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val index = (o as Number).toInt()
                val context = owner.context
                // Both index branches need the context's nameResolver to be a NameTable and its
                // components to be DecodingComponents; any other type makes the cast throw
                // ClassCastException.
                val classId: ClassId = NameResolverExt.getClassId(context.nameResolver as NameTable, index)
                val isLocal = classId.isLocal
                val components = context.components as DecodingComponents
                // Local class ids are deserialized through the components, while all others are
                // searched among the module's classifiers.
                return if (isLocal) components.deserializeClass(classId) else ModuleLookup.findClassifier(components.module, classId)
            }
            1 -> {
                val index = (o as Number).toInt()
                val context = owner.context
                val classId: ClassId = NameResolverExt.getClassId(context.nameResolver as NameTable, index)
                val isLocal = classId.isLocal
                var typeAlias: TypeAliasInfo? = null
                // A local id yields null here, and so does a non-local id whose classifier is
                // missing or is not a TypeAliasInfo.
                if (!isLocal) {
                    val module: ModuleInfo = (context.components as DecodingComponents).module
                    val classifier: ClassifierInfo? = ModuleLookup.findClassifier(module, classId)
                    if (classifier is TypeAliasInfo) {
                        typeAlias = classifier
                    }
                }
                return typeAlias
            }
            else -> {
                // Every kind other than 0 and 1 lands here, so the argument must then be a
                // TypeProto.
                val proto = o as TypeProto
                return TypeTables.outerType(proto, owner.context.typeTable as TypeTable)
            }
        }
    }
}
