/*
 * Appends a RecyclerView's exception label to a builder, reaching it from inside RecyclerView's
 * own package.
 */
@file:JvmName("AppUtilsKt")

package androidx.recyclerview.widget

/**
 * Returns all of the builder's text, not only the label.
 */
fun appendExceptionLabel(recyclerView: RecyclerView, builder: StringBuilder): String = builder.append(recyclerView.exceptionLabel()).toString()
