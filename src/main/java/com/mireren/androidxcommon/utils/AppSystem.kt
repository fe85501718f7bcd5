package com.mireren.androidxcommon.utils

/**
 * The app-wide object on which ReportActivity runs its decoding of the "path" extra; it holds no
 * state.
 */
object AppSystem
