/*
 * Shared no-op (Boolean) -> Unit callback that discards the value it receives.
 */
package app.system

/**
 * 忽略参数的空回调单例
 */
object BooleanIgnoreFunction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
