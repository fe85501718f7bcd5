/*
 * Small top-level helpers for building strings, intents, refs and log lines. JvmName makes Java
 * callers reach them as static methods of AppUtilsKt.
 */
@file:JvmName("AppUtilsKt")

package app.util.helpers

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.fragment.app.Fragment
import app.util.AppUtils
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import org.xmlpull.v1.XmlPullParser

/**
 * Shifts by from, scales by to, then offsets by target: mapRange(3f, 1f, 2f, 5f) = (3 - 1) * 2 + 5
 * = 9.
 */
fun mapRange(value: Float, from: Float, to: Float, target: Float): Float = (value - from) * to + target

fun newIntent(action: String, category: String, flag: Int): Intent = Intent(action).addCategory(category).addFlags(flag)

/**
 * Appends the instance's runtime KClass, not its toString. Returns the whole builder content,
 * including any earlier text.
 */
fun appendRuntimeClassName(instance: SimpleTypeMarker, builder: StringBuilder): String = builder.append(instance::class).toString()

fun appendRuntimeClassNameOf(instance: TypeConstructorMarker, builder: StringBuilder): String = builder.append(instance::class).toString()

/**
 * positionDescription reports where the parser currently stands in its input; the builder keeps
 * the appended text.
 */
fun appendParserPosition(parser: XmlPullParser, builder: StringBuilder, suffix: String): String =
    builder.append(parser.positionDescription).append(suffix).toString()

fun builderOf(text: String): StringBuilder {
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

fun concatWithObject(prefix: String, value: SimpleTypeMarker, suffix: String): StringBuilder {
    return StringBuilder().append(prefix).append(value).append(suffix)
}

fun concatWithValue(prefix: String, value: TypeConstructorMarker, suffix: String): StringBuilder {
    return StringBuilder().append(prefix).append(value).append(suffix)
}

fun newIntRef(value: Any): Ref.IntRef {
    AppUtils.throwOnFailure(value)
    // The returned ref starts at 0, not at value; value only goes through AppUtils.throwOnFailure
    // first.
    return Ref.IntRef()
}

fun newObjectRef(value: Any): Ref.ObjectRef<Any?> {
    AppUtils.throwOnFailure(value)
    // Likewise, this ref's element starts as null.
    return Ref.ObjectRef()
}

fun logDebug(prefix: String, digit: Int, suffix: Char, tag: String) {
    Log.d(tag, "$prefix$digit$suffix")
}

fun setFileDataAndType(path: String, intent: android.content.Intent, type: String) {
    intent.setDataAndType(Uri.fromFile(File(path)), type)
}

fun logFragment(builder: StringBuilder, fragment: Fragment, tag: String) {
    // Mutates the caller's builder before logging its full content at debug level.
    builder.append(fragment)
    Log.d(tag, builder.toString())
}

fun requireBoolean(key: Flags.BooleanFlagField, index: Int, keyword: String): Boolean {
    return key.get(index)
}

fun concatStringAndInt(head: String, value: Int): String {
    return head + value
}

fun concatStringIntString(prefix: String, value: Int, suffix: String): String {
    return prefix + value + suffix
}

/**
 * The fragment contributes its toString form.
 */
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
 * Appends to the caller's builder and returns everything in it: a builder holding "a", with "b"
 * and "c", returns "abc" and keeps it.
 */
fun appendTwoAndGet(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

/**
 * Leaves all three pieces in the caller's builder as well as returning its full content.
 */
fun appendThreeAndGet(builder: StringBuilder, first: String, second: String, third: String): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}
