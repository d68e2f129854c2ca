package fragment.lifecycle

import kotlin.jvm.internal.Lambda

/**
 * Maps a pending entry to its tag, the first value of the pair.
 */
public class TagMapper(arity: Int) : Lambda<Any?>(arity), Function1<Pair<*, *>, Any?> {
    public override fun invoke(it: Pair<*, *>): Any? {
        // A first value that is neither a String nor null fails with a cast exception.
        return it.first as String?
    }

    public companion object {
        @JvmField
        public val INSTANCE: TagMapper = TagMapper(1)
    }
}
