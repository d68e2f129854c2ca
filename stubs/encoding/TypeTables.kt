// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served under these names): only the members this app's code uses.
package encoding

import app.types.proto.TypeProto
import app.types.table.TypeTable

object TypeTables {
    // the outer type itself, else the one its id names in the table, else none
    @JvmStatic
    fun outerType(proto: TypeProto, typeTable: TypeTable): TypeProto? =
        proto.outerType ?: if (proto.outerTypeId >= 0) typeTable.types[proto.outerTypeId] else null
}
