/*
 * Packs several unrelated roles into one class, chosen by the type value, and bits and delegate
 * mean different things in each role. As type 3 it is one 64-bit bucket of a growable bit set:
 * delegate links to the next bucket, so bit n lives in bucket n / 64 at position n % 64. As an
 * input wrapper it reports position, peek position and length minus the start offset kept in bits.
 * Over a ChunkIndex it answers seek lookups on a timeline shifted by bits, and other methods
 * forward track and seek-map calls or hold a pending exception with its deadline.
 */
package app.ads.parser

import Z8.y7_2
import android.os.SystemClock
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.extractor.ChunkIndex
import androidx.media3.extractor.DefaultExtractorInput
import com.google.android.gms.tasks.OnFailureListener

/**
 * Each method casts delegate to the type its role expects, so an instance should only get the
 * calls of the role its constructor set up.
 */
class PositionedInput(var bits: Long, var delegate: Any?, val type: Int) :
    H0.g_2, OnFailureListener, Y0.p_2, Y0.q_2, f6.k_2, f6.l {

  constructor(delegate: Any?, bits: Long, type: Int) : this(bits, delegate, type)

  constructor(source: Dd.F_2) : this(262144L, source, 9)

  constructor(input: f6.g_2, startOffset: Long) : this(startOffset, input, 7) {
    T6.c_2.e(input.f >= startOffset)
  }

  constructor(input: DefaultExtractorInput, startOffset: Long) : this(startOffset, input, 5) {
    Assertions.checkArgument(input.position >= startOffset)
  }

  constructor(type: Int) : this(0L, null, type)

  /**
   * Index 130 moves two buckets on and reads bit 2 there; reading past the last bucket appends
   * empty buckets, which read as false.
   */
  fun getBit(index: Int): Boolean {
    if (index >= 64) {
      ensureNext()
      return (delegate as PositionedInput).getBit(index - 64)
    }
    return bits and (1L shl index) != 0L
  }

  fun setBit(index: Int) {
    if (index >= 64) {
      ensureNext()
      (delegate as PositionedInput).setBit(index - 64)
    } else {
      bits = bits or (1L shl index)
    }
  }

  /**
   * It never appends a bucket, since a missing bucket already reads as all clear.
   */
  fun clearBit(index: Int) {
    if (index >= 64) {
      (delegate as PositionedInput?)?.clearBit(index - 64)
    } else {
      bits = bits and (1L shl index).inv()
    }
  }

  /**
   * Deletes the bit at index and moves every higher bit in the whole chain down by one, returning
   * whether the deleted bit was set.
   */
  fun removeBit(index: Int): Boolean {
    if (index >= 64) {
      ensureNext()
      return (delegate as PositionedInput).removeBit(index - 64)
    } else {
      val mask = 1L shl index
      var value = bits
      val removed = value and mask != 0L
      value = value and mask.inv()
      bits = value
      // With bits 0b1011 and index 1: removed is true, value becomes 0b1001, before is 0b1, the
      // low part 0b1 is kept and the high part 0b1000 rotates to 0b100, giving 0b101. Rotating is
      // the same as shifting here because the cleared bit at index is the lowest in the high part,
      // so a zero lands in bit 63.
      val before = mask - 1
      // keep the bits below the index and shift the bits above it down by one
      bits = (value and before) or java.lang.Long.rotateRight(before.inv() and value, 1)
      // Removing bit 0 of the next bucket repeats the same shift through the rest of the chain;
      // with no next bucket, bit 63 stays zero.
      val nextBit = (delegate as PositionedInput?)?.getBit(0)
      if (nextBit != null) {
        // pull the lowest bit of the next bucket into the top bit of this one
        if (nextBit) {
          setBit(64 - 1)
        }
        (delegate as PositionedInput).removeBit(0)
      }
      return removed
    }
  }

  /**
   * Counts set bits below index across the chain; index 70 counts this whole bucket plus bits 0 to
   * 5 of the next, and index 0 gives 0.
   */
  fun countSetBitsBefore(index: Int): Int {
    val next = delegate as PositionedInput?
    if (next == null) {
      if (index >= 64) {
        return java.lang.Long.bitCount(bits)
      }
      return java.lang.Long.bitCount(bits and ((1L shl index) - 1))
    }
    if (index < 64) {
      return java.lang.Long.bitCount(bits and ((1L shl index) - 1))
    }
    return java.lang.Long.bitCount(bits) + next.countSetBitsBefore(index - 64)
  }

  fun clearAll() {
    bits = 0
    (delegate as PositionedInput?)?.clearAll()
  }

  fun ensureNext() {
    if (delegate == null) {
      delegate = PositionedInput(3)
    }
  }

  /**
   * Inserts value at index and moves every bit at or above it up by one through the chain. With
   * bits 0b101, index 1 and true: mask is 0b1, the high part 0b100 shifts to 0b1000, the low 0b1
   * is added back and setBit(1) gives 0b1011.
   */
  fun insertBit(index: Int, value: Boolean) {
    if (index >= 64) {
      ensureNext()
      (delegate as PositionedInput).insertBit(index - 64, value)
    } else {
      // save the leading bit
      val leading = bits and Long.MIN_VALUE != 0L

      val mask = (1L shl index) - 1
      var l = bits and mask.inv()
      l = l shl 1
      l = l or (bits and mask)
      bits = l

      if (value) {
        setBit(index)
      } else {
        clearBit(index)
      }

      // Once a next bucket exists, even a zero leading bit is inserted so its bits still move up
      // by one; a zero bit with no next bucket adds none.
      if (leading || delegate != null) {
        // propagate the leading bit
        ensureNext()
        (delegate as PositionedInput).insertBit(0, leading)
      }
    }
  }

  override fun toString(): String {
    when (type) {
      3 -> {
        if (delegate == null) {
          return java.lang.Long.toBinaryString(bits)
        }
        return "$delegate" + "xx" + java.lang.Long.toBinaryString(this.bits)
      }
    }
    return super.toString()
  }

  override fun advancePeekPosition(length: Int) {
    // Type 5 wraps a DefaultExtractorInput. Every other type is treated as f6.g_2.
    when (type) {
      5 -> (delegate as DefaultExtractorInput).advancePeekPosition(length, false)
      else -> (delegate as f6.g_2).a(length, false)
    }
  }

  override fun b(index: Long, durationUs: Long): Long = (delegate as ChunkIndex).durationsUs[index.toInt()]

  override fun c(durationUs: Long, nowUs: Long): Long = 0L

  override fun d(seekMap: f6.q_2) {
    val wrapped = k6.c_2(this, seekMap)
    (delegate as D6.Q).d(wrapped)
  }

  override fun e(durationUs: Long, nowUs: Long): Long = -9223372036854775807L

  override fun endTracks() {
    when (type) {
      6 -> (delegate as Y0.q_2).endTracks()
      else -> (delegate as D6.Q).endTracks()
    }
  }

  override fun g(index: Long): I0.j_2 {
    val i = index.toInt()
    val chunkIndex = delegate as ChunkIndex
    return I0.j_2(null, chunkIndex.offsets[i], chunkIndex.sizes[i].toLong())
  }

  /**
   * With a start offset of 100 and a wrapped length of 1000, the reported length is 900.
   */
  override fun getLength(): Long =
      when (type) {
        5 -> (delegate as DefaultExtractorInput).length - bits
        else -> (delegate as f6.g_2).d - bits
      }

  override fun getPeekPosition(): Long =
      when (type) {
        5 -> (delegate as DefaultExtractorInput).peekPosition - bits
        else -> (delegate as f6.g_2).getPeekPosition() - bits
      }

  override fun getPosition(): Long =
      when (type) {
        5 -> (delegate as DefaultExtractorInput).position - bits
        else -> (delegate as f6.g_2).f - bits
      }

  override fun getTimeUs(index: Long): Long = (delegate as ChunkIndex).timesUs[index.toInt()] - bits

  override fun i(timeUs: Long, durationUs: Long): Long {
    // With bits 1000 and timeUs 5000 the search looks for 6000 and returns the last chunk starting
    // at or before it, or 0 when every chunk starts later.
    val shifted = timeUs + bits
    return Util.binarySearchFloor((delegate as ChunkIndex).timesUs, shifted, true, true).toLong()
  }

  override fun j(durationUs: Long): Long = (delegate as ChunkIndex).length.toLong()

  override fun n(): Boolean = true

  override fun onFailure(e: Exception) {
    (delegate as y7_2).b.set(bits)
  }

  override fun seekMap(seekMap: Y0.B_2) {
    val wrapped = g1.c_2(this, seekMap, seekMap)
    (delegate as Y0.q_2).seekMap(wrapped)
  }

  override fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean =
      when (type) {
        5 -> (delegate as DefaultExtractorInput).peekFully(target, offset, length, allowEndOfInput)
        else -> (delegate as f6.g_2).peekFully(target, offset, length, allowEndOfInput)
      }

  override fun q(): Long = 0L

  override fun r(durationUs: Long, nowUs: Long): Long = (delegate as ChunkIndex).length.toLong()

  override fun read(target: ByteArray, offset: Int, length: Int): Int =
      when (type) {
        5 -> (delegate as DefaultExtractorInput).read(target, offset, length)
        else -> (delegate as f6.g_2).read(target, offset, length)
      }

  override fun readFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean =
      when (type) {
        5 -> (delegate as DefaultExtractorInput).readFully(target, offset, length, allowEndOfInput)
        else -> (delegate as f6.g_2).readFully(target, offset, length, allowEndOfInput)
      }

  override fun resetPeekPosition() {
    when (type) {
      5 -> (delegate as DefaultExtractorInput).resetPeekPosition()
      else -> (delegate as f6.g_2).h = 0
    }
  }

  override fun skipFully(length: Int) {
    when (type) {
      5 -> (delegate as DefaultExtractorInput).skipFully(length)
      else -> (delegate as f6.g_2).skipFully(length)
    }
  }

  override fun track_2(id: Int, trackType: Int): f6.t_2 = (delegate as D6.Q).track_2(id, trackType)

  override fun track(id: Int, trackType: Int): Y0.H_2 = (delegate as Y0.q_2).track(id, trackType)

  override fun peekFully(target: ByteArray, offset: Int, length: Int) {
    when (type) {
      5 -> (delegate as DefaultExtractorInput).peekFully(target, offset, length, false)
      else -> (delegate as f6.g_2).peekFully(target, offset, length, false)
    }
  }

  override fun readFully(target: ByteArray, offset: Int, length: Int) {
    when (type) {
      5 -> (delegate as DefaultExtractorInput).readFully(target, offset, length, false)
      else -> (delegate as f6.g_2).readFully(target, offset, length, false)
    }
  }

  /**
   * Keeps the first exception until 100 ms have passed since it was recorded, then throws it
   * with later exceptions attached as suppressed.
   */
  fun throwIfDeadlineReached(exception: Exception) {
    // Here delegate holds the pending exception and bits the deadline in elapsedRealtime
    // milliseconds.
    val elapsedRealtime = SystemClock.elapsedRealtime()
    if (delegate == null) {
      delegate = exception
      bits = 100L + elapsedRealtime
    }
    // A first call at 1000 stores its exception with deadline 1100 and returns; a call at 1100 or
    // later throws the stored one, adding only that call's own exception as suppressed, and clears
    // delegate so the next call starts a new window.
    if (elapsedRealtime >= bits) {
      val pending = delegate as Exception
      if (pending !== exception) {
        pending.addSuppressed(exception)
      }
      delegate = null
      throw pending
    }
  }
}
