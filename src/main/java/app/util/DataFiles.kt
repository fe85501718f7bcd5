package app.util

import android.app.Activity
import android.os.Environment
import app.dmm.FileEntry
import java.io.File

/**
 * True when the report folder JOBS is on the external storage of activity's device; the meter
 * screen then keeps its records under JOBS/Report/DMM.
 */
fun checkStoragePath(activity: Activity): Boolean =
    File(Environment.getExternalStorageDirectory(), "JOBS").isDirectory

/** Deletes the file of entry; true when it is gone. */
fun deleteDataFile(entry: FileEntry?): Boolean =
    entry != null && File(entry.filePath, entry.fileName).delete()

/**
 * Renames the file of entry to newName in the same folder; a file of that name is replaced when
 * replace is set. True when the file has its new name.
 */
fun renameDataFile(entry: FileEntry?, newName: String, replace: Boolean): Boolean {
    if (entry == null) return false
    val target = File(entry.filePath, newName)
    if (replace && target.exists()) target.delete()
    return File(entry.filePath, entry.fileName).renameTo(target)
}
