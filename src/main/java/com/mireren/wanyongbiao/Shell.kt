package com.mireren.wanyongbiao

import android.content.Context
import app.system.RootShell
import java.io.File

/**
 * Runs this command in the root shell; the launcher needs only that it ran, not its output.
 */
fun String.shell() {
    RootShell.execRootCmd(this, {}, {})
}

/**
 * Copies the asset assetName to dir/fileName, creating dir when it is missing.
 */
fun copyAssetFileToLocal(context: Context, assetName: String, dir: String, fileName: String) {
    File(dir).mkdirs()
    context.assets.open(assetName).use { input ->
        File(dir, fileName).outputStream().use { input.copyTo(it) }
    }
}
