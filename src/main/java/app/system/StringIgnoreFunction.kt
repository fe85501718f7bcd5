/*
 * Shared no-op (String) -> Unit callback that discards the value it receives.
 */
package app.system

/**
 * 忽略参数的空回调单例
 */
object StringIgnoreFunction : (String) -> Unit {
    override fun invoke(value: String) {

    }
}
