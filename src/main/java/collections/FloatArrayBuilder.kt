/*
 * Growable FloatArray buffer; data must be assigned before ensureCapacity reads it.
 */
package collections

public class FloatArrayBuilder : PrimitiveArrayBuilder() {
  public lateinit var data: FloatArray
  @JvmField
  public var size: Int = 0
  public override fun getSize(): Int = size
  public override fun ensureCapacity(minCapacity: Int): Unit {
    val capacity: FloatArray = data
    if (capacity.size < minCapacity) {
      // Takes the larger of minCapacity and double the length: a length of 4 asked for 5 becomes
      // 8.
      data = data.copyOf(Math.max(minCapacity, data.size * 2))
    }
  }

  /**
   * Copies only the first size elements.
   */
  public override fun toArray(): Any = data.copyOf(size)
}
