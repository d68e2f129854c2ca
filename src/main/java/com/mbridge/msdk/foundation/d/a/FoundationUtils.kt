/*
 * Static helpers that map small integer type codes to state flags and to width and height pairs,
 * turn a zero value into a thrown NullPointerException, and shorten string building, map filling
 * and logging. None of the methods keeps state between calls, and none needs a call order. Each
 * table lookup throws a NullPointerException for any code outside its listed cases rather than
 * returning a default.
 */
package com.mbridge.msdk.foundation.d.a

import android.util.Log

import com.mbridge.msdk.foundation.controller.c_2
import com.mbridge.msdk.foundation.tools.af
import com.mbridge.msdk.foundation.tools.ak

import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.internal.ReflectionFactory as D_2
import kotlin.jvm.internal.m

import logging.LogWriter

object FoundationUtils {

    @JvmStatic
    fun isTerminalState(type: Int): Boolean {
        // Codes 4 and 5 are terminal, 1 to 3 are not, and any other code, such as 0 or 6, throws.
        // isFinalState splits the codes differently, so code 3 is final but not terminal.
        when (type) {
            1, 2, 3 -> return false
            4 -> return true
            5 -> return true
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun isFinalState(type: Int): Boolean {
        // Only codes 3 and 4 are final here, and code 5, which isTerminalState accepts, throws.
        when (type) {
            1, 2 -> return false
            3 -> return true
            4 -> return true
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun getWidthForType(type: Int): Int {
        // Widths pair with getHeightForType by code: 1 gives 320 by 50, 2 gives 300 by 250 and 3
        // gives 728 by 90, so a new code needs an entry in both tables.
        when (type) {
            1 -> return 320
            2 -> return 300
            3 -> return 728
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun getHeightForType(type: Int): Int {
        when (type) {
            1 -> return 50
            2 -> return 250
            3 -> return 90
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        // The context is fetched from c_2.m().c() on every call, not taken from the caller, and
        // ak.a's result is returned unchanged.
        val context = c_2.m().c()
        return ak.a(context, dp)
    }

    @JvmStatic
    fun throwIfNull(value: Int, name: String?) {
        // Zero is the failing value and any nonzero value returns at once; a null name gives the
        // message "null must not be null", and the exception goes to m.h with m's class name
        // before it is thrown.
        if (value != 0) return
        val e = NullPointerException(name + " must not be null")
        m.h(e, m::class.java.name)
        throw e
    }

    @JvmStatic
    fun throwParamNotNull(value: Int, name: String?) {
        if (value != 0) return
        // Skips the frames of the checking class to name the calling method.
        val sw = Thread.currentThread().stackTrace
        val skippedClass = m::class.java.name
        var i = 0
        while (sw[i].className != skippedClass) i++
        while (sw[i].className == skippedClass) i++
        val e = sw[i]
        // For a caller Foo.bar and the name "id", the message reads "Parameter specified as
        // non-null is null: method Foo.bar, parameter id", with Foo given as the frame's full
        // class name.
        val msg = StringBuilder("Parameter specified as non-null is null: method ").append(e.className).append(".")
            .append(e.methodName).append(", parameter ").append(name).toString()
        val exception = NullPointerException(msg)
        m.h(exception, m::class.java.name)
        throw exception
    }

    @JvmStatic
    fun putTwoIntEntries(first: Int, second: Int, keyOne: String?, keyTwo: String?, map: HashMap<String?, Any?>) {
        // If both keys are equal, the second value overwrites the first and one entry remains.
        map[keyOne] = first
        map[keyTwo] = second
    }

    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, first: String?, second: String?): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun createClassCastException(iterator: Iterator<*>): ClassCastException {
        // Consumes one element: a null element throws from the !!, and an empty iterator throws
        // from next(), so the message-less exception is returned only when a non-null element
        // exists.
        iterator.next()!!::class.java
        return ClassCastException()
    }

    @JvmStatic
    fun appendIntAndChar(builder: StringBuilder, number: Int, char: Char): String {
        builder.append(number)
        builder.append(char)
        return builder.toString()
    }

    @JvmStatic
    fun logInfoWithCount(count: Int, message: String, tag: String?) {
        // Message "items: " with count 3 becomes "items: 3", which is passed with tag to af.a.
        val msg = StringBuilder(message).append(count).toString()
        af.a(tag, msg)
    }

    @JvmStatic
    fun buildStringBuilder(count: Int, item: String, prefix: String?, middle: String?, suffix: String?): StringBuilder {
        val builder = StringBuilder(item)
        builder.append(count)
        builder.append(prefix)
        builder.append(middle)
        builder.append(suffix)
        return builder
    }

    @JvmStatic
    fun throwNpeIfZero(value: Int) {
        if (value != 0) return
        val e = NullPointerException()
        m.h(e, m::class.java.name)
        throw e
    }

    @JvmStatic
    fun getFromEnd(index: Int, list: ArrayList<*>): Any? {
        // Counts from the end: with five elements, index 1 gives the last element and index 2
        // gives position 3, while index 0 reaches position 5 and throws.
        return list[list.size - index]
    }

    @JvmStatic
    fun appendClassName(number: Number, message: String): String {
        // The runtime class is used, so an Int argument yields "java.lang.Integer" followed by
        // message.
        return number::class.java.name + message
    }

    @JvmStatic
    fun logDebugWithCount(count: Int, message: String, tag: String?) {
        val msg = StringBuilder(message).append(count).toString()
        Log.d(tag, msg)
    }

    @JvmStatic
    fun concatFour(first: String?, second: String?, third: String?, fourth: String?): String {
        return first + second + third + fourth
    }

    @JvmStatic
    fun logWarningMessage(suffix: String, prefix: String?, tag: String?) {
        // The text begins with the argument named suffix and ends with the one named prefix.
        val msg = StringBuilder(suffix).append(prefix).toString()
        LogWriter.write(tag, msg)
    }

    @JvmStatic
    fun putMixedEntries(map: HashMap<String?, Any?>, keyOne: String?, first: Int?, second: Int, keyTwo: String?) {
        map[keyOne] = first
        map[keyTwo] = second
    }

    @JvmStatic
    fun appendThreeStrings(builder: StringBuilder, first: String?, second: String?, third: String?): String {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        return builder.toString()
    }

    @JvmStatic
    fun newStringBuilder(tag: String, item: String?, message: String?): StringBuilder {
        val builder = StringBuilder(tag)
        builder.append(item)
        builder.append(message)
        return builder
    }

    @JvmStatic
    fun logErrorWithThrowable(message: String, tag: String?, throwable: Throwable?) {
        val msg = StringBuilder(message).append(throwable).toString()
        af.b(tag, msg)
    }

    @JvmStatic
    fun appendTypeName(reflection: D_2, type: Class<*>?, builder: StringBuilder): String {
        builder.append(reflection.getOrCreateKotlinClass(type))
        return builder.toString()
    }

    @JvmStatic
    fun logExceptionMessage(throwable: Throwable, builder: StringBuilder, tag: String?) {
        // A throwable without a message appends "null", and the caller's builder keeps the
        // appended text.
        builder.append(throwable.message)
        af.a(tag, builder.toString())
    }
}
