/*
 * Runs a multimeter screen. onCreate builds the view, sizes text to the screen width and wires the
 * buttons and a one-adapter list. A background thread then picks the save folder, starts the init
 * stream and registers a screen on/off receiver. When init reports ready through onDeviceReady,
 * readData polls the meter every 20 ms and hands each result to MeasureResultConsumer on the main
 * thread. A read error goes through ErrorConsumer to restartReading, which replaces the stream.
 * Mode buttons flip flags on DmmController, restart reading and repaint the button backgrounds and
 * dial color. onDestroy stops both streams, closes the record writer, recycles the knob bitmaps
 * and unregisters the receiver.
 */
package com.mireren.wanyongbiao

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.blankj.utilcode.util.ToastUtils
import com.mireren.androidxcommon.OriginalActivity
import com.mireren.androidxcommon.broadcastreceivers.ScreenStatusReceiver
import com.mireren.wanyongbiao.views.DialView

import app.dmm.PositionClickAction
import app.dmm.ToggleDataListener
import app.dmm.ClearZeroTask
import app.dmm.FileEntry
import app.dmm.DmmReadTask
import app.dmm.MeasureResultConsumer
import app.dmm.ErrorConsumer
import app.dmm.OpenAction
import app.dmm.CloseAction
import app.dmm.SelectionListener
import app.dmm.ThresholdHistoryList
import app.dmm.DataLogFile
import app.dmm.AddUnitAction
import app.dmm.ListUpdater
import app.dmm.InitObservable
import app.dmm.ThresholdList
import app.dmm.IndexedListener
import app.scan.ui.adapter.ItemAdapter
import app.dmm.databinding.ActivityNewerBinding
import app.device.DmmController
import app.dialog.clearzero.ClearZeroDialog
import app.dialog.clearzero.InputDialogFragment
import app.dmm.dialog.SelectChoiceDialog
import app.system.RootShell
import app.util.checkStoragePath
import app.util.deleteDataFile
import app.util.renameDataFile

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.concurrent.thread

class NewerActivity : OriginalActivity(), View.OnClickListener {

    val logTag: String = NewerActivity::class.java.simpleName

    /**
     * Resolves to this activity itself. currentActivity returns it, and it is the reference handed
     * to the list callbacks, the dialogs' listeners and the screen actions.
     */
    private val mActivity by lazy { this }

    /**
     * Assigned in onCreate before any view is touched; currentBinding returns this same object.
     */
    lateinit var binding: ActivityNewerBinding //用于生成视图

    /**
     * A new dialog is built on each clean-zero click, replacing the previous reference.
     */
    @JvmField
    var clearZeroDialog: ClearZeroDialog?=null

    /**
     * Created on onCreate's background thread. While it is still null, registration and
     * unregistration both fall back to the shared ScreenStatusReceiver.instance, so the two calls
     * act on the same receiver.
     */
    private var screenReceiver: ScreenStatusReceiver? = null

    /**
     * initialize disposes a still-live subscription before making a new one, so only the latest
     * init stream runs.
     */
    var initDisposable: Disposable? = null //初始化 子线程
    private var readDisposable: Disposable? = null //读取数据 子线程


    @JvmField
    var highlightColor: Int = Color.parseColor("#E6E600")
    private var dataCount: Int = 0
    private var rangeCount: Int = 0
    /**
     * Filled in the init block at construction. onClick picks one of these arrays by
     * requestedFunction and shows it in the range dialog.
     */
    lateinit var voltageRanges: Array<String>
    lateinit var currentRanges: Array<String>
    lateinit var resistanceRanges: Array<String>
    lateinit var capacitanceRanges: Array<String>
    lateinit var lowResistanceRanges: Array<String>
    // the ranges of the present function; MeasureResultConsumer sets it (null for none)
    @JvmField
    var activeRanges: Array<String>? = null

    /**
     * onDestroy flushes and closes its writer and then drops the reference.
     */
    @JvmField
    var dataFile: DataLogFile? = null
    /**
     * Toggled by the save button. onDestroy clears it so no more readings are stored.
     */
    @JvmField
    var isSaving: Boolean = false
    private var firstRead: Boolean = true
    private val folderName: String = "DMM"
    /**
     * Gives year-month-day and then hour:minute:second, joined by a dash; timeFormat keeps only
     * the time part.
     */
    @JvmField
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", Locale.getDefault())
    @JvmField
    val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private var valueText = ""
    private var unitText: String = ""
    // the time of the record's first and of its last reading, and the record's present reading time
    @JvmField
    var startTime: String = ""
    @JvmField
    var endTime: String = ""
    @JvmField
    var date: Date? = null
    // the time label shows startTime--endTime while this is set (timeButton)
    @JvmField
    var showTime: Boolean = false
    /**
     * Built in showSaveDialog. The dialog's confirm and cancel callbacks rename or delete the file
     * it names, so a later showSaveDialog call replaces what those callbacks act on.
     */
    private var fileEntry: FileEntry? = null
    /**
     * Default folder for records. onCreate's background thread switches it to external storage
     * plus folderName when checkStoragePath returns false, so code that reads it before that
     * thread has run sees the default.
     */
    @JvmField
    var savePath = Environment.getExternalStorageDirectory().toString() + File.separator + "JOBS" + File.separator + "Report" + File.separator + "DMM";
    @JvmField
    var fileName: String? = null
    @JvmField
    var modeName: String = ""

    /**
     * Created on first use with an AddUnitAction bound to this activity as its callback.
     * resetMeasurement empties its items.
     */
    val thresholdList: ThresholdList<Any> by lazy { ThresholdList<Any>(null, 6, 1).apply { callback = AddUnitAction(mActivity) } }
    /**
     * Created on first use, with a ListUpdater bound to this activity as its callback.
     */
    val historyList: ThresholdHistoryList<Any> by lazy { ThresholdHistoryList<Any>(null, 6, 1).apply { callback = ListUpdater(mActivity) } }
    var itemAdapter: ItemAdapter? = null
    /**
     * The same list object is passed to ItemAdapter in onCreate, so anything added here is what
     * the list view draws.
     */
    val dataList = ArrayList<Any>()

    // false while the screen is off and the meter powered down
    var running: Boolean = true
    // the function and range that init sets, kept over a screen-off
    @JvmField
    var functionIndex: Int = 0
    @JvmField
    var isAutoRange: Boolean = true
    @JvmField
    var rangeIndex: Int = 0

    private var textView: TextView? = null



   companion object {
       const val initialState = 0

       /** The meter is set up (InitObservable): reading starts. */
       @JvmStatic
       fun onDeviceReady(activity: NewerActivity) {
           // The controller is prepared before polling starts, the same order that restartReading
           // keeps. The buttons are repainted with runOnUiThread because the caller may be on the
           // init thread, and views may only be changed on the main thread.
           DmmController.prepare()
           activity.readData(activity)
           activity.runOnUiThread { activity.refreshModeButtons() }
       }

       /** The read stream failed (ErrorConsumer): it starts again. */
       @JvmStatic
       fun onReadError(activity: NewerActivity) {
           // restartReading does its work on a new thread, so this returns at once.
           activity.restartReading()
       }
   }

    // ============ 上下文初始化所有数据 ===============

    init {
        voltageRanges = arrayOf(
                "0~600 mV",
                "0~6.000 V",
                "0~60.00 V",
                "0~600.0 V",
                "0~1000.0 V"
        )
        currentRanges = arrayOf(
                "0~6.000 mA",
                "0~60.00 mA",
                "0~600.0 mA",
                "0~20.00 A"
        )
        resistanceRanges = arrayOf(
                "0~600.0 Ω",
                "0~6.000 KΩ",
                "0~60.00 KΩ",
                "0~600.0 KΩ",
                "0~6.000 MΩ",
                "0~60.00 MΩ"
        )
        capacitanceRanges = arrayOf(
                "0~6.000 nF",
                "0~60.00 nF",
                "0~600.0 nF",
                "0~6.000 uF",
                "0~60.00 uF",
                "0~600.0 uF",
                "0~6.000 mF",
                "0~60.00 mF"
        )
        lowResistanceRanges = arrayOf(
                "0~60.00 mΩ",
                "0~600.0mΩ",
                "0~12.00 Ω"
        )
        // Voltage ranges are the active ones until MeasureResultConsumer sets another array.
        activeRanges = voltageRanges
    }

    // ============ 上下文初始化所有数据 ===============

    // ============ 初始化 子线程 ===============

    fun initialize(mActivity: NewerActivity) {
        Log.e(mActivity.logTag, "Init: ")
        // Only a subscription that is still live is disposed. Errors in the new stream are printed
        // and not rethrown, and each call gets its own new thread.
        if (mActivity.initDisposable != null && mActivity.initDisposable?.isDisposed == false) {
            mActivity.initDisposable?.dispose()
        }
        mActivity.initDisposable = Observable.create(InitObservable(mActivity))
                .subscribeOn(Schedulers.newThread())
                .subscribe({}, { it.printStackTrace() })
    }


    // ============ 初始化 子线程 ===============

    // ============ 获取数据 子线程 ===============

    @Synchronized
    fun readData(mActivity: NewerActivity) {
        Log.e(mActivity.logTag, "readData: ")
        // Any earlier read subscription is disposed first, and calls from several threads take
        // turns, so only one polling stream is ever live, even when restartReading runs twice.
        mActivity.stopReading()
        // The flag is set true here and cleared in onDestroy. The first tick comes after 100 ms
        // and then one every 20 ms, about 50 reads a second. DmmReadTask runs off the main thread,
        // and a thrown error ends the stream and goes to ErrorConsumer.
        DmmController.reading = true
        // 每 20 毫秒读取一次数据，在主线程处理结果
        mActivity.readDisposable = Flowable.interval(100, 20, TimeUnit.MILLISECONDS)
                .map(DmmReadTask(mActivity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MeasureResultConsumer(mActivity), ErrorConsumer(mActivity))
    }


    // ============ 获取数据 子线程 ===============

    // ============ 上下文 事件处理 ===============

    fun refreshModeButtons(){
        // Each button gets one of two drawables: the same id marks a set flag here and in
        // updateSaveButton, and the other marks a clear flag. The dial color is refreshed last so
        // it matches the same flags.
        val dValueButton = currentBinding().dValueButton
        val lockButton = currentBinding().lockButton
        if (DmmController.dValueMode){
            dValueButton.background = ContextCompat.getDrawable(currentActivity(), 2131165308)
        }else{
            dValueButton.background = ContextCompat.getDrawable(currentActivity(), 2131165307)
        }
        if (DmmController.rangeHold){
            lockButton.background = ContextCompat.getDrawable(currentActivity(), 2131165308)
        }else {
            lockButton.background = ContextCompat.getDrawable(currentActivity(), 2131165307)
        }
        updateDialColor()
    }

     fun showRangeDialog(items: Array<String>) {
        // With auto range on, -1 leaves no item pre-checked. With manual voltage range 2, for
        // example, "0~60.00 V" would start checked.
        var checkedItem = -1
        val title = getString(2131690216)
        if (!DmmController.autoRangeOn) {
            checkedItem = DmmController.range
        }
        // An empty array throws before any dialog is built.
        if (items.isEmpty()) {
            throw RuntimeException("Be sure to add at least one choice to the dialog!")
        }
        val dialogFragment = SelectChoiceDialog()
        val bundle = Bundle()
        bundle.putString("CHOICES_TITLE", title)
        bundle.putCharSequenceArray("CHOICES_ARRAY", items)
        bundle.putInt("CHOICES_ITEM", checkedItem)
        dialogFragment.arguments = bundle
        // The user's pick goes to SelectionListener; this method does not change the range itself.
        dialogFragment.listener = SelectionListener(mActivity)
        dialogFragment.show(supportFragmentManager, "choiceDialog")
    }

    override fun onClick(view: View) {
        when (view.id) {
             // Each mode button changes its controller flag, then restarts reading on another
             // thread, and repaints at once. The buttons therefore show the new flag even before
             // the new stream is running.
             R.id.autoButton ->{ DmmController.switchAutoRange()
                 restartReading()
                 refreshModeButtons()
                 Log.e(logTag, "onClick: autoButton");}
             R.id.dValueButton ->{ DmmController.setDValueMode(!DmmController.dValueMode);restartReading();refreshModeButtons();Log.e(logTag, "onClick:dValueButton")}
             R.id.lockButton ->{DmmController.rangeHold = !DmmController.rangeHold;restartReading();refreshModeButtons();Log.e(logTag, "onClick:lockButton")}
             R.id.rangeButton ->{
                 // Functions 0–1 use the voltage list, 2–3 current, 4 resistance, 8 capacitance
                 // with eight entries, and 10 low resistance. Any other function, such as 5, only
                 // shows a toast.
                 when (DmmController.requestedFunction) {  // 在不同的功能下，量程选择dialog 中的选项取自对应的数组
                     0, 1 -> { // Voltage
                         showRangeDialog(voltageRanges)
                     }
                     // Current A 和 mA
                     2, 3 -> { // Current
                         showRangeDialog(currentRanges)
                     }
                     // Resistor
                     4 -> {
                         showRangeDialog(resistanceRanges)
                     }
                     // Capacitance
                     8 -> { // Capacitance
                         showRangeDialog(capacitanceRanges)
                     }
                     10 -> {
                         showRangeDialog(lowResistanceRanges)
                     }
                     else -> ToastUtils.showShort(getString(2131690058)
                     )
                 }
                 Log.e(logTag, "onClick:  rangeButton")
             }
            // Saving changes only the flag and the button's look here; the reading path decides
            // what is written while the flag is set.
            R.id.saveButton -> { isSaving = !isSaving;updateSaveButton();Log.e(logTag, "onClick: save")}
            R.id.txt_clean_zero ->{
                clearZeroDialog = ClearZeroDialog()
                // Clearing runs ClearZeroTask on a new thread when the dialog's action fires, not
                // on the main thread.
                clearZeroDialog?.onClearAction ={ thread(block = ClearZeroTask(this)) }
                clearZeroDialog?.show(supportFragmentManager, "ClearedZeroDialog")
            }
        }
        // Runs after every click, including ones that matched no branch.
        updateDialColor()
    }
    // ============ 上下文 事件处理 ===============

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //标题栏
        val headerView = findViewById<View>(R.id.toview)
        super.initHeadView(this, 2131165351, 2131689598, headerView)
        textView = TextView(this)


        // 根据屏幕宽度选择字体大小
        var density = 20
        val metrics = DisplayMetrics()
        this.currentActivity().windowManager.defaultDisplay.getMetrics(metrics)
        // The screen size is also stored in MainActivity's shared fields for use elsewhere.
        MainActivity.screenWidth = metrics.widthPixels
        MainActivity.screenHeight = metrics.heightPixels
        // Traced: width 720 gives 12, 900 gives 17, 1080 gives 18, 1600 and 2000 keep 20, and 2560
        // gives 12. Widths from 1281 to 2048 keep the starting 20.
        if (MainActivity.screenWidth > 800) {
            if (MainActivity.screenWidth <= 960) {
                density = 17
            }else if (MainActivity.screenWidth <= 1280) {
                density = 18
            }else if (MainActivity.screenWidth > 1920){
                if (MainActivity.screenWidth > 2048) {
                    density = 12
                }
            }
        }else {
            density = 12
        }
        // The chosen number is applied to every text view under the window's root view.
        RootShell.applyTextSize(window.decorView, density)


        //旋钮
        binding.knobView.callback = PositionClickAction(this)
        // The knob's clicks go to PositionClickAction before the gauges are redrawn.
        binding.ecgView.invalidate()
        binding.dialView.invalidate()

        //按钮点击监听
        binding.rangeButton.setOnClickListener(this)
        binding.autoButton.setOnClickListener(this)
        binding.dValueButton.setOnClickListener(this)
        binding.lockButton.setOnClickListener(this)
        binding.saveButton.setOnClickListener(this)
        binding.cleanZeroButton.setOnClickListener(this)
        //按钮点击监听

        //RecyclerView 设置布局器和设置适配器
        val layoutManager = VirtualLayoutManager(this)
        // A single ItemAdapter sits inside the DelegateAdapter. It draws dataList full-width, with
        // each row as tall as its content.
        binding.recyclerViewData.layoutManager = layoutManager
        val delegateAdapter = DelegateAdapter(layoutManager, false)
        binding.recyclerViewData.adapter = delegateAdapter
        val linkedList = LinkedList<DelegateAdapter.Adapter<*>>()
        val layoutHelper = LinearLayoutHelper(0)
        val adapter = ItemAdapter(this, layoutHelper, dataList, VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        itemAdapter = adapter
        linkedList.add(adapter)
        delegateAdapter.setAdapters(linkedList)

        binding.dataButton.setOnClickListener(ToggleDataListener(this))
        // Flips showTime only; the time label picks it up the next time it is drawn.
        binding.timeButton.setOnClickListener { showTime = !showTime }


        // The order matters: savePath is settled first, then init starts, then the receiver is
        // registered. Everything in this block runs off the main thread.
        thread {
            if (checkStoragePath(currentActivity()) == false){
                savePath = Environment.getExternalStorageDirectory().toString() + File.separator + folderName
            }
            initialize(this)
            screenReceiver = ScreenStatusReceiver()
            val openAction = OpenAction(mActivity)
            val closeAction = CloseAction(mActivity)
            // Resolves to the same receiver that onDestroy will unregister.
            val receiver = screenReceiver ?: ScreenStatusReceiver.instance

            val onOpen = IndexedListener(0,openAction)

            val onClose = IndexedListener(1,closeAction)

            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_SCREEN_ON)
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            // The receiver is registered for both screen-on and screen-off. OpenAction and
            // CloseAction run through index 0 and index 1 listeners respectively.
            // A screen destroyed before this point neither registers nor unregisters it.
            synchronized(this) { if (!isDestroyed) registerReceiver(receiver, filter) }
            // The callbacks are attached after registration, to whichever receiver object was
            // registered.
            receiver.onScreenOn = onOpen
            receiver.onScreenOff = onClose
            // Gives the lambda a Unit result instead of the last statement's value.
            Unit
        }

    }

    override fun onDestroy() {

        super.onDestroy()
        // Flags are cleared and both streams disposed before the controller is released and the
        // file is closed, so no new reading arrives at a released meter.
        DmmController.reading = false;
        isSaving = false; //onDestroy() 设置为 false，停止 存储数据
        initDisposable?.dispose()
        stopReading()
        DmmController.release()
        if (dataFile != null) {
            // A failed flush or close is printed, and dataFile is still set to null afterwards.
            try {
                dataFile?.writer?.let {
                    it.flush()
                    it.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            dataFile = null
        }

        // 回收旋钮的图片
        val knob = binding.knobView
        // These bitmaps are recycled because the knob view goes away with the activity; a null
        // bitmap is skipped.
        knob.bottomBmp?.recycle()
        knob.topBmp?.recycle()
        knob.arrowBmp?.recycle()
        knob.arrowBmp_prototype?.recycle()
        knob.blueBmp?.recycle()
        knob.grayBmp?.recycle()

        val receiver = screenReceiver ?: ScreenStatusReceiver.instance
        Log.e("ScreenStatusReceiver", "onDestroy  ")
        // Shares the lock with the registering thread, so the two cannot interleave. An
        // IllegalArgumentException, which Android throws for a receiver that was never registered,
        // is printed and ignored.
        synchronized(this) {
            try {
                unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        // Finishes any activity this one started with request code 101.
        finishActivity(101)
    }

    // ============ 上下文 其他函数 ===============

    //弹出输入保存文件名的对话框
    fun showSaveDialog(dataFileName: String) {


        fileEntry = FileEntry(dataFileName, savePath) //保存路径、文件名字 的 实体类

        val dialog =  InputDialogFragment()
        val bundle = Bundle()
        bundle.putString("REQ_TEXT",dataFileName)
        dialog.arguments = bundle
        dialog.listener = object :InputDialogFragment.InputListener {
            override fun onConfirm(requestedText: String) {
                // An empty name shows a toast and reopens the dialog with the original name.
                // Confirming the unchanged name does nothing and keeps the file as it is.
                if ("" == requestedText) {
                        ToastUtils.showShort( getString(2131689819));
                        showSaveDialog(dataFileName)

                }else if (dataFileName != requestedText) {
                        var text = requestedText
                        // A name with no dot gets ".txt" added: "run1" becomes "run1.txt", while
                        // "run1.csv" is kept as typed.
                        if (requestedText.indexOf(".") == -1) {
                            text = "$requestedText.txt"
                            Log.d("Units", "without EXT$text")
                        }
                        renameDataFile(fileEntry, text, true)
                        Toast.makeText(currentActivity(),savePath + File.separator + text, Toast.LENGTH_SHORT).show()

                }
            }

            override fun onCancel() {
                // Cancelling deletes the record. The toast appears only when deleteDataFile
                // returns true.
                if ( deleteDataFile(fileEntry)) {
                        ToastUtils.showShort(getString(2131689742));
                }
            }

        }
        dialog.show(supportFragmentManager,"saveDialog")
    }

    /**
     * Range hold and delta mode together give BOTH, each one alone gives HOld or DBmd, and neither
     * gives Normal.
     */
    fun updateDialColor(){
        // 根据保持模式和差值模式的组合设置表盘颜色
        val colorType: DialView.dcolor = if (DmmController.rangeHold && DmmController.dValueMode) DialView.dcolor.BOTH
        else if (DmmController.rangeHold) DialView.dcolor.HOld
        else if (DmmController.dValueMode) DialView.dcolor.DBmd
        else DialView.dcolor.Normal

        binding.dialView.setColorType(colorType)
    }


    // ============ 上下文 其他函数 ===============
    private fun updateSaveButton(){
        // Text and background follow isSaving, using the same drawable pair as the mode buttons.
        if (isSaving){
            binding.saveButton.text = getString(2131690336)
            binding.saveButton.background =ContextCompat.getDrawable(currentActivity(), 2131165308)
        } else{
            binding.saveButton.text = getString(2131690329)
            binding.saveButton.background =ContextCompat.getDrawable(currentActivity(), 2131165307)
        }
    }


    fun currentBinding(): ActivityNewerBinding {
        return binding
    }

    fun currentActivity(): NewerActivity {
        return mActivity
    }


    // ============ 控件调用函数 ===============

    fun stopReading() {
        // The reference is kept after disposing, and disposing an already-disposed stream again
        // has no effect.
        this.readDisposable?.dispose()
    }

    fun startReading() {
        readData(this)
    }

    private fun restartReading(){
        // Runs on a new thread so DmmController.prepare and the synchronized readData do not hold
        // up the caller. readData disposes the old stream again itself.
        thread { this.stopReading()
            DmmController.prepare()
            this.readData(this) }
    }


    /** A record file is closed (DmmReadTask): the save dialog asks for its name. */
    fun onRecordSaved(name: String) {
        // Hops to the main thread because the fragment dialog must be shown from there.
        runOnUiThread { showSaveDialog(name) }
    }

    /** The buttons follow the meter's power (running). */
    fun refreshPowerState() {
        runOnUiThread {
            // Only these six buttons follow running; dataButton and timeButton stay enabled.
            for (button in arrayOf(binding.rangeButton, binding.autoButton, binding.dValueButton, binding.lockButton,
                    binding.saveButton, binding.cleanZeroButton)) {
                button.isEnabled = running
            }
        }
    }

    /** The meter is powered again after a screen-off (OpenAction): it is set up anew. */
    fun onPowerOpened() {
        // running is set before the refresh so the buttons come back enabled. initialize leads to
        // onDeviceReady, which starts reading again.
        running = true
        refreshPowerState()
        initialize(this)
    }

    /** A new function starts a new run of stable readings. */
    fun resetMeasurement() {
        // Only thresholdList is emptied; historyList keeps its entries.
        thresholdList.items.clear()
    }

    // ============ 控件调用函数 ===============

}
