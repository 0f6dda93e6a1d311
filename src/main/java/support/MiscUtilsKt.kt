/*
 * Collects small top-level helpers: null-checking wrappers, unsigned and range arithmetic, inline
 * accessors that pass one element to a lambda, String.format and StringBuilder helpers, map
 * entries that start a fresh list, and mappings between small integer codes and names. The
 * Intrinsics checks throw NullPointerException carrying the given parameter name or message, so
 * callers must pass non-null values. Where both directions exist, the code tables are inverses, so
 * parseUnit and unitName round-trip.
 */
package support

import android.util.Pair
import com.chartboost.sdk.impl.w7_2
import java.util.Arrays
import java.util.Locale
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import org.xml.sax.Attributes
import xml.Enums

/**
 * Both sequence and function must be non-null, or a NullPointerException names the failing one;
 * the result is the sequence length.
 */
fun checkedLength(
        sequence: CharSequence?,
        sequenceName: String,
        function: Function1<*, *>?,
        functionName: String
): Int {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return sequence!!.length
}

/**
 * A null value throws. The sum wraps modulo 2^32, and a negative addend becomes a large UInt, so
 * 5u with -1 gives 4u and 0u with -1 gives 4294967295u.
 */
fun addToUInt(value: UInt?, addend: Int): UInt = value!! + addend.toUInt()

/**
 * For 0..9 and 1 this gives 10, the first index past the range.
 */
fun endInclusivePlus(range: IntRange, addend: Int): Int = range.endInclusive + addend

inline fun CharSequence.applyToCharAt(index: Int, body: Function1<Char, Any?>): Any? {
    return body(this[index])
}

/**
 * Counts from the end starting at 1: i = 1 gives the last element, and i = 0 throws
 * IndexOutOfBoundsException.
 */
inline fun ArrayList<*>.getFromEnd(i: Int) =
        this.get(this.size - i)

inline fun UByteArray.applyToUByteAt(index: Int, body: Function1<UByte, Any?>): Any? {
    return body(this[index])
}

inline fun UIntArray.applyToUIntAt(index: Int, body: Function1<UInt, Any?>): Any? {
    return body(this[index])
}

inline fun ULongArray.applyToULongAt(index: Int, body: Function1<ULong, Any?>): Any? {
    return body(this[index])
}

inline fun UShortArray.applyToUShortAt(index: Int, body: Function1<UShort, Any?>): Any? {
    return body(this[index])
}

/**
 * Only the first size elements are used; a size beyond the array pads with nulls, which the format
 * prints as "null". Formatting uses the default locale.
 */
fun <T> Array<T>.formatArgs(size: Int, format: String, checkMessage: String): String {
    val argsCopy = Arrays.copyOf(this, size)
    val formatted = String.format(format, *argsCopy)
    Intrinsics.checkNotNullExpressionValue(formatted, checkMessage)
    return formatted
}

/**
 * Same as formatArgs but with an explicit locale, so %.1f of 1.5 gives 1.5 under Locale.US and 1,5
 * under Locale.GERMANY.
 */
fun <T> Array<T>.formatLocaleArgs(size: Int, locale: Locale, format: String, checkMessage: String): String {
    val argsCopy = Arrays.copyOf(this, size)
    val formatted = String.format(locale, format, *argsCopy)
    Intrinsics.checkNotNullExpressionValue(formatted, checkMessage)
    return formatted
}

fun newStringBuilder(checked: String?, checkMessage: String, value: String): java.lang.StringBuilder {
    Intrinsics.checkNotNullExpressionValue(checked, checkMessage)
    return java.lang.StringBuilder(value)
}

fun appendMarker(prefix: String, marker: SimpleTypeMarker?, suffix: String): java.lang.StringBuilder =
        java.lang.StringBuilder(prefix).append(marker).append(suffix)

/**
 * The receiver keeps a and b appended, sb gets the receiver's whole text, and the returned builder
 * is new and starts with next.
 */
fun StringBuilder.appendToBoth(a: String, b: String, sb: StringBuffer, next: String): StringBuilder {
    append(a)
    append(b)
    sb.append(toString())
    return StringBuilder(next)
}

/**
 * Any list already stored under key is replaced and dropped, and in a LinkedHashMap the key keeps
 * its original position.
 */
inline fun <K, V> LinkedHashMap<K, ArrayList<V>>.putNewList(key: K): ArrayList<V> {
    val answer = ArrayList<V>()
    put(key, answer)
    return answer
}

inline fun <K, V> MutableMap<K, ArrayList<V>>.putNewList(key: K): ArrayList<V> {
    val answer = ArrayList<V>()
    put(key, answer)
    return answer
}

fun checkedIterator(
        iterable: Iterable<*>?,
        iterableName: String,
        function: Function1<*, *>?,
        functionName: String
): Iterator<*> {
    Intrinsics.checkNotNullParameter(iterable, iterableName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return iterable!!.iterator()
}

fun checkedIterator(
        sequence: Sequence<*>?,
        sequenceName: String,
        function: Function1<*, *>?,
        functionName: String
): Iterator<*> {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return sequence!!.iterator()
}

/**
 * The suppression lets this call reach a member not normally visible here; the Nothing type means
 * it never returns normally.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun noImplError(): Nothing {
    kotlinx.coroutines.flow.noImpl()
}

/**
 * Appends one segment to parent, so parent kotlin.collections with name List gives
 * kotlin.collections.List.
 */
fun childFqName(name: String, parent: FqName, checkMessage: String): FqName {
    val child = parent.child(Name.identifier(name))
    Intrinsics.checkNotNullExpressionValue(child, checkMessage)
    return child
}

/**
 * Throws for every receiver, including null.
 */
inline fun Any?.throwClassCast(): Unit = throw ClassCastException()

/**
 * After the check, prefix is joined with e, where a null e appears as "null", and the text goes to
 * w7_2.b under tag; logDebug below does the same through w7_2.a.
 */
fun logInfo(checked: String?, checkMessage: String, prefix: String, e: Exception?, tag: String) {
    Intrinsics.checkNotNullExpressionValue(checked, checkMessage)
    w7_2.b(tag, java.lang.StringBuilder(prefix).apply {
        append(e)
    }.toString())
}

fun addPair(a: String, b: String, list: ArrayList<Pair<String, String>>) {
    list.add(Pair(a, b))
}

fun Flags.BooleanFlagField.getBooleanFlag(flags: Int, checkMessage: String): Boolean {
    val value = this.get(flags)
    Intrinsics.checkNotNullExpressionValue(value, checkMessage)
    return value
}

fun logDebug(checked: String?, checkMessage: String, prefix: String, e: Exception?, tag: String) {
    Intrinsics.checkNotNullExpressionValue(checked, checkMessage)
    w7_2.a(tag, java.lang.StringBuilder(prefix).apply {
        append(e)
    }.toString())
}

/**
 * Codes outside the listed ones give the text "null", not a null reference.
 */
inline fun aspectRatioModeName(mode: Int) = when (mode) {
    1 -> "meet"
    2 -> "slice"
    else -> "null"
}
/**
 * Inverse of parseUnit: parseUnit("mm") is 6 and unitName(6) is "mm".
 */
inline fun unitName(unit: Int) = when (unit) {
    1 -> "px"
    2 -> "em"
    3 -> "ex"
    4 -> "in"
    5 -> "cm"
    6 -> "mm"
    7 -> "pt"
    8 -> "pc"
    9 -> "percent"
    else -> "null"
}

inline fun sourceKindName(sourceKind: Int) = when (sourceKind) {
    1 -> "SOURCE"
    2 -> "TRANSFORMED"
    3 -> "NONE"
    else -> "null";
}

/**
 * Matching is exact and case-sensitive, so "pad" gives 1 while "Pad" throws
 * IllegalArgumentException; null throws NullPointerException.
 */
fun parseGradientSpread(string: String?): Int {
    if (string == null) {
        throw NullPointerException("Name is null")
    }
    return when (string) {
        "pad" -> 1
        "reflect" -> 2
        "repeat" -> 3
        else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.$string")
    }
}

fun parseUnit(string: String?): Int {
    if (string == null) {
        throw NullPointerException("Name is null")
    }
    return when (string) {
        "px" -> 1
        "em" -> 2
        "ex" -> 3
        "in" -> 4
        "cm" -> 5
        "mm" -> 6
        "pt" -> 7
        "pc" -> 8
        "percent" -> 9
        else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit.$string")
    }
}

/**
 * Returns the ordinal of the constant that Enums.fromName gives for the attribute's local name at
 * index.
 */
inline fun Attributes.localNameOrdinal(index: Int) = Enums.fromName(getLocalName(index)).ordinal
