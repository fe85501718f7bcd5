/*
 * Base activity that puts each screen into full-screen or immersive mode and builds a shared title
 * bar. onCreate chooses the theme and window flags from the "wlt.statusbar.version" system
 * property and the SDK level. onStart pads the content below the status bar, and transitions are
 * turned off on start and finish. Subclasses call initHeadView after setContentView to size the
 * header view, attach a HeadView with a help popup and an exit button, and get that button back.
 * The HeadView receivers are unregistered both when the exit button is pressed and in onDestroy.
 */
package com.mireren.androidxcommon

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.headview.SystemUiListener
import app.system.RootShell
import app.common.core.system.ScreenUtils
import app.tools.help.popup.HelpPackages
import app.tools.help.popup.Tools
import androidx.appcompat.app.AppCompatDelegate

open class OriginalActivity : AppCompatActivity() {
    /**
     * Stays null until initHeadView runs. The exit button and onDestroy reach it through safe
     * calls.
     */
    open var headView: HeadView? = null
    val tag: String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //判断两种状态栏启用哪个
        if (RootShell.getSystemProperty("wlt.statusbar.version", "android7.1") == "android7.1") {
            Log.e(tag, "VersionUtils.isNewStatusbar()")
            // This runs before subclasses call setContentView, so their layouts inflate with this
            // theme. It is chosen when the property is unset, because the default is "android7.1".
            setTheme(R.style.AppNoWhitTheme)
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        //通用的隐藏状态栏和导航栏
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and up, navigation is hidden, layout extends behind the system bars with
            // sticky immersive mode, and the status bar is drawn transparent.
            Log.e(tag, "hidebottomui")
            // 隐藏虚拟按键，并且全屏
            if (Build.VERSION.SDK_INT >= 24) {
                var window = getWindow()
                var decorView = window.getDecorView()
                decorView.setSystemUiVisibility(
                    if (Build.VERSION.SDK_INT >= 24) {
                        (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                    } else {
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    }
                )
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.setStatusBarColor(Color.TRANSPARENT)
                // SystemUiListener receives this activity and is told of later system UI
                // visibility changes.
                getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(SystemUiListener(this))
            }
        } else {
            // Below API 24 only FLAG_FULLSCREEN is set.
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }


        // This block runs whenever the property differs from "android7.1", independent of the
        // block above. On API 24 and up both blocks apply their flags.
        if (RootShell.getSystemProperty("wlt.statusbar.version", "android7.1") != "android7.1") {
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            var window = getWindow()
            var decorView = window.getDecorView();
            var option = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

            };
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

    }

    override fun onStart() {
        super.onStart()
        // A zero enter animation. finish() does the same for the exit.
        overridePendingTransition(0, 0);
        // 内容区域下移一个状态栏的高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Only on API 24 and up, and only unless "wlt.statusbar.align.top" is "true", the
            // content view gets a top padding equal to the status bar height. For example, a 24 px
            // status bar gives setPadding(0, 24, 0, 0).
            if (RootShell.getSystemProperty(
                    "wlt.statusbar.align.top",
                    "false"
                ) != "true"
            ) {
                val window = this.window
                val content = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
                var resources = resources
                // getIdentifier returns 0 when no such dimen exists. getDimensionPixelSize then
                // throws Resources.NotFoundException.
                var resourceId =
                    resources.getIdentifier("status_bar_height", "dimen", "android")
                val height = getResources().getDimensionPixelSize(resourceId)
                Log.v("dbw", "Status height:$height")
                content.setPadding(0, height, 0, 0)
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }


    /**
     * Sizes toview, creates the HeadView inside it with a title-click listener, sets the icon, the
     * title text and the exit handling, and returns the exit button. The button is null if
     * HeadView has none.
     */
    open fun initHeadView(
        context: Context,
        appDrawable: Int,
        appName: Int,
        toview: View
    ): ImageView? {
        // Collapses the SDK level to 24 (API 24 and up) or 0, which is all the checks below need.
        val androidVersion: Int = if (Build.VERSION.SDK_INT >= 24) {
            24
        } else {
            0
        }
        //根据不同版本设置高度
        var lp: ViewGroup.MarginLayoutParams
        // Starts as WRAP_CONTENT for both sizes. Only the branch below gives it a fixed height.
        lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT

        )
        // A fixed height applies when the status-bar property is not "android7.1" or the SDK is
        // below 24. The dp value is stepped on the first value from getScreenSize: for example,
        // 1024 falls in the 801–1280 step, giving 30 dp, which is 45 px at density 1.5.
        if ((RootShell.getSystemProperty(
                "wlt.statusbar.version",
                "android7.1"
            ) != "android7.1") || androidVersion < 24
        ) {
            var screenSize = ScreenUtils.getScreenSize(this)
            var dp = 25
            if (screenSize[0] <= 800) {
                dp = 25
            } else if (screenSize[0] <= 1280) {
                dp = 30
            } else if (screenSize[0] <= 1920) {
                dp = 32
            } else {
                dp = 40
            }
            var metrics = context.resources.displayMetrics
            lp.height = android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                metrics
            ).toInt()
        }

        Log.e(tag, "lpheighy " + lp.height)

        var screenSize = ScreenUtils.getScreenSize(this)
        // The params are applied only when the first screen-size value is below 2000 or the SDK is
        // below 24. Otherwise toview keeps its own layout params and lp is discarded.
        if (screenSize[0] < 2000 || androidVersion < 24) {
            Log.e(tag, "setlayoutparams")
            toview.layoutParams = lp
        }
        // A title click shows help only if "wlt.tool.app.no.click.help" is not "true" and
        // Build.USER is not "oem-partner". Tools.instance is created on first use.
        var headListener = object : HeadView.HeadListener {
            override fun onTitleClick() {
                Log.e(tag, "onclick:  Tools.getInstance().setbtnViewPop")
                if (RootShell.getSystemProperty(
                        "wlt.tool.app.no.click.help",
                        "false"
                    ) != "true"
                ) {
                    if (Tools.instance == null) {
                        Tools.instance = Tools()
                    }
                    val tools = Tools.instance
                    if (Build.USER != "oem-partner") {
                        tools.packageName = context.packageName
                        // 按当前包名查找帮助序号，找到后弹出帮助
                        var i = 0
                        // Every name is scanned, and the last match sets helpIndex;
                        // "com.mireren.network" always maps to 15. Help is shown only after the full
                        // scan and only if helpIndex is not -1. An empty names list goes straight
                        // to that check.
                        while (true) {
                            val packages = HelpPackages.names
                            if (i >= packages.size) {
                                val helpIndex = tools.helpIndex
                                if (helpIndex != -1) {
                                    tools.showHelp(context, helpIndex)
                                }
                                return
                            }
                            if (tools.packageName == "com.mireren.network") {
                                tools.helpIndex = 15
                            } else if (tools.packageName == packages[i]) {
                                tools.helpIndex = i
                            }
                            i++
                        }
                    }
                }
            }
        }
        headView = HeadView(this, toview, headListener)
        // The app name is read through the HeadView's context from the resource id the caller
        // passed.
        var appname = headView!!.getContext().getString(appName)
        var value: String = ""
        headView?.getTitleImage()?.setImageResource(appDrawable)
        try {
            // Reads the persist.sys.wlt.test property through reflection on the hidden
            // android.os.SystemProperties.get. Any failure is printed, and value stays as
            // initialized, so the title is the app name alone.
            val properties = Class.forName("android.os.SystemProperties")
            val method = properties.getMethod("get", String::class.java, String::class.java)
            value = method.invoke(properties, "persist.sys.wlt.test", "") as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        headView?.getTitleName()?.text = appname + value
        headView?.getExitButton()?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Receivers are unregistered before finish. onDestroy calls unregisterReceivers
                // again afterwards.
                headView?.unregisterReceivers()
                finish()
                Log.e(tag, "finish")
            }
        })
        return headView?.getExitButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        headView?.unregisterReceivers()
    }

    override fun onResume() {
        super.onResume()
    }
}
