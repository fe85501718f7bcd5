package app.dialog.clearzero

/**
 * Receives the position that was chosen in a list dialog.
 */
interface ResultCallback {
    fun onResult(position: Int)
}
