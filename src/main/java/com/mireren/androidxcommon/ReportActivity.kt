/*
 * Shows a report preview built from intent extras and works out where the report PDF will be
 * saved. onCreate reads the app name, the target directory and a JSON array of paths. It then
 * stacks a header, the path list and a text tail in one vlayout RecyclerView, in that order. While
 * it builds the tail text it also sets savePath, so savePath only holds a real value after
 * onCreate has run. finishWithResult ends the screen by dismissing any showing dialog, toasting
 * the outcome and returning a result code.
 */
package com.mireren.androidxcommon

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import app.ui.tail.HeaderAdapter
import app.ui.tail.ContentAdapter
import app.ui.tail.TailAdapter
import app.data.HeadData
import com.mireren.androidxcommon.databinding.ActivityReportBinding
import com.mireren.androidxcommon.utils.AppSystem
import app.headview.ShowLoadingClickListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.LinkedList

class ReportActivity : OriginalActivity() {
    val tag2 = this::class.java.simpleName
    var dialog: Dialog? = null
    lateinit var binding: ActivityReportBinding
    private var appName = ""
    var paths = mutableListOf<String>()
    private var pdfPath = ""
    var savePath = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initHeadView(this, R.drawable.ic_subject, R.string.tdr_create_doc, binding.toview)
        binding.reportSave.setOnClickListener(ShowLoadingClickListener(this))
        // Missing extras fall back to a fixed non-null string, so the splits and concatenation
        // below never see null.
        appName = intent.getStringExtra("appname") ?: "123"
        pdfPath = intent.getStringExtra("pdfPath") ?: "123"
        Log.e(tag2, "appname $appName pdfpath $pdfPath")
        // The path extra must hold a JSON array, because asJsonArray throws otherwise; Gson
        // decodes each element to a String, e.g. ["a","b"] adds a then b to paths.
        paths.addAll(AppSystem.let {
            val pathArrayJson = intent.getStringExtra("path")
            return@let ArrayList<String>().apply {
                JsonParser.parseString(pathArrayJson).asJsonArray.forEach {
                    add(Gson().fromJson(it, String::class.java))
                }
            }
        })
        val layoutManager = VirtualLayoutManager(this)
        binding.reportRecyclerView.layoutManager = layoutManager
        val delegateAdapter = DelegateAdapter(layoutManager, false)
        binding.reportRecyclerView.adapter = delegateAdapter
        // The head, paths and tail adapters each get a helper of their own: vlayout gives every
        // helper the item range of one adapter.
        val layoutHelper = LinearLayoutHelper(0)
        val headAdapter = HeaderAdapter(this, layoutHelper, HeadData(appName, null, null, null, null, null, 0x3E), null, 8)
        val pathsAdapter = ContentAdapter(this, LinearLayoutHelper(0), paths, null, 8)
        val tailText = SpanUtils().apply {
            append(getString(R.string.tdr_title_about))
            appendLine(" ")
            append(getString(R.string.tdr_title_version))
            append(" ")
            // Every "Wlt-" in the brand is removed, e.g. Wlt-X1 is shown as X1.
            appendLine(Build.BRAND.replace("Wlt-", ""))
            // Only the part before the first hyphen is shown, e.g. Tool-Report gives Tool; a name
            // without a hyphen is shown whole.
            append(appName.split("-").first())
            append(": ")
            var versionName = ""
            try {
                // If the lookup throws, versionName stays empty and the line shows nothing after
                // the colon.
                versionName = packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            appendLine(versionName)
            append(getString(R.string.tdr_title_time))
            // One timestamp feeds both the file name and the displayed time, so the two always
            // agree.
            val time = System.currentTimeMillis()
            // The file name uses the part after the last hyphen, e.g. directory /sdcard/docs and
            // Tool-Report give /sdcard/docs/Report-<yyyy-MM-dd-HH-mm-ss>.pdf; the hyphenated
            // pattern keeps spaces and colons out of the name.
            savePath =
                pdfPath + File.separator + appName.split("-").last() + "-" + SimpleDateFormat(
                    fileTimeFormat
                ).format(time) + ".pdf"
            appendLine(SimpleDateFormat(dateTimeFormat).format(time))
        }.create().toString()
        val tailAdapter = TailAdapter(this, LinearLayoutHelper(0), tailText, null, 8)
        // The add order sets the on-screen order: header, then paths, then tail.
        adapters.add(headAdapter)
        adapters.add(pathsAdapter)
        adapters.add(tailAdapter)
        delegateAdapter.setAdapters(adapters)
    }

    /**
     * These initializers run at construction, before onCreate, even though they are declared after
     * it.
     */
    private val fileTimeFormat = "yyyy-MM-dd-HH-mm-ss"
    private val dateTimeFormat = "yyyy-MM-dd HH:mm:ss"
    val adapters = LinkedList<DelegateAdapter.Adapter<*>>()
    /**
     * The work is posted to the view's queue so that dismissal, toast and finish run on the main
     * thread. Result 1 reports savePath and any other value reports failure; the caller gets
     * RESULT_OK for 1 and RESULT_CANCELED for any other value.
     */
    fun finishWithResult(result: Int) {
        Log.e(tag2, "finishWithResult   result = [$result]")
        binding.reportRecyclerView.post {
            // If dialog is null here, the null-checked calls skip the dismissal.
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
            ToastUtils.showShort(if (result == 1) getString(R.string.save) + this.savePath else getString(R.string.creation_failed))
            setResult(if (result == 1) RESULT_OK else RESULT_CANCELED)
            this.finish()
        }
    }
}
