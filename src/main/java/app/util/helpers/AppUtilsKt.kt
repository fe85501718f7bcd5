package app.util.helpers

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import b.a.a.a.t0.e.c.b_2
import b.a.a.a.t0.m.l1.g_2
import b.a.a.a.t0.m.l1.j
import java.io.File
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser

/**
 * Returns everything in builder, including text it held before, not only the appended label.
 */
fun appendExceptionLabel(recyclerView: RecyclerView, builder: StringBuilder): String = builder.append(recyclerView.exceptionLabel()).toString()

/**
 * to scales rather than bounds: value 3, from 1, to 2, target 5 gives (3 - 1) * 2 + 5 = 9.
 */
fun mapRange(value: Float, from: Float, to: Float, target: Float): Float = (value - from) * to + target

fun newIntent(action: String, category: String, flag: Int): Intent = Intent(action).addCategory(category).addFlags(flag)

/**
 * Appends the KClass of the runtime type, not the instance's own toString().
 */
fun appendRuntimeClassName(instance: g_2, builder: StringBuilder): String = builder.append(instance::class).toString()

fun appendRuntimeClassNameOf(instance: j, builder: StringBuilder): String = builder.append(instance::class).toString()

fun appendParserPosition(parser: XmlPullParser, builder: StringBuilder, suffix: String): String =
    builder.append(parser.positionDescription).append(suffix).toString()

fun newStringBuilder(text: String): StringBuilder {
    return StringBuilder().append(text)
}

fun concatStringInt(prefix: String, value: Int, suffix: String): StringBuilder {
    return StringBuilder().append(prefix).append(value).append(suffix)
}

fun concatTwoToBuilder(head: String, tail: String): StringBuilder {
    return StringBuilder().append(head).append(tail)
}

fun concatThreeToBuilder(first: String, second: String, third: String): StringBuilder {
    return StringBuilder().append(first).append(second).append(third)
}

fun concatWithObject(prefix: String, value: g_2, suffix: String): StringBuilder {
    return StringBuilder().append(prefix).append(value).append(suffix)
}

fun concatWithValue(prefix: String, value: j, suffix: String): StringBuilder {
    return StringBuilder().append(prefix).append(value).append(suffix)
}

/**
 * value only goes to AppUtils.throwOnFailure; the returned ref starts at 0 and does not hold it.
 */
fun newIntRef(value: Any): Ref.IntRef {
    AppUtils.throwOnFailure(value)
    return Ref.IntRef()
}

/**
 * The returned ref starts with element null; value is not stored in it.
 */
fun newObjectRef(value: Any): Ref.ObjectRef<Any?> {
    AppUtils.throwOnFailure(value)
    return Ref.ObjectRef()
}

/**
 * Parts are joined with no separator: "v", 3, 'x' gives "v3x".
 */
fun logDebug(prefix: String, digit: Int, suffix: Char, tag: String) {
    Log.d(tag, "$prefix$digit$suffix")
}

fun setFileDataAndType(path: String, intent: android.content.Intent, type: String) {
    intent.setDataAndType(Uri.fromFile(File(path)), type)
}

/**
 * builder is modified in place, so the logged text includes whatever it already held.
 */
fun logFragment(builder: StringBuilder, fragment: Fragment, tag: String) {
    builder.append(fragment)
    Log.d(tag, builder.toString())
}

fun requireBoolean(key: b_2.b_3, index: Int, keyword: String): Boolean {
    return key.d(index)
}

fun concatStringAndInt(head: String, value: Int): String {
    return head + value
}

fun concatStringIntString(prefix: String, value: Int, suffix: String): String {
    return prefix + value + suffix
}

fun concatWithFragment(prefix: String, fragment: Fragment, suffix: String): String {
    return prefix + fragment + suffix
}

fun concatStrings(head: String, tail: String): String {
    return head + tail
}

fun concatThreeStrings(first: String, second: String, third: String): String {
    return first + second + third
}

/**
 * Mutates builder and returns its full contents, earlier text included.
 */
fun appendTwoAndGet(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun appendThreeAndGet(builder: StringBuilder, first: String, second: String, third: String): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}
