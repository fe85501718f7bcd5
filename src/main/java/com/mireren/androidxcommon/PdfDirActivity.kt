/*
 * Screen that lists the file names in the directory given by the "pdfPath" intent extra, with
 * buttons to go back, create a report, preview and delete. onCreate inflates R.layout.report,
 * looks up every required view by hand into a DetailViews binding, and builds a vlayout
 * RecyclerView whose only sub-adapter is a lazily created TailAdapter over pdfFileNames. The view
 * model's paths LiveData is observed by PdfDirListCallback. refreshPdfList posts the current
 * directory listing on every onResume. Button handling lives in separate listener classes that
 * receive this activity.
 */
package com.mireren.androidxcommon

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.headview.CloseActivityClickListener
import app.headview.DeleteAndRefreshClickListener
import app.headview.LogPathLambda
import app.headview.OpenPdfClickListener
import app.headview.OpenReportClickListener
import app.headview.PdfDirListCallback
import app.headview.PdfListViewModel
import app.common.core.adapter.TailAdapter
import app.ui.views.DetailViews
import app.system.RootShell
import app.common.core.system.ScreenUtils
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import java.io.File
import java.util.LinkedList

class PdfDirActivity : OriginalActivity() {
    companion object {
        /**
         * Passed to LinearLayoutHelper as the spacing between rows.
         */
        const val DIVIDER_HEIGHT = 0
    }

    /**
     * Replaced in onCreate by the "path" and "pdfPath" extras, and null when the extra is absent.
     */
    var filePath: String? = ""
    var pdfPath: String? = ""
    var viewModel: PdfListViewModel? = null

    var appName: String? = ""
    @JvmField val pdfFileNames = mutableListOf<String>()
    val simpleName = javaClass.simpleName
    lateinit var binding: DetailViews
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.report, null, false)
        // 逐个查找布局中的控件，缺少控件时报出其资源名
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val back = view.findViewById<Button>(R.id.back) ?: missingView(R.id.back)
        val create = view.findViewById<Button>(R.id.create) ?: missingView(R.id.create)
        val dete = view.findViewById<Button>(R.id.dete) ?: missingView(R.id.dete)
        val line = view.findViewById<TextView>(R.id.line) ?: missingView(R.id.line)
        val line2 = view.findViewById<TextView>(R.id.line2) ?: missingView(R.id.line2)
        val preview = view.findViewById<Button>(R.id.preview) ?: missingView(R.id.preview)
        val pdfList = view.findViewById<RecyclerView>(R.id.recyclerView) ?: missingView(R.id.recyclerView)
        val toView = view.findViewById<TextView>(R.id.toView) ?: missingView(R.id.toView)
        val toview = view.findViewById<RelativeLayout>(R.id.toview) ?: missingView(R.id.toview)
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        binding = DetailViews(
            view as ConstraintLayout, back, create, dete, line, line2, preview, pdfList, toView, toview
        )
        setContentView(binding.root)
        // Must follow setContentView, because initHeadView sets layout params on binding.toview
        // and builds the HeadView inside it.
        initHeadView(this, R.drawable.ic_subject, R.string.tdr_create_doc, binding.toview)
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        appName = getIntent().getStringExtra("appname");
        pdfPath = getIntent().getStringExtra("pdfPath")
        filePath = getIntent().getStringExtra("path");
        Log.e(simpleName, "pdfpath " + pdfPath)
        // The view model is scoped to this activity, so paths survives configuration changes.
        viewModel = ViewModelProvider(this).get(
            PdfListViewModel::class.java
        )
        RootShell.applyTextSize(
            binding.root,
            RootShell.getTextSizeForScreen(this)
        );
        val manager = VirtualLayoutManager(this)
        binding.recyclerView.setLayoutManager(manager)
        val adapter = DelegateAdapter(manager, false)
        binding.recyclerView.setAdapter(adapter)
        val adapters = LinkedList<DelegateAdapter.Adapter<*>>()
        // This is the first getAdapter call, so the lazy TailAdapter is built here, after the
        // intent extras are read. LogPathLambda gets this activity as its callback.
        getAdapter().setCallback(LogPathLambda(this))
        adapters.add(getAdapter())
        adapter.setAdapters(adapters)

        // The observer is bound to this activity's lifecycle, so posted listings are delivered
        // only while the activity is at least started.
        viewModel?.paths?.run {
            this.observe(this@PdfDirActivity, PdfDirListCallback(this@PdfDirActivity))
        }
        binding.back.setOnClickListener(
            CloseActivityClickListener(this@PdfDirActivity)
        )
        binding.create.setOnClickListener(
            OpenReportClickListener(this@PdfDirActivity)
        )
        binding.preview.setOnClickListener(
            OpenPdfClickListener(this@PdfDirActivity)
        )
        binding.delete.setOnClickListener(
            DeleteAndRefreshClickListener(this@PdfDirActivity)

        )

    }

    /**
     * Called from every onResume. The directory is created if missing, and only when pdfPath is
     * then an existing directory are its names logged and posted to paths. postValue hands the
     * list to the observer on the main thread, and only the latest value is kept if several are
     * posted first.
     */
    fun refreshPdfList() {
        if (!File(pdfPath).exists()) {
            File(pdfPath).mkdirs()
        }
        if (File(pdfPath).exists()) {
            if (File(pdfPath).isDirectory()) {
                Log.e(
                    simpleName,
                    "list " + File(pdfPath).list().toList().toString()
                )
                viewModel?.let {
                    it.paths?.postValue(File(pdfPath).list().toList())
                }
            }
        }
    }


    /**
     * Only logs the result. The list is refreshed by the onResume that follows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e(
            simpleName,
            "onActivityResult   requestCode = [${requestCode}], resultCode = [${resultCode}], data = [${data}]"
        )
        Log.e(simpleName, "123123")
    }

    override fun onResume() {
        super.onResume()
        refreshPdfList()
    }

    /**
     * Built on first access. The defaults are the RootShell text size and 2 columns. When the
     * first screen-size value is at most 800, the text size grows by 2 and the columns become 8:
     * for example, 800 gives 8 columns, while 1024 keeps 2.
     */
    val adapterProvider = kotlin.lazy {
        var textsizeforscreen = RootShell.getTextSizeForScreen(this)
        var cols = 2
        when {
            ScreenUtils.getScreenSize(this)[0] <= 800 -> {
                textsizeforscreen += 2
                cols = 8
            }
        }
        TailAdapter(
            this, LinearLayoutHelper(
                DIVIDER_HEIGHT
            ), fileNames = pdfFileNames,
            textsizeforscreen = textsizeforscreen,
            clickable = true,
            textColor = Color.BLACK,
            selectedTextColor = Color.BLACK,


            cols = cols

        )
    }

    /**
     * Each call returns the single lazily built adapter.
     */
    fun getAdapter(): TailAdapter {
        return adapterProvider.value
    }


}
