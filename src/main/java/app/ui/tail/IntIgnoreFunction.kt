/*
 * Shared no-op (Int) -> Unit callback that discards the value it receives.
 */
package app.ui.tail

/**
 * 忽略参数的空回调单例
 */
object IntIgnoreFunction : (Int) -> Unit {
    override fun invoke(value: Int) {

    }
}
