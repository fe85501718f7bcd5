/*
 * A singleton list callback that ignores every list it receives.
 */
package app.dmm

object ListObserver : Function1<List<*>, Unit> {
    override fun invoke(data: List<*>) {
    }
}
