/*
 * Runs commands through a root shell, reads Android system properties by reflection, and picks a
 * text size from the screen size, then applies it. execRootCmd blocks while it feeds one command
 * to the shell and collects its output. It reports each line to a callback and reports success or
 * failure through a finish flag. getTextSizeForScreen returns an sp value, and applyTextSize sets
 * that value on every text view in a tree.
 */
package app.system

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.common.core.system.ScreenUtils
import java.io.File
import java.util.regex.Pattern
import kotlin.concurrent.thread

/**
 * 工具类：执行 root 命令、读取系统属性、按屏幕调整字体大小
 */
object RootShell {

    @JvmField
    val WHITESPACE_REGEX = Regex("\\s+")

    // 创建正则表达式对象
    private val emailRegex = Pattern.compile("[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}")

    const val TAG = "d"

    /**
     * The callback gets stdout lines first, then stderr lines, and each line is also added to the
     * returned text with a trailing newline. On any exception, finish(false) is called and "" is
     * returned; otherwise finish(true) runs after the text is built.
     */
    fun execRootCmd(cmd: String, callback: (String) -> Unit, finish: (Boolean) -> Unit):String{
        Log.e(TAG, "execRootCmdKt   cmd = [$cmd]")
        // When this binary is present, it is launched instead of su.
        val checkResult = File("/system/xbin/deadbeef").exists()
        val realValue = try {
            val exec = if (checkResult) "deadbeef" else "su"
            val process = Runtime.getRuntime().exec(exec)
            // Closing the writer when use ends also ends the shell's stdin, so the shell stops
            // reading input after the command and "exit".
            process.outputStream.bufferedWriter().use {
                Log.d(TAG, "$exec write $cmd")
                it.write(cmd)
                it.newLine()
                it.write("exit")
            }
            // Standard error is drained on its own thread while standard output is read, so a
            // command that writes much to it cannot block; its lines follow the stdout lines in the
            // returned text.
            val errorLines = ArrayList<String>()
            val errorReader = thread { process.errorStream.bufferedReader().use { errorLines.addAll(it.readLines()) } }
            val value = StringBuilder()
            process.inputStream.bufferedReader().use {
                it.lineSequence().forEach { str ->
                    callback(str)
                    Log.d(TAG, "each $str")
                    value.append(str).append(
                        '\n'
                    )
                }
            }
            // Joining first makes sure errorLines is complete and visible to this thread before it
            // is read.
            errorReader.join()
            errorLines.forEach { str ->
                callback(str)
                Log.e(TAG, "errorStream each $str")
                value.append(str).append(
                    '\n'
                )
            }
            value.toString()
        } catch (ex: Exception) {
            ex.printStackTrace()
            finish(false)
            return ""
        }
        finish(true)
        Log.d(TAG, "finish value $realValue ")
        return realValue
    }
    /**
     * 读取属性
     *
     */
    @SuppressLint("PrivateApi")
    fun getSystemProperty(key: String?, defaultValue: String): String {
        val result: String = try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java, String::class.java)
            get.invoke(c, key, defaultValue) as String
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            defaultValue
        }
        Log.e(TAG, "getProperty($key, $defaultValue)  result:{$result}")
        return result
    }

    // 这里主要根据屏幕分辨率计算字体大小
    fun getTextSizeForScreen(activity: Activity?): Int {
        val size = ScreenUtils.getScreenSize(activity)
        val textSize = if (size[0] <= 800) {
            12
        } else if (size[0] <= 960) {
            16
        } else if (size[0] <= 1280) {
            16
        } else if (size[0] <= 1920) {
            20
        } else if (size[0] <= 2048) {
            22
        } else { // 更高
            18
        }
        Log.d(TAG, "getTextSize: $textSize")
        return textSize
    }

    // 递归应用字体大小到所有子视图
    fun applyTextSize(view: View?, textSize: Int) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                applyTextSize(view.getChildAt(i), textSize)
            }
        }
        if (view is TextView) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        } else if (view is Button) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        }
    }
}
