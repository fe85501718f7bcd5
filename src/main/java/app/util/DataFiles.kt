package app.util

import android.app.Activity
import app.dmm.FileEntry
import common.tools.AppUtils
import java.io.File

/**
 * True when the report folder JOBS is on the external storage; the meter screens then keep their
 * records under JOBS/Report/DMM (the old meter's check).
 */
fun checkStoragePath(activity: Activity): Boolean = AppUtils.hasJobsDir(activity)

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
