package app.dmm

/**
 * A numbered screen action (0 the screen-on, 1 the screen-off action) that a receiver runs.
 */
class IndexedListener(val index: Int, private val target: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        target()
    }
}
