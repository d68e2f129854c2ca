/*
 * Growable LongArray buffer; data must be assigned before ensureCapacity reads it.
 */
package collections

public class LongArrayBuilder : PrimitiveArrayBuilder() {
  public lateinit var data: LongArray
  @JvmField
  public var size: Int = 0
  public override fun getSize(): Int = size
  public override fun ensureCapacity(minCapacity: Int): Unit {
    val capacity: LongArray = data
    if (capacity.size < minCapacity) {
      // Takes the larger of minCapacity and double the length: a length of 0 asked for 3 becomes
      // 3.
      data = data.copyOf(Math.max(minCapacity, data.size * 2))
    }
  }

  /**
   * Copies only the first size elements.
   */
  public override fun toArray(): Any = data.copyOf(size)
}
