/*
 * Runs a digital multimeter screen. A background loop reads 11-byte frames from a serial port and
 * decodes the range, four digits and flag nibbles into fields, then posts message 100 so the
 * main-thread handler formats the reading by function and range. Every formatted reading passes
 * through recordReading, which drives the needle animation and dial labels, a rolling chart point
 * list handed to ChartDrawer tasks and, while saving is on, a buffered log handed to
 * DataFileWriter tasks. Touches, hardware keys and the range popup change function, range, hold
 * and relative mode; each becomes bit changes on DMMFunctionCode, pushed to the meter chip through
 * sendFunctionCode, often as timed low-then-high pulses. onResume powers the chip and resends
 * start-up codes, while onStop and onDestroy power it down, and onDestroy also ends the reader
 * loop.
 */
package com.mireren.wanyongbiao;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.androidxcommon.OriginalActivity;
import com.mireren.androidxcommon.interfaces.JniEnums;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import app.config.system.provider.SystemConfig;
import app.audio.AudioRecorder;
import app.hardware.ChipControl;
import app.hardware.JniLoader;
import app.hardware.SerialDevice;
import app.system.RootShell;
import app.dmm.ChartDrawer;
import app.dmm.DataFileWriter;
import app.dmm.FileEntry;
import app.dmm.GridSurfaceCallback;
import app.dmm.ListPopup;
import app.dmm.ListUpdateCallback;
import app.dmm.LogMessageListener;
import app.dmm.ModeToggleListener;
import app.dmm.RecordToggleListener;
import app.dmm.ScreenEventHandler;
import app.dmm.StringListAdapter;
import app.dmm.ThresholdHistoryList;
import app.dmm.ThresholdList;
import app.dmm.TimedCoordinate;
import app.dmm.TimedLogEntry;
import app.dmm.ToggleVisibilityListener;
import app.scan.ui.adapter.ItemAdapter;
import common.tools.AppUtils;
import kotlin.jvm.functions.Function1;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Also the touch listener for the menu, function, hold, relative and range buttons; onTouch
 * consumes every event it receives.
 */
public class MainActivity extends OriginalActivity implements View.OnTouchListener {
    //切换前的量程下标
    public static int oldPosition;
    public static int storedMode;
    public static int storedIndex;
    public static int screenWidth, screenHeight;

    public TextView maxValue_TV;
    /**
     * Obtained from JniLoader in onCreate, opened by openSerialPort in both onCreate and onResume,
     * and read by readSerialFrame on executor threads.
     */
    public SerialDevice serialDevice;
    public TextView minValue_TV;
    /**
     * Native GPIO wrapper from JniLoader; it switches meter power per brand and carries every
     * function code sent through sendFunctionCode.
     */
    public ChipControl chipControl;
    public ScreenStatusReceiver screenReceiver;
    public TextView main_show_tv;
    /**
     * Shares the rangeData list with mListPop; selectedPosition is the index updateDisplay prints
     * after the range prefix and the target writeRange counts steps towards.
     */
    public StringListAdapter adapter;
    public TextView btn_locking;
    public TextView btn_RelativeMeasurement;
    public TextView btn_RangeUp;
    public TimedCoordinate currentPoint;
    public ListPopup mListPop;
    public TextView DMMFunction_tv;
    public TimedLogEntry currentEntry;
    public TextView hint_tv;
    public TextView state_tv;
    public TextView subStatus_tv;
    public TextView clickBtn;
    public Date recordDate;
    public TextView timeRange_tv;
    /**
     * One list object is held by adapter, mListPop and this field, so refreshRangeList clears and
     * refills it in place rather than replacing it.
     */
    public ArrayList<String> rangeData;
    /**
     * Whole code word sent to the chip. The low 7 bits hold the function entry, with bits 5 to 7
     * (mask 0xE0) also holding ampRange for current. Bit 0x800 marks functions above 3, and bits
     * 0x400, 0x1000 and 0x2000 are pulsed low then high for range steps and relative mode.
     */
    public int DMMFunctionCode;
    public FileEntry fileEntry;
    public ThresholdList thresholdList;
    public ThresholdHistoryList historyList;
    /**
     * Signed four-digit count from the last frame, before any relative offset; only
     * readSerialFrame sets it.
     */
    public int updateValue;
    /**
     * Low nibble of frame byte 0; updateDisplay uses it to pick decimal places and unit for
     * voltage, resistance and capacitance.
     */
    public byte Range;
    public ItemAdapter vlayoutItem;
    /**
     * num1 to num4 hold the thousands, hundreds, tens and units digits of the last frame.
     */
    public byte num1;
    public RecyclerView recyItem;
    public byte num2;
    public TextView helpTV;
    public byte num3;
    public byte num4;
    /**
     * Low nibble of frame byte 6: bit 1 marks an overload and bit 4 a negative reading.
     */
    public byte flagResult;
    /**
     * Low nibble of frame byte 8. Bits 4 and 8 choose the function label for voltage and current,
     * and bit 2 chooses the status text and adds extra pulses in writeRange.
     */
    public byte Result_Signal;
    /**
     * Last formatted number, with any comma turned into a dot so Float.parseFloat accepts output
     * from locales that format with a decimal comma.
     */
    public String resultStr;
    public SpannableString styledMessage;
    /**
     * Counts unheld updateDisplay calls; automatic current ranging acts only when it is a multiple
     * of 3. As a byte it wraps from 127 to -128.
     */
    public byte flick;
    /**
     * Raw count captured when relative mode turns on; updateDisplay subtracts it from updateValue
     * while relative_Button_Flag is set.
     */
    public int relative_Value;
    public ImageView needleView;
    public ImageView kd_iv;
    public Animation needleAnimation;
    public Canvas canvas;
    public SurfaceView surfaceView;
    /**
     * Decided in onStop from the status text; onResume restores the saved range only when it is
     * false.
     */
    public boolean isStandby = true;
    public Context context = this;
    /**
     * True until the first onResume runs its one-time setup; onDestroy sets it back to true.
     */
    public boolean firstIn_Flag = true;
    public final String TAG = getClass().getSimpleName();
    public String mFileName = null;
    /**
     * Keeps the reader loop started in onCreate going; onDestroy clears it.
     */
    public boolean mRunning = true;
    public ArrayList<Button> selDMMFunctionbtnList = new ArrayList<>();
    //底部功能按钮
    public ArrayList<TextView> bottombtnList = new ArrayList<>();
    /**
     * 当前下标0表示首页、1表示菜单
     */
    public int pageIndex = 0;
    /**
     * 检测锁定标志
     */
    public boolean locking_Button_Flag = false;
    /**
     * 检测相对值
     */
    public boolean relative_Button_Flag = false;
    /**
     * 0表示未按、1表示按第一次
     */
    public int HOLDflag = 0;
    /**
     * Selected function 0 to 7, used as the index into selDMMFunctionbtnList, DMMFunctionCodeArr,
     * DMMRangeNumArr and the cases of refreshRangeList.
     */
    public int DMMFunctionNum = 0;
    /**
     * Entries 0x0d and 0x1d differ only in bit 0x10, the same bit onResume toggles when it sends
     * 0x341D and then 0x340D.
     */
    public final byte[] DMMFunctionCodeArr = {0x0d, 0x1d, 0x60, 0x70, 0x0c, 0x08, 0x0e, 0x06};
    /**
     * Range count per function, used by writeRange and the F10 and F11 keys to wrap around; it
     * matches the list sizes built in refreshRangeList for functions 0 to 4 and 7.
     */
    public final byte[] DMMRangeNumArr = {4, 4, 4, 4, 6, 0, 0, 8};
    /**
     * Non-zero enables automatic current ranging in updateDisplay and makes the current functions
     * show the status text. writeRange and relative mode set it to 0, and applyFunctionCode sets
     * it back to 1.
     */
    public int Current_Change_Flag = 1;
    /**
     * Current range 0 to 3, written into bits 5 to 7 of DMMFunctionCode and mirrored into
     * adapter.selectedPosition; 0 is the 10.00A entry and 3 the 6.600mA entry of the current list.
     */
    public int ampRange = 3;
    public AudioRecorder mRecorder = null;
    public List<TextView> voltage_TV_List = new ArrayList<>();
    public List<TextView> scale = new ArrayList<>();
    public float oldAngle = 0f, newAngle = 0f; //旋转开始角和结束角
    public SurfaceHolder surfaceHolder = null;
    public Paint greenPaint = null, redPaint = null;
    public int chartHeight = 0;
    /**
     * pointList keeps at most chartWidth / 2 points, so while chartWidth is 0 every point added is
     * removed again at once.
     */
    public int chartWidth = 0;
    /**
     * True between onResume and onPause; recordReading queues ChartDrawer tasks only while it is
     * set.
     */
    public boolean visible = false;
    /**
     * Chart bound shown as plus and minus in maxValue_TV and minValue_TV; it stays 10 until a
     * reading above 10 raises it through roundUpScale.
     */
    public int scalemax = 10;
    public String oldUnit = null;
    public Integer scalemaxIndex = null; //scalemax 的下标
    public boolean scalemaxIsAbscissa = false;
    public int chartOffset = 0;
    /**
     * Rolling chart data, oldest first; points with a null value mark overloads.
     */
    public final List<TimedCoordinate> pointList = new ArrayList<>();
    /**
     * While true, recordReading appends each reading as a text line to entryList.
     */
    public boolean isSaveData = false;
    /**
     * Wrapped by Collections.synchronizedList, so single add, size and isEmpty calls are atomic;
     * recordReading fills it on the main thread.
     */
    public List<TimedLogEntry> entryList = Collections.synchronizedList(new ArrayList<>());
    public ArrayList<TimedLogEntry> savedEntryList = new ArrayList<>();
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    /**
     * 存储路径
     */
    public String filepath = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator;
    /**
     * 存储文件夹路径
     */
    public String mDirPath = "JOBS" + File.separator + "DMM";
    public String recordFileName = null;
    /**
     * Cached pool that runs the reader loop, the one-frame read in onResume, and the
     * DataFileWriter and ChartDrawer tasks. Once onDestroy shuts it down, recordReading stops
     * queuing leftover entries.
     */
    public ExecutorService executorService = Executors.newCachedThreadPool();
    public List<Object> stringsList = new ArrayList<>();
    /**
     * Chooses the function onResume reapplies after the first resume; values outside 0 to 7 leave
     * function 0, which onResume sets first.
     */
    public int change_flag = 0;
    /**
     * Range index that onResume puts back into adapter.selectedPosition when the meter was not in
     * standby at onStop.
     */
    public int range = 0;
    public int USB_FLAG = 1;
    /**
     * Created on the activity's thread, so updateDisplay and writeRange reached through it run on
     * the main thread. Message 100 follows each decoded frame from readSerialFrame; message 118
     * comes from the runnable in onResume, and mListPop also receives this handler.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        @SuppressLint("ResourceType")
        public void handleMessage(Message msg) {
            System.out.println("=============================");
            int what = msg.what;
            // The reading's colour shows hold and relative mode: green when held, yellow when held
            // in relative mode, red in relative mode alone, and a resource colour otherwise.
            // updateDisplay runs afterwards, so setDangerColor can still override it.
            if (what == 100) {
                if (locking_Button_Flag) {
                    main_show_tv.setTextColor(Color.GREEN);
                    if (relative_Button_Flag) {
                        main_show_tv.setTextColor(Color.YELLOW);
                    }
                } else {
                    main_show_tv.setTextColor(getResources().getColor(2131165353));
                    if (relative_Button_Flag) {
                        main_show_tv.setTextColor(Color.RED);
                    }
                }
                updateDisplay();
            } else if (what == 118) {
                resetRelativeValue();
                writeRange(mListPop.selectedIndex);
            }
        }
    };
    /**
     * Colour state last applied by setDangerColor, which repaints the scale texts and images only
     * when this changes.
     */
    public boolean dangerFlag = false;

    /**
     * Rebuilds the range labels for DMMFunctionNum in list order; a label's position is the index
     * writeRange steps to and updateDisplay prints. The current list runs from 10.00A at 0 to
     * 6.600mA at 3, matching ampRange.
     */
    public void refreshRangeList() {
        ArrayList<String> rangeArr = new ArrayList<>();
        switch (DMMFunctionNum) {
            case 0://电压
            case 1:
                rangeArr.add("0~6.600 V");
                rangeArr.add("0~66.00 V");
                rangeArr.add("0~660.0 V");
                rangeArr.add("0~660.0mV");
                break;
            case 2://电流
            case 3:
                rangeArr.add("0~10.00A");
                rangeArr.add("0~660.0mA");
                rangeArr.add("0~66.00mA");
                rangeArr.add("0~6.600mA");
                break;
            case 4://电阻
                rangeArr.add("0~660.0 Ω");
                rangeArr.add("0~6.600KΩ");
                rangeArr.add("0~66.00KΩ");
                rangeArr.add("0~660.0KΩ");
                rangeArr.add("0~6.600MΩ");
                rangeArr.add("0~66.00MΩ");
                break;
            case 5:
                rangeArr.add("0~660.0 Ω");
                break;
            case 6:
                rangeArr.add("0~6.600 V");
                break;
            case 7://电容
                rangeArr.add("0~6.600nF");
                rangeArr.add("0~66.00nF");
                rangeArr.add("0~660.0nF");
                rangeArr.add("0~6.600uF");
                rangeArr.add("0~66.00uF");
                rangeArr.add("0~660.0uF");
                rangeArr.add("0~6.600mF");
                rangeArr.add("0~66.00mF");
                break;
            default:
                break;
        }
        // Cleared and refilled in place because adapter and mListPop hold this same list object.
        rangeData.clear();
        for (int i = 0; i < rangeArr.size(); i++) {
            rangeData.add(rangeArr.get(i));
        }
        adapter.notifyDataSetChanged();   // 更新数据
    }

    public void openSerialPort() {
        String nodePath;
        try {
            // SystemProperties is reached by reflection because it is a hidden platform class; if
            // the lookup or call fails, the node path falls back to the same default the property
            // call uses.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            nodePath = (String) systemPropertiesClass.getMethod("get", String.class, String.class)
                    .invoke(systemPropertiesClass, "wlt.tool.dmm.uart", "/dev/ttyS2");
        } catch (Exception e) {
            e.printStackTrace();
            nodePath = "/dev/ttyS2";
        }
        // Mode is 1 on brands matching the same check as the root command in onCreate and 2
        // otherwise; it goes to SerialDevice.open with two fixed nodes, the property path and
        // 19200 baud.
        int mode = Build.BRAND.contains("A12") ? 1 : 2;
        serialDevice.open("/dev/ttyS4", "/dev/ttyS2", nodePath, 19200, mode);
    }

    /**
     * Sets up layout, storage paths, native devices, views, the range popup, the chart surface and
     * the reader thread. The reader starts here, but the meter is powered and given its function
     * code only in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int sdkInt = Build.VERSION.SDK_INT;
        super.onCreate(savedInstanceState);
        // Layout choice depends on SDK level and brand; every later findViewById here expects its
        // id in whichever layout was loaded.
        if (sdkInt > 24 && (Build.BRAND.contains("X8") || Build.BRAND.contains("X10"))) {
            setContentView(2131427387);
            Log.e(TAG, "onCreate: new");
        } else if (Build.BRAND.contains("Wlt-KM") || Build.BRAND.contains("Wlt-KX")) {
            setContentView(2131427386);
            Log.e(TAG, "onCreate:Wlt-KM ????????????? ");
        } else {
            setContentView(2131427385);
            Log.e(TAG, "onCreate:normal ");
        }
        if (Build.BRAND.contains("A12")) {
            // On one brand a root shell makes a serial node readable and writable by all; both
            // result callbacks ignore what they receive.
            RootShell.INSTANCE.execRootCmd("chmod 0666 /dev/ttyS1", new Function1() {
                @Override
                public Object invoke(Object output) {
                    return null;
                }
            }, new Function1() {
                @Override
                public Object invoke(Object success) {
                    return null;
                }
            });
        }

        // SystemConfig keeps a shared static instance, created here on first use.
        if (SystemConfig.instance == null) {
            SystemConfig.instance = new SystemConfig();
        }
        ContentResolver contentResolver = getContentResolver();
        int sdCardOption;
        try {
            // The SD card choice arrives as the MIME type string of a content URI and is parsed as
            // an integer. A null type, a non-number, or any value other than 0 or 1 all end up as
            // 0.
            sdCardOption = Integer.parseInt(contentResolver.getType(Uri.parse("content://com.czm.system.config.ip/SDCARD_OPTION")));
            if (sdCardOption != 0 && sdCardOption != 1) {
                sdCardOption = 0;
            }
        } catch (Exception ex) {
            sdCardOption = 0;
        }

        Log.e(TAG, "onCreate:style " + sdCardOption);
        // Option 1 moves filepath to removable storage: a fixed mount on SDK above 24, otherwise a
        // mount point found below.
        if (sdCardOption == 1) {
            if (sdkInt > 24) {
                filepath = "/mnt/external_sd/";
            } else {
                // results starts with primary storage when it is mounted and writable, so an empty
                // search below keeps it.
                List<String> results = new ArrayList<String>();
                String sdcardState = Environment.getExternalStorageState();
                File externalFile = Environment.getExternalStorageDirectory();
                if (sdcardState.equals(Environment.MEDIA_MOUNTED) && externalFile.exists()
                        && externalFile.isDirectory() && externalFile.canWrite()) {
                    results.add(externalFile.getAbsolutePath());
                }

                //通过 mount 命令的输出查找可写的外置存储挂载点
                try {
                    // Lists the system's mounts to find writable removable storage.
                    Process mount = Runtime.getRuntime().exec("mount");
                    InputStream inputStream = mount.getInputStream();
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        Log.e("CommonUtils", "getExtSDCardPathList: " + line);
                        // Only lines naming fat, fuse or storage are considered, and lines
                        // containing any skip word are dropped. The mount point is the second
                        // space-separated field: a vfat line whose second field is /mnt/sdcard2 is
                        // kept if that folder exists, is writable and is not the primary storage
                        // path.
                        if (line.contains("fat") || line.contains("fuse") || line.contains("storage")) {
                            if (line.contains("secure")) {
                                continue;
                            }
                            if (line.contains("asec")) {
                                continue;
                            }
                            if (line.contains("firmware")) {
                                continue;
                            }
                            if (line.contains("shell")) {
                                continue;
                            }
                            if (line.contains("obb")) {
                                continue;
                            }
                            if (line.contains("legacy")) {
                                continue;
                            }
                            if (line.contains("data")) {
                                continue;
                            }
                            String[] arr = line.split(" ");

                            if (1 < arr.length) {
                                String temp = arr[1];
                                if (temp.contains("/") && !temp.contains("data") && !temp.contains("Data")) {
                                    File f = new File(temp);
                                    if (f.exists() && f.isDirectory() && f.canWrite() && (!temp.equals(externalFile.getAbsolutePath()))) {
                                        results.add(temp);
                                    }
                                }
                            }
                        }
                    }
                    bufferedReader.close();
                    mount.destroy();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The last entry wins, so any mount point found overrides the primary storage
                // added first; with none found, filepath stays on primary storage.
                if (!results.isEmpty()) {
                    filepath = results.get(results.size() - 1) + File.separator;
                }
            }
        }
        // The data folder under filepath depends on whether AppUtils finds the JOBS folder.
        if (AppUtils.hasJobsDir(this)) {
            mDirPath = "JOBS" + File.separator + "Report" + File.separator + "DMM";
        } else {
            mDirPath = "DMM";
        }
        Log.e(TAG, "onCreate: " + filepath + mDirPath);
        // JniLoader hands out native wrappers by enum; each cast throws ClassCastException if the
        // loader returns another type.
        serialDevice = (SerialDevice) JniLoader.Companion.getInstance(JniEnums.File);
        chipControl = (ChipControl) JniLoader.Companion.getInstance(JniEnums.Gpio);

        //open serial and set address function code
        openSerialPort();

        String brand = Build.BRAND;
        // Per brand: one family starts an AudioRecorder, while others switch chip function 36 on,
        // which onDestroy and power_5364_Close switch off again.
        if (brand.startsWith("Wlt-K2")) {
            //audio record path
            mFileName = Environment.getExternalStorageDirectory().getAbsolutePath();
            mFileName = mFileName + "/audiorecordtest.3gp";

            //noise measurement
            mRecorder = new AudioRecorder();
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }
            try {
                mRecorder.startRecording(true);
            } catch (Exception el) {
                el.printStackTrace();
            }
        } else if (brand.startsWith("Wlt-K3") || brand.startsWith("Wlt-KM") || brand.contains("Wlt-KX")) {
            chipControl.setFunValue(36, 1);
        }
        // Chip function 27 is switched on for one brand here and off again in onDestroy.
        if (Build.BRAND.contains("A12")) {
            chipControl.setFunValue(27, 1);
        }

        //init head view
        initHeadView(this, 2131165351, 2131689598, findViewById(2131231202));
        ConstraintLayout mainLayout = (ConstraintLayout) findViewById(2131230857);
        timeRange_tv = (TextView) findViewById(2131231230);
        clickBtn = (TextView) findViewById(2131231095);
        clickBtn.setOnClickListener(new RecordToggleListener(this));

        // Looks up the five dial labels dialRange2, dialRange4, up to dialRange10 by name;
        // recordReading relabels them in this order.
        for (int j = 1; j <= 5; j++) {
            scale.add((TextView) findViewById(getResources().getIdentifier("dialRange" + j * 2, "id", context.getPackageName())));
        }

        maxValue_TV = (TextView) findViewById(2131231070);
        minValue_TV = (TextView) findViewById(2131231041);
        TextView titleTV = (TextView) findViewById(2131231008);
        surfaceView = (SurfaceView) findViewById(2131231231);
        needleView = (ImageView) findViewById(2131230932);
        kd_iv = (ImageView) findViewById(2131230845);
        // Text views recoloured together by setDangerColor when the voltage danger state changes.
        voltage_TV_List.add((TextView) findViewById(2131230888));
        voltage_TV_List.add((TextView) findViewById(2131230890));
        voltage_TV_List.add((TextView) findViewById(2131230891));
        voltage_TV_List.add((TextView) findViewById(2131230892));
        voltage_TV_List.add((TextView) findViewById(2131230893));
        voltage_TV_List.add((TextView) findViewById(2131230889));

        recyItem = (RecyclerView) findViewById(2131230872);
        helpTV = (TextView) findViewById(2131231123);
        // For one build user the help label is hidden, though it still gets its click listener.
        if (Build.USER.equals("dahua")) {
            helpTV.setVisibility(View.INVISIBLE);
        }
        helpTV.setOnClickListener(new ToggleVisibilityListener(this));
        main_show_tv = (TextView) findViewById(2131231225);
        DMMFunction_tv = (TextView) findViewById(2131231156);
        hint_tv = (TextView) findViewById(2131230865);
        state_tv = (TextView) findViewById(2131230813);
        subStatus_tv = (TextView) findViewById(2131231078);
        bottombtnList.add((TextView) findViewById(2131231003));  // 首页
        bottombtnList.add((TextView) findViewById(2131230869));
        selDMMFunctionbtnList.add((Button) findViewById(2131230741));
        selDMMFunctionbtnList.add((Button) findViewById(2131230734));
        selDMMFunctionbtnList.add((Button) findViewById(2131230735));
        selDMMFunctionbtnList.add((Button) findViewById(2131230736));
        selDMMFunctionbtnList.add((Button) findViewById(2131230737));
        selDMMFunctionbtnList.add((Button) findViewById(2131230738));
        selDMMFunctionbtnList.add((Button) findViewById(2131230739));
        selDMMFunctionbtnList.add((Button) findViewById(2131230740));
        // Index 0 toggles mode through ModeToggleListener on click; the other bottom buttons go
        // through onTouch like the function buttons.
        for (int i = 0; i < bottombtnList.size(); i++) {
            if (i != 0)
                bottombtnList.get(i).setOnTouchListener(this);
        }
        bottombtnList.get(0).setOnClickListener(new ModeToggleListener(this));
        for (int i = 0; i < selDMMFunctionbtnList.size(); i++) {
            selDMMFunctionbtnList.get(i).setOnTouchListener(this);
        }
        btn_locking = (TextView) findViewById(2131231002);
        btn_locking.setOnTouchListener(this);
        btn_RelativeMeasurement = (TextView) findViewById(2131230871);
        btn_RelativeMeasurement.setOnTouchListener(this);
        btn_RangeUp = (TextView) findViewById(2131231079);
        btn_RangeUp.setOnTouchListener(this);
        // Seeds the four voltage labels that refreshRangeList builds for function 0, so the popup
        // has content before the first refresh.
        rangeData = new ArrayList<>();
        adapter = new StringListAdapter(this, rangeData);
        rangeData.add("0~6.600 V");
        rangeData.add("0~66.00 V");
        rangeData.add("0~660.0 V");
        rangeData.add("0~660.0mV");
        // The popup shares rangeData, adapter and handler with this activity and reports a chosen
        // range as message 118.
        mListPop = new ListPopup(this, rangeData, handler, adapter);
        mListPop.anchorView = btn_RangeUp;

        // Keeping the surface on top with a translucent format lets the chart draw over the dial
        // while its empty areas show the views beneath.
        surfaceView.setZOrderOnTop(true);

        surfaceHolder = surfaceView.getHolder();
        //设置透明
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        //初始化网格画笔
        greenPaint = new Paint();
        greenPaint.setColor(Color.GREEN);
        greenPaint.setStrokeWidth(3.0f);
        //初始化波形画笔
        redPaint = new Paint();
        redPaint.setColor(Color.argb(0x88, 0xff, 0, 0));
        redPaint.setStrokeWidth(1.0f);

        surfaceHolder.addCallback(new GridSurfaceCallback(this));

        // thresholdList receives each non-overload reading from recordReading; both lists report
        // through listeners that receive this activity.
        thresholdList = new ThresholdList<>();
        thresholdList.callback = new LogMessageListener(this);
        historyList = new ThresholdHistoryList<>();
        historyList.callback = new ListUpdateCallback(this);

        // A VirtualLayoutManager with one linear-layout ItemAdapter over stringsList fills
        // recyItem.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyItem.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyItem.setAdapter(delegateAdapter);

        final LinkedList<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        LinearLayoutHelper layoutHelper = new LinearLayoutHelper(0);
        vlayoutItem = new ItemAdapter(this, layoutHelper, stringsList, new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        adapters.add(vlayoutItem);

        //设置适配器
        delegateAdapter.setAdapters(adapters);
        Log.d("filepath", "onCreate: " + filepath);
        // Reader loop: readSerialFrame waits inside its own polling until a whole frame arrives,
        // so this thread loops once per frame. A NullPointerException is printed and the loop
        // continues until onDestroy clears mRunning.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                System.out.println("threadFlag:" + mRunning);
                while (mRunning) {
                    try {
                        readSerialFrame();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Highlights function 0 and points both the saved and the shown range index at 0 before
        // the first onResume.
        updateFunctionButtons();
        Log.d("brand", Build.BRAND);
        oldPosition = 0;
        adapter.selectedPosition = 0;
        // Screen on and off broadcasts go to ScreenEventHandler; onDestroy unregisters the
        // receiver.
        screenReceiver = new ScreenStatusReceiver();
        screenReceiver.listener = new ScreenEventHandler(this);
        // 设置接收广播的类型
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);
    }

    /**
     * Tear-down runs in order: broadcasts and the chart surface are released, chip functions are
     * switched off by brand, the reader loop flag is cleared, power is cut, then the serial device
     * is destroyed and recording is flagged to stop.
     */
    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        surfaceHolder.getSurface().release();
        String brand = Build.BRAND;
        if (brand.startsWith("Wlt-K3") || brand.startsWith("Wlt-KM") || brand.contains("Wlt-KX")) {
            chipControl.setFunValue(36, 0);
        }
        if (brand.contains("A12")) {
            chipControl.setFunValue(27, 0);
            chipControl.setFunValue(36, 0);
        }
        Log.d(TAG, "onDestroy: ");
        mRunning = false;
        //关闭电源管脚
        power_5364_Close();
        isSaveData = false;
        firstIn_Flag = true;
        serialDevice.destroy();
        AudioRecorder recorder = mRecorder;
        if (recorder != null && recorder.recording) {
            Log.d(AudioRecorder.TAG, "stop recording");
            recorder.recording = false;
        }
        // shutdown refuses new tasks and shutdownNow interrupts running ones; recordReading checks
        // isShutdown before queuing leftover log entries.
        executorService.shutdown();
        executorService.shutdownNow();
        finishActivity(101);
        super.onDestroy();
    }

    /**
     * Runs on every return to the foreground, on the main thread including its 50 ms sleeps. It
     * reopens the serial port, powers the meter by brand, then resets the chip by sending function
     * 1's code and then function 0's. After the first resume it reapplies the function chosen by
     * change_flag and, if the meter was running at onStop, restores the saved range.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: " + isStandby);
        openSerialPort();
        visible = true;
        // mRecorder exists only for the brand family onCreate created it for, and the same prefix
        // check guards this access.
        if (Build.BRAND.startsWith("Wlt-K2") && !mRecorder.recording) {
            Log.d(TAG, "onResume: Recording");
            mRecorder = new AudioRecorder();
            try {
                mRecorder.startRecording(true);
            } catch (Exception el) {
                el.printStackTrace();
            }
        }

        Log.e(TAG, "initDMM: ");
        String brand = Build.BRAND;
        // Power-on by brand: function 16 with open and close around it for one family, function 19
        // for another; power_5364_Close mirrors both.
        if (!brand.startsWith("Wlt-K2") && !brand.startsWith("Wlt-K3") && !brand.startsWith("Wlt-KM") && !brand.contains("Wlt-KX")) {
            if (brand.startsWith("Wlt-A6")) {
                chipControl.open();
                chipControl.setFunValue(16, 1);
                chipControl.close();
            }
        } else {
            chipControl.setFunValue(19, 1);
        }

        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Assigning whole code words drops any range or pulse bits left from the last session;
        // 0x341D and 0x340D differ only in bit 0x10.
        DMMFunctionCode = 0x341D;
        sendFunctionCode(0x341D);
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Digits are cleared and the function forced to 0, so the applyFunctionCode below sends
        // function 0's code before change_flag is consulted.
        num4 = 0;
        num3 = 0;
        num2 = 0;
        num1 = 0;
        DMMFunctionNum = 0;
        DMMFunctionCode = 0x340D;
        sendFunctionCode(0x340D);
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Later resumes only; the first resume is handled by the block after this one, which also
        // clears firstIn_Flag.
        if (!firstIn_Flag) {
            Log.e(TAG, "onResume: CurrentChangeFlag" + Current_Change_Flag);
            applyFunctionCode();
            relative_Value = 0;
            updateFunctionButtons();
            //刷新range值列表
            refreshRangeList();
            //显示
            updateDisplay();
            Log.e(TAG, "onResume: CurrentChangeFlag" + Current_Change_Flag);
            int flag = change_flag;
            Log.e(TAG, "change " + flag);

            // Each case repeats the function-button logic in onTouch: moving to a different
            // function resets the range index to 3 for current and to 0 otherwise.
            switch (flag) {
                case 0:
                    if (DMMFunctionNum != 0) {
                        oldPosition = 0;
                        adapter.selectedPosition = 0;
                    }
                    Current_Change_Flag = 1;
                    DMMFunctionNum = 0;
                    break;
                case 1:
                    if (DMMFunctionNum != 1) {
                        oldPosition = 0;
                        adapter.selectedPosition = 0;
                    }
                    Current_Change_Flag = 1;
                    DMMFunctionNum = 1;
                    break;
                case 2:
                    if (DMMFunctionNum != 2) {
                        oldPosition = 3;
                        adapter.selectedPosition = 3;
                    }
                    Current_Change_Flag = 1;
                    DMMFunctionNum = 2;
                    break;
                case 3:
                    if (DMMFunctionNum != 3) {
                        oldPosition = 3;
                        adapter.selectedPosition = 3;
                    }
                    Current_Change_Flag = 1;
                    DMMFunctionNum = 3;
                    break;
                case 4:
                    if (DMMFunctionNum != 4) {
                        oldPosition = 0;
                        adapter.selectedPosition = 0;
                    }
                    Current_Change_Flag = 1;
                    DMMFunctionNum = 4;
                    break;
                case 5:
                    if (DMMFunctionNum != 5) {
                        oldPosition = 0;
                        adapter.selectedPosition = 0;
                    }
                    Current_Change_Flag = 1;
                    DMMFunctionNum = 5;
                    break;
                case 6:
                    if (DMMFunctionNum != 6) {
                        oldPosition = 0;
                        adapter.selectedPosition = 0;
                    }
                    Current_Change_Flag = 1;
                    DMMFunctionNum = 6;
                    break;
                case 7:
                    if (DMMFunctionNum != 7) {
                        oldPosition = 0;
                        adapter.selectedPosition = 0;
                    }
                    Current_Change_Flag = 1;
                    DMMFunctionNum = 7;
                    break;
                default:
                    break;
            }
            if (flag >= 0 && flag <= 7) {
                pageIndex = 0;
                resetRelativeValue();
                //DMM功能切换
                applyFunctionCode();
                relative_Value = 0;
            }
            updateFunctionButtons();
            //刷新range值列表
            refreshRangeList();
            //显示
            updateDisplay();
            // With the meter running at onStop, the saved range is selected, one fresh frame is
            // read on the executor so Result_Signal is current, and message 118 then runs
            // writeRange on the main thread.
            if (!isStandby) {
                adapter.selectedPosition = range;
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            readSerialFrame();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        handler.sendEmptyMessage(118);
                    }
                });

            } else {
                adapter.selectedPosition = 0;
            }
        }

        // First resume: selects function 0 at range index 0 and clears hold, relative and chart
        // state.
        if (firstIn_Flag) {
            Log.d(TAG, "onResume: +true");
            firstIn_Flag = false;
            if (DMMFunctionNum != 0) {
                oldPosition = 0;
                adapter.selectedPosition = 0;
            }
            Current_Change_Flag = 1;
            DMMFunctionNum = 0;
            pageIndex = 0;
            resetRelativeValue();
            applyFunctionCode();
            relative_Value = 0;
            updateFunctionButtons();
            //刷新range值列表
            refreshRangeList();
            //显示
            updateDisplay();
        }
    }

    /**
     * isStandby records whether the status line shows the string updateDisplay sets when
     * Result_Signal bit 2 is on, or, for current, when automatic ranging is on.
     */
    @Override
    public void onStop() {
        if (state_tv.getText().toString().equals(getResources().getString(2131689636))) {
            isStandby = true;
        } else {
            isStandby = false;
        }
        // Only the recording flag is cleared; onResume creates a new AudioRecorder when it finds
        // the flag false.
        if (Build.BRAND.startsWith("Wlt-K2")) {
            AudioRecorder recorder = mRecorder;
            if (recorder.recording) {
                Log.d(AudioRecorder.TAG, "stop recording");
                recorder.recording = false;
            }
        }
        //关闭电源管脚
        power_5364_Close();

        Log.d(TAG, "onStop: ");
        super.onStop();
    }

    /**
     * Consumes every touch, acting only on release.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        // Actions, and the range list and display refresh after them, run on ACTION_UP only, so a
        // gesture records one reading. Returning true consumes the gesture.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            System.out.println("触发事件！！");
            int id = v.getId();
            //为 true 时表示切换了测量功能
            boolean functionSelected = true;
            // A function button selects its function; moving to a different function resets the
            // range index to 3 (6.600mA) for current and to 0 otherwise. Pressing the current
            // function again keeps the range index but still resends the function code below.
            switch (id) {
                case 2131230734:
                    if (DMMFunctionNum != 1) {
                        oldPosition = 0;
                        adapter.selectedPosition = 0;
                    }
                    Current_Change_Flag = 1;
                    DMMFunctionNum = 1;
                    break;
                case 2131230735:
                    if (DMMFunctionNum != 2) {
                        oldPosition = 3;
                        adapter.selectedPosition = 3;
                    }
                    Current_Change_Flag = 1;
                    DMMFunctionNum = 2;
                    break;
                case 2131230736:
                    if (DMMFunctionNum != 3) {
                        oldPosition = 3;
                        adapter.selectedPosition = 3;
                    }
                    Current_Change_Flag = 1;
                    DMMFunctionNum = 3;
                    break;
                case 2131230737:
                    if (DMMFunctionNum != 4) {
                        oldPosition = 0;
                        adapter.selectedPosition = 0;
                    }
                    Current_Change_Flag = 1;
                    DMMFunctionNum = 4;
                    break;
                case 2131230738:
                    if (DMMFunctionNum != 5) {
                        oldPosition = 0;
                        adapter.selectedPosition = 0;
                    }
                    Current_Change_Flag = 1;
                    DMMFunctionNum = 5;
                    break;
                case 2131230739:
                    if (DMMFunctionNum != 6) {
                        oldPosition = 0;
                        adapter.selectedPosition = 0;
                    }
                    Current_Change_Flag = 1;
                    DMMFunctionNum = 6;
                    break;
                case 2131230740:
                    if (DMMFunctionNum != 7) {
                        oldPosition = 0;
                        adapter.selectedPosition = 0;
                    }
                    Current_Change_Flag = 1;
                    DMMFunctionNum = 7;
                    break;
                case 2131230741:
                    Log.e(TAG, "onTouch: 波长第一个按钮u");
                    if (DMMFunctionNum != 0) {
                        oldPosition = 0;
                        adapter.selectedPosition = 0;
                    }
                    Current_Change_Flag = 1;
                    DMMFunctionNum = 0;
                    break;
                //菜单
                case 2131230869:
                    // The menu button only sets pageIndex to 1, which stops the volume keys from
                    // changing function.
                    functionSelected = false;
                    pageIndex = 1;
                    break;
                //相对
                case 2131230871:
                    functionSelected = false;
                    // Relative mode toggles only while not held (HOLDflag 1). Turning it on stores
                    // the current raw count as the offset, and setRelativeMeasurement then pulses
                    // the chip's relative bit and pauses current auto-ranging.
                    if (HOLDflag != 1) {
                        if (!relative_Button_Flag && HOLDflag != 1) {
                            relative_Button_Flag = true;
                            btn_RelativeMeasurement.setTextColor(Color.rgb(93, 213, 90));    //--按下颜色
                            relative_Value = updateValue;
                        } else {
                            relative_Button_Flag = false;
                            btn_RelativeMeasurement.setTextColor(Color.WHITE);
                            relative_Value = 0;
                        }
                        setRelativeMeasurement();
                    }
                    break;
                //锁定
                case 2131231002:
                    functionSelected = false;
                    // Holding makes updateDisplay skip all updates while locking_Button_Flag is
                    // set; HOLDflag 1 also blocks relative changes until hold is released.
                    if (locking_Button_Flag) {
                        locking_Button_Flag = false;
                        HOLDflag = 0;
                        btn_locking.setTextColor(Color.WHITE);
                    } else {
                        locking_Button_Flag = true;
                        btn_locking.setTextColor(Color.rgb(93, 213, 90));    //--按下颜色
                        if (HOLDflag == 0) {
                            HOLDflag = 1;
                        }
                    }
                    break;
                // Toggles the range popup; the y offset of minus the popup height minus the anchor
                // height places it above the range button instead of below it.
                case 2131231079:
                    functionSelected = false;
                    if ((this.mListPop != null) && (this.mListPop.popupWindow.isShowing())) {
                        if (this.mListPop.popupWindow.isShowing()) {
                            this.mListPop.popupWindow.dismiss();
                        }
                    } else if (!this.mListPop.popupWindow.isShowing()) {
                        this.mListPop.popupWindow.showAsDropDown(this.mListPop.anchorView, 0, -this.mListPop.popupHeight - this.mListPop.anchorView.getMeasuredHeight(), 0);
                    }
                    break;
                default:
                    functionSelected = false;
                    break;
            }
            // Only function changes reset hold, relative and chart state and resend the code;
            // every release refreshes the buttons, range labels and display.
            if (functionSelected) {
                pageIndex = 0;
                resetRelativeValue();
                applyFunctionCode();
                relative_Value = 0;
            }
            updateFunctionButtons();
            System.out.println("准备进入加载量程和小谢计算部分。");
            refreshRangeList();
            updateDisplay();
        }
        return true;
    }

    /**
     * Builds the reading from the fields readSerialFrame last decoded and changes nothing while
     * held. It sets the function label, then the status and range lines, then either the overload
     * text or a number scaled by function and Range; each reading branch ends in recordReading.
     * For current it also moves ampRange automatically.
     */
    @SuppressLint("SetTextI18n")
    public void updateDisplay() {
        System.out.println("小谢计算部分！！");
        if (!locking_Button_Flag) {
            System.out.println("进入！locking_Button_Flag");
            flick++;
            byte signal = Result_Signal;
            // Bits 4 and 8 only label voltage (functions 0 and 1) and current (2 and 3); for other
            // functions with these bits set the label keeps its previous text.
            if ((signal & 0xc) > 0) {
                if (DMMFunctionNum < 2) {
                    if ((signal & 8) > 0) {
                        DMMFunction_tv.setText(getResources().getString(2131690475));
                    } else {
                        DMMFunction_tv.setText(getResources().getString(2131689572));
                    }
                } else if (DMMFunctionNum < 4) {
                    if ((signal & 8) > 0) {
                        DMMFunction_tv.setText(getResources().getString(2131689736));
                    } else {
                        DMMFunction_tv.setText(getResources().getString(2131689571));
                    }
                }
            } else {
                DMMFunction_tv.setText("    ");
            }
            System.out.println("电流显示空！！！！！！！！");
            // Non-current functions take the status from Result_Signal bit 2; current functions
            // take it from Current_Change_Flag and show the range line only while automatic
            // ranging is off and relative mode is off.
            if (DMMFunctionNum != 2 && DMMFunctionNum != 3) {
                if ((Result_Signal & 2) > 0) {
                    state_tv.setText(getResources().getString(2131689636));
                    subStatus_tv.setText(" ");
                } else {
                    if (DMMFunctionNum != 5 && DMMFunctionNum != 6) {
                        state_tv.setText(getResources().getString(2131689978));
                    } else {
                        state_tv.setText(" ");
                    }
                    if (relative_Button_Flag) {   //是否按过相对按钮
                        subStatus_tv.setText(" ");
                    } else if (DMMFunctionNum == 5 || DMMFunctionNum == 6) {
                        subStatus_tv.setText(" ");
                    } else {
                        // adapter.selectedPosition must be a valid index into rangeData here;
                        // functions 5 and 6, whose lists hold one entry, skip this lookup.
                        subStatus_tv.setText(getResources().getString(2131690214) + rangeData.get(adapter.selectedPosition));
                    }
                }
            } else if (Current_Change_Flag != 0) {
                state_tv.setText(getResources().getString(2131689636));
                subStatus_tv.setText(" ");
            } else {
                state_tv.setText(getResources().getString(2131689978));
                if (relative_Button_Flag) {
                    subStatus_tv.setText(" ");
                } else {
                    subStatus_tv.setText(getResources().getString(2131690214) + rangeData.get(adapter.selectedPosition));
                }
            }
            System.out.println("----------DMMFunctionNum:" + DMMFunctionNum);
            byte flags = flagResult;
            //超量程，记录为 -OL-
            if ((flags & 1) > 0) {
                // Each overload case shows the overload text with a unit and records a null value
                // with scaleMax 10, which swings the needle to full scale.
                switch (DMMFunctionNum) {
                    case 0:
                    case 1:
                        main_show_tv.setText(getResources().getString(2131689646) + "  V");
                        recordReading(10, null, " V", true);
                        return;
                    case 2:
                    case 3:
                        //电流自动降档
                        if (Current_Change_Flag > 0 && flick % 3 == 0) {
                            if ((flags & 1) > 0 && ampRange > 0) {
                                ampRange = ampRange - 1;
                            }
                            DMMFunctionCode &= 0xFF1F;
                            DMMFunctionCode |= (ampRange << 5);
                            sendFunctionCode(DMMFunctionCode);
                            oldPosition = adapter.selectedPosition = ampRange;
                        }
                        main_show_tv.setText(getResources().getString(2131689646) + "  A");
                        recordReading(10, null, " A", true);
                        return;
                    case 4:
                        // The resistance unit follows Range: 0 is Ω, 1 to 3 KΩ, 4 and up MΩ, the
                        // same split as the readings below.
                        if (Range == 0) {
                            main_show_tv.setText(getResources().getString(2131689646) + "   Ω");
                            recordReading(10, null, " Ω", true);
                            return;
                        }
                        String unit;
                        if (Range < 4) {
                            main_show_tv.setText(getResources().getString(2131689646) + "   KΩ");
                            unit = " KΩ";
                        } else {
                            main_show_tv.setText(getResources().getString(2131689646) + "  MΩ");
                            unit = " MΩ";
                        }
                        recordReading(10, null, unit, true);
                        return;
                    case 5:
                        main_show_tv.setText(getResources().getString(2131689646) + "   Ω");
                        recordReading(10, null, " Ω", true);
                        return;
                    case 6:
                        main_show_tv.setText(getResources().getString(2131689646) + "   V");
                        recordReading(10, null, " V", true);
                        return;
                    case 7:
                        main_show_tv.setText(getResources().getString(2131689646) + "   F");
                        recordReading(10, null, " F", true);
                        return;
                    default:
                        return;
                }
            } else {
                // The relative reading is a local copy, so an update without a new frame does not
                // subtract the offset again.
                int updateValue = relative_Button_Flag ? this.updateValue - relative_Value : this.updateValue;
                switch (DMMFunctionNum) {
                    case 0:
                    case 1://电压
                        // For voltage, Range sets the decimal places: 0 shows 6.600 style, 1
                        // 66.00, 2 660.0, and 4 tenths of mV. A count of 1234 shows 1.234 V at
                        // Range 0 and 12.34 V at Range 1.
                        switch (Range) {
                            case 0:
                                displayThousandths(updateValue, " V");
                                break;
                            case 1:
                                displayHundredths(updateValue, " V");
                                break;
                            case 2:
                                displayTenths(updateValue, " V");
                                break;
                            case 3:
                                // Range 3 shows the raw count padded to four integer digits, and
                                // recordReading gets scale 10000.
                                resultStr = new DecimalFormat("#0").format(updateValue).replace(',', '.');
                                if (Math.abs(Float.parseFloat(resultStr)) < 10) {
                                    if (Float.parseFloat(resultStr) >= 0) {
                                        main_show_tv.setText("  000" + resultStr + " " + " V");
                                    } else {
                                        styledMessage = new SpannableString("-000" + resultStr.substring(1) + " " + " V");
                                        final RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.12f);
                                        styledMessage.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        main_show_tv.setText(styledMessage);
                                    }
                                } else if (Math.abs(Float.parseFloat(resultStr)) < 100) {
                                    if (Float.parseFloat(resultStr) >= 0) {
                                        main_show_tv.setText("  00" + resultStr + " " + " V");
                                    } else {
                                        styledMessage = new SpannableString("-00" + resultStr.substring(1) + " " + " V");
                                        final RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.12f);
                                        styledMessage.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        main_show_tv.setText(styledMessage);
                                    }
                                } else if (Math.abs(Float.parseFloat(resultStr)) < 1000) {
                                    if (Float.parseFloat(resultStr) >= 0) {
                                        main_show_tv.setText("  0" + resultStr + " " + " V");
                                    } else {
                                        styledMessage = new SpannableString("-0" + resultStr.substring(1) + " " + " V");
                                        final RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.12f);
                                        styledMessage.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        main_show_tv.setText(styledMessage);
                                    }
                                } else {
                                    if (Float.parseFloat(resultStr) >= 0) {
                                        main_show_tv.setText("  " + resultStr + " " + " V");
                                    } else {
                                        styledMessage = new SpannableString("-" + resultStr.substring(1, resultStr.length()) + " " + " V");
                                        final RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.12f);
                                        styledMessage.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        main_show_tv.setText(styledMessage);
                                    }
                                }
                                if (Float.parseFloat(resultStr) >= 0) {
                                    recordReading(10_000, resultStr, " V", false);
                                } else {
                                    recordReading(10_000, resultStr, " V", true);
                                }
                                break;
                            case 4: //mV
                                displayTenths(updateValue, "mV");
                                break;
                        }
                        //电压超过 36V 时显示危险颜色
                        boolean danger;
                        // Ranges 1 to 3 turn the count into whole volts as count * 10 / 10^(4 -
                        // Range). At Range 1, 3700 (37.00 V) gives 37000 / 1000 = 37, above 36, so
                        // the danger colours apply. Ranges 0 and 4 never count as danger.
                        if (Range > 0 && Range < 4) {
                            Log.e(TAG, "checkDanger: " + updateValue * 10 / ((4 - Range) * 10));
                            danger = Math.abs(updateValue * 10 / Math.pow(10, 4 - Range)) > 36;
                        } else {
                            danger = false;
                        }
                        setDangerColor(danger);
                        return;
                    case 2:
                    case 3://电流
                        System.out.println("电流测量------------");
                        // ampRange, not the frame's Range, picks the current format, so the
                        // display follows the range this activity last sent.
                        switch (ampRange) {
                            case 0:
                                displayHundredths(updateValue, " A");
                                break;
                            case 1:
                                displayTenths(updateValue, "mA");
                                break;
                            case 2:
                                displayHundredths(updateValue, "mA");
                                break;
                            case 3:
                                displayThousandths(updateValue, "mA");
                                break;
                        }
                        //电流自动升档
                        if (Current_Change_Flag > 0) {
                            // Automatic upshift on every third reading: ampRange moves up one when
                            // the reading, less relative_Value, is under the next range's limit in
                            // counts. The limit is 60 at range 0 (0.60 A), and 600 at 1 (60.0 mA)
                            // and at 2 (6.00 mA). For example, 45 at range 0 is 0.45 A, so
                            // ampRange becomes 1. The code is resent even when ampRange is
                            // unchanged.
                            if (flick % 3 == 0) {
                                int abs = Math.abs(updateValue - relative_Value);
                                if (ampRange == 0 && abs < 60) {
                                    ampRange++;
                                } else if (ampRange == 1 && abs < 600) {
                                    ampRange++;
                                } else if (ampRange == 2 && abs < 600) {
                                    ampRange++;
                                }
                                DMMFunctionCode &= 0xFF1F;
                                DMMFunctionCode |= (ampRange << 5);
                                sendFunctionCode(DMMFunctionCode);
                                oldPosition = adapter.selectedPosition = ampRange;
                            }
                        }
                        return;
                    case 4://电阻
                        // Range 0 is the 660.0 Ω range, 1 to 3 the three KΩ ranges and 4 and 5 the
                        // MΩ ranges, in list order; 1234 at Range 2 shows 12.34 KΩ.
                        switch (Range) {
                            case 0:
                                displayTenths(updateValue, " Ω");
                                break;
                            case 1:
                                displayThousandths(updateValue, "KΩ");
                                break;
                            case 2:
                                displayHundredths(updateValue, "KΩ");
                                break;
                            case 3:
                                displayTenths(updateValue, "KΩ");
                                break;
                            case 4:
                                displayThousandths(updateValue, "MΩ");
                                break;
                            case 5:
                                displayHundredths(updateValue, "MΩ");
                                break;
                        }
                        return;
                    // Functions 5 and 6 each have one fixed range, 660.0 Ω and 6.600 V, as in
                    // refreshRangeList.
                    case 5:
                        displayTenths(updateValue, " Ω");
                        return;
                    case 6:
                        displayThousandths(updateValue, " V");
                        return;
                    case 7://电容
                        // Range 0 to 7 walks the eight capacitance ranges from 6.600nF to 66.00mF,
                        // in refreshRangeList order.
                        switch (Range) {
                            case 0:
                                displayThousandths(updateValue, "nF");
                                break;
                            case 1:
                                displayHundredths(updateValue, "nF");
                                break;
                            case 2:
                                displayTenths(updateValue, "nF");
                                break;
                            case 3:
                                displayThousandths(updateValue, "uF");
                                break;
                            case 4:
                                displayHundredths(updateValue, "uF");
                                break;
                            case 5:
                                displayTenths(updateValue, "uF");
                                break;
                            case 6:
                                displayThousandths(updateValue, "mF");
                                break;
                            case 7:
                                displayHundredths(updateValue, "mF");
                                break;
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * 记录读数：更新曲线数据、刻度、保存列表和指针动画
     */
    public final void recordReading(int scaleMax, String value, String unit, boolean negative) {
        // Only real values reach thresholdList; overloads skip it.
        if (value != null) {
            thresholdList.addMeasurement(value, unit);
        }
        // Each call adds one chart point stamped with the current time, and a null value marks an
        // overload. scaleMax is the full-dial value from the formatters: 10 for thousandths, 100
        // for hundredths, 1000 for tenths and 10000 for the raw voltage range.
        currentPoint = new TimedCoordinate();
        String trimmedUnit = unit.trim();
        String lastUnit = oldUnit;
        // The first reading only sets oldUnit. A later real reading in a different unit clears the
        // chart and its bound, but overloads never reset it.
        if (lastUnit == null) {
            oldUnit = trimmedUnit;
        } else if (!lastUnit.equals(trimmedUnit) && value != null) {
            //单位变化时重置曲线
            oldUnit = trimmedUnit;
            pointList.clear();
            scalemaxIsAbscissa = false;
            scalemax = 10;
        }
        Log.d("isSaveData", String.valueOf(isSaveData));
        if (isSaveData) {
            // The saved line is the value, or -OL- for an overload, followed by the unit as passed
            // with its leading space, so 12.34 and " V" give "12.34 V".
            StringBuilder builder = new StringBuilder();
            if (value != null) {
                builder.append(value);
            } else {
                builder.append("-OL-");
            }
            String line = builder.append(unit).toString();
            currentEntry = new TimedLogEntry(line);
            // Up to 50 lines are buffered. Once the list is full, each new line is added and queues
            // a DataFileWriter task. With saving off, leftover entries go to a writer unless the
            // executor is shut down.
            if (entryList.size() < 50) {
                entryList.add(currentEntry);
                Log.d("ListSize", String.valueOf(entryList.size()));
            } else {
                entryList.add(currentEntry);
                executorService.execute(new DataFileWriter(this));
            }
        } else if (!entryList.isEmpty() && !executorService.isShutdown()) {
            executorService.execute(new DataFileWriter(this));
        }
        // An overload swings the needle to 180 degrees and labels the dial 2, 4, 6, 8 and ∞.
        // Otherwise the angle is |value| * 180 / scaleMax, so 123.4 with scaleMax 1000 gives about
        // 22.2 degrees. The labels then step by scaleMax / 5, from 200 to 1000, with "- " in front
        // when negative.
        oldAngle = newAngle;
        Float absValue;
        if (value == null) {
            newAngle = 180.0F;
            int last = scale.size() - 1;
            int i = 0;
            while (i < last) {
                TextView textView = scale.get(i);
                i++;
                textView.setText(String.valueOf(i * 2));
            }
            scale.get(scale.size() - 1).setText("∞");
            currentPoint.value = null;
            currentPoint.time = currentPoint.format.format(new Date());
            absValue = null;
        } else {
            absValue = Math.abs(Float.parseFloat(value));
            if (negative) {
                int size = scale.size();
                int i = 0;
                while (i < size) {
                    TextView textView = scale.get(i);
                    i++;
                    textView.setText("- " + String.valueOf(i * 2 * scaleMax / 10));
                }
            } else {
                int size = scale.size();
                int i = 0;
                while (i < size) {
                    TextView textView = scale.get(i);
                    i++;
                    textView.setText(String.valueOf(i * 2 * scaleMax / 10));
                }
            }
            currentPoint.value = Float.parseFloat(value);
            currentPoint.time = currentPoint.format.format(new Date());
            newAngle = Math.abs(absValue) * 180.0F / scaleMax;
        }
        // The bound only grows here. A value above 10 whose rounded bound is at least the current
        // one sets the bound and records pointList.size() before the add, which is the new point's
        // index.
        if (absValue != null && absValue > 10.0F) {
            int roundedMax = roundUpScale(absValue);
            if (roundedMax >= scalemax) {
                scalemax = roundedMax;
                scalemaxIndex = pointList.size();
            }
        }
        pointList.add(currentPoint);
        // The window holds chartWidth / 2 points. Dropping the oldest shifts scalemaxIndex down
        // one; if the dropped point was the one that set the bound (index 0), the bound restarts
        // at 10 and is rebuilt by scanning the remaining points.
        if (pointList.size() > chartWidth / 2) {
            pointList.remove(0);
            Integer index = scalemaxIndex;
            if (index != null) {
                scalemaxIndex = index - 1;
                if (index == 0) {
                    //最大值已移出曲线，重新查找
                    scalemax = 10;
                    scalemaxIndex = null;
                    scalemaxIsAbscissa = false;
                    for (int i = 0; i < pointList.size(); i++) {
                        Float pointValue = pointList.get(i).value;
                        if (pointValue != null && Math.abs(pointValue) > scalemax) {
                            scalemax = roundUpScale(pointValue);
                            scalemaxIndex = i;
                        }
                    }
                    scalemaxIsAbscissa = true;
                }
            }
        }
        // The bound is shown symmetrically, so scalemax 400 shows 400 and -400.
        maxValue_TV.setText(String.valueOf(scalemax));
        minValue_TV.setText("-" + scalemax);
        // The time span runs from the oldest point on the chart to the newest.
        if (!pointList.isEmpty()) {
            timeRange_tv.setText(pointList.get(0).time + "--" + pointList.get(pointList.size() - 1).time);
        }
        if (visible) {
            executorService.execute(new ChartDrawer(this));
        }
        // The needle pivots at its view's right edge and vertical centre, turning from the
        // previous angle to the new one over 30 ms. It repeats once, and fill-after keeps it at
        // the final angle.
        needleAnimation = new RotateAnimation(oldAngle, newAngle, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F);
        needleAnimation.setDuration(30L);
        needleAnimation.setFillAfter(true);
        needleAnimation.setRepeatCount(1);
        needleAnimation.setInterpolator(new LinearInterpolator());
        needleView.setAnimation(needleAnimation);
    }

    /**
     * In danger the reading's colour is forced on every call, because the handler recolours it
     * before each update; the scale texts and images change only when the state flips.
     * sendFunctionCode calls this with false, so every code sent restores the normal look.
     */
    public final void setDangerColor(boolean danger) {
        int color = getResources().getColor(2131034175);
        if (danger) {
            main_show_tv.setTextColor(color);
        }
        if (dangerFlag == danger) {
            return;
        }
        if (danger) {
            for (TextView textView : voltage_TV_List) {
                textView.setTextColor(color);
            }

            main_show_tv.setTextColor(color);
            kd_iv.setImageDrawable(ContextCompat.getDrawable(context, 2131165314));
            needleView.setImageDrawable(ContextCompat.getDrawable(context, 2131165332));
        } else {
            int normalColor = getResources().getColor(2131034178);
            for (TextView textView : voltage_TV_List) {
                textView.setTextColor(normalColor);
            }

            main_show_tv.setTextColor(Color.parseColor("#CCFF33"));
            kd_iv.setImageDrawable(ContextCompat.getDrawable(context, 2131165311));
            needleView.setImageDrawable(ContextCompat.getDrawable(context, 2131165331));
        }
        dangerFlag = danger;
    }

    /**
     * 按首位数字向上取整到整十、整百，最大 1000
     */
    public final int roundUpScale(Float value) {
        // Rounds up from the leading digit of the integer part: 347 gives 4 * 100 = 400, 12.5
        // gives 2 * 10 = 20, and 1500 gives 2000, capped to 1000. An exact bound still rounds up,
        // so 400 gives 500.
        String digits = String.valueOf(Math.abs(value.intValue()));
        int length = digits.length();
        int result = Integer.parseInt(digits.substring(0, 1)) + 1;
        for (int i = 0; i < length - 1; i++) {
            result *= 10;
        }
        return result > 1000 ? 1000 : result;
    }

    /**
     * Pads to three integer digits and records with scaleMax 1000: 1234 becomes 123.4, and 56
     * becomes 5.6, shown as 005.6. For negatives, a single minus sign enlarged 1.12 times by the
     * span takes the place of the two leading spaces.
     */
    public final void displayTenths(int value, String unit) {
        DecimalFormat tenthsFormat = new DecimalFormat("#0.0");
        resultStr = tenthsFormat.format(value / 10.0F).replace(',', '.');
        if (Math.abs(Float.parseFloat(resultStr)) < 10) {
            if (Float.parseFloat(resultStr) >= 0) {
                main_show_tv.setText("  00" + resultStr + " " + unit);
            } else {
                styledMessage = new SpannableString("-00" + resultStr.substring(1, resultStr.length()) + " " + unit);
                final RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.12f);
                styledMessage.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                main_show_tv.setText(styledMessage);
            }
        } else if (Math.abs(Float.parseFloat(resultStr)) < 100) {
            if (Float.parseFloat(resultStr) >= 0) {
                main_show_tv.setText("  0" + resultStr + " " + unit);
            } else {
                styledMessage = new SpannableString("-0" + resultStr.substring(1, resultStr.length()) + " " + unit);
                final RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.12f);
                styledMessage.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                main_show_tv.setText(styledMessage);
            }
        } else {
            if (Float.parseFloat(resultStr) >= 0) {
                main_show_tv.setText("  " + resultStr + " " + unit);
            } else {
                styledMessage = new SpannableString("-" + resultStr.substring(1, resultStr.length()) + " " + unit);
                final RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.12f);
                styledMessage.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                main_show_tv.setText(styledMessage);
            }
        }
        // The sign passed to recordReading comes from the parsed string and decides the "- "
        // prefix on the dial labels.
        if (Float.parseFloat(resultStr) >= 0) {
            recordReading(1000, resultStr, unit, false);
        } else {
            recordReading(1000, resultStr, unit, true);
        }
    }

    /**
     * Pads to two integer digits and records with scaleMax 100: 523 becomes 5.23, shown as 05.23,
     * and 1234 becomes 12.34.
     */
    @SuppressLint("SetTextI18n")
    public final void displayHundredths(int value, String unit) {
        DecimalFormat hundredthsFormat = new DecimalFormat("#0.00");
        float p = value / 100.0F;
        resultStr = hundredthsFormat.format(p).replace(',', '.');

        Log.e(TAG, "nun00_00: " + resultStr + "   " + p);
        if (Math.abs(Float.parseFloat(resultStr)) < 10) {
            if (Float.parseFloat(resultStr) >= 0) {
                main_show_tv.setText("  0" + resultStr + " " + unit);
            } else {
                styledMessage = new SpannableString("-0" + resultStr.substring(1, resultStr.length()) + " " + unit);
                final RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.12f);
                styledMessage.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                main_show_tv.setText(styledMessage);
            }
        } else {
            if (Float.parseFloat(resultStr) >= 0) {
                main_show_tv.setText("  " + resultStr + " " + unit);
            } else {
                styledMessage = new SpannableString("-" + resultStr.substring(1, resultStr.length()) + " " + unit);
                final RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.12f);
                styledMessage.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                main_show_tv.setText(styledMessage);
            }
        }
        if (Float.parseFloat(resultStr) >= 0) {
            recordReading(100, resultStr, unit, false);
        } else {
            recordReading(100, resultStr, unit, true);
        }
    }

    /**
     * No padding, since a four-digit count gives one integer digit; 1234 becomes 1.234, recorded
     * with scaleMax 10.
     */
    @SuppressLint("SetTextI18n")
    public final void displayThousandths(int value, String unit) {
        DecimalFormat thousandthsFormat = new DecimalFormat("#0.000");
        resultStr = thousandthsFormat.format(value / 1000.0F).replace(',', '.');
        if (Float.parseFloat(resultStr) >= 0) {
            main_show_tv.setText("  " + resultStr + " " + unit);
        } else {
            styledMessage = new SpannableString("-" + resultStr.substring(1, resultStr.length()) + " " + unit);
            styledMessage.setSpan(new RelativeSizeSpan(1.12f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            main_show_tv.setText(styledMessage);
        }
        if (Float.parseFloat(resultStr) >= 0) {
            recordReading(10, resultStr, unit, false);
        } else {
            recordReading(10, resultStr, unit, true);
        }
    }

    /**
     * 读取串口数据，每帧 11 字节。One reader at a time, so the reader thread and the frame that
     * onResume waits for never split a frame between them.
     **/
    public synchronized boolean readSerialFrame() {
        Log.e(TAG, "------串口接收");
        // Without an input stream it logs and returns at once; otherwise it waits until a whole
        // frame arrives.
        if (serialDevice.getInputStream() != null) {
            Log.e(TAG, "---------接收数据不为空");
            try {
                byte[] buf = new byte[11];
                // Drops anything already buffered so the frame read is a new one.
                serialDevice.clean();

                boolean waiting = true;
                while (waiting) {
                    int availableSize;
                    // Polls every 150 ms while nothing is buffered, then gives a short count one
                    // more 30 ms wait.
                    while (true) {
                        availableSize = serialDevice.getInputStream().available();
                        if (availableSize != 0) {
                            break;
                        }
                        Log.e(TAG, "1  ===========  " + availableSize);
                        try {
                            Thread.sleep(150L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    if (availableSize < 11) {
                        Log.e(TAG, "2  ===========  " + availableSize);
                        try {
                            Thread.sleep(30L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        availableSize = serialDevice.getInputStream().available();
                    }
                    // Only exactly 11 buffered bytes are read as a frame; any other count, fewer
                    // or more, is discarded with clean and the wait starts over.
                    if (availableSize == 11) {
                        Log.e(TAG, "out  ===========  " + availableSize);
                        serialDevice.getInputStream().read(buf);
                        Log.e(TAG, "readSerial: " + AppUtils.bytesToHex(buf));
                        waiting = false;
                    } else {
                        serialDevice.clean();
                    }
                }
                // Drops any bytes that arrived after the frame was read.
                serialDevice.clean();
                Log.e(TAG, "读串口以后 ");

                // Only low nibbles carry data: byte 0 is the range, bytes 1 to 4 the digits, byte
                // 6 the flags and byte 8 the signal bits. Digit nibbles 0, 3, 7 and 5 give 375,
                // and flag bit 4 turns that into -375.
                Range = (byte) (buf[0] & 0x0f);
                num1 = (byte) (buf[1] & 0x0f);
                num2 = (byte) (buf[2] & 0x0f);
                num3 = (byte) (buf[3] & 0x0f);
                num4 = (byte) (buf[4] & 0x0f);
                flagResult = (byte) (buf[6] & 0x0f);
                Result_Signal = (byte) (buf[8] & 0x0f);
                updateValue = (num1 * 1000) + (num2 * 100) + (num3 * 10) + num4;
                if ((flagResult & 0x4) > 0) { // 负号
                    updateValue = -updateValue;
                }
                // These fields are written on this reader thread and read by updateDisplay on the
                // main thread once message 100 is handled.
                handler.sendEmptyMessage(100);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            Log.e(TAG, "readSerial: null");
        }
        // Returns false on every path; both callers ignore the result.
        return false;
    }

    /**
     * 按当前功能下发功能码
     */
    public void applyFunctionCode() {
        // Clears the relative offset and re-enables automatic current ranging before building the
        // new code.
        relative_Value = 0;
        Current_Change_Flag = 1;
        hint_tv.setText(" ");
        int functionNum = DMMFunctionNum;
        // For example, from 0x340D selecting function 4: setting bit 0x800 gives 0x3C0D, clearing
        // the low 7 bits gives 0x3C00, and entry 0x0c gives 0x3C0C with ampRange 0.
        DMMFunctionCode = functionNum > 3 ? DMMFunctionCode | 0x800 : DMMFunctionCode & ~0x800;
        DMMFunctionCode &= 0xFF80;
        // DMMFunctionCodeArr needs one entry per function button, indexed by DMMFunctionNum.
        // Entries 0x60 and 0x70 write current range 3 into the ampRange field (bits 5 and 6), so
        // ampRange is set to the range that the entry sends.
        DMMFunctionCode = DMMFunctionCodeArr[functionNum] | DMMFunctionCode;
        ampRange = DMMFunctionCodeArr[functionNum] >> 5;
        sendFunctionCode(DMMFunctionCode);
        Log.e(TAG, "DMMFunctionCode:-----Num" + DMMFunctionNum + "  code:: " + DMMFunctionCode);
    }

    public void updateFunctionButtons() {
        // Both arrays are indexed like selDMMFunctionbtnList, one resource per button; the button
        // at DMMFunctionNum gets its selected background.
        int[] normalBg = {2131165443, 2131165444, 2131165192, 2131165193, 2131165389, 2131165329, 2131165323, 2131165403};
        int[] selectedBg = {2131165445, 2131165446, 2131165194, 2131165195, 2131165390, 2131165330, 2131165324, 2131165404};
        for (int i = 0; i < selDMMFunctionbtnList.size(); i++) {
            Button button;
            int background;
            if (i == DMMFunctionNum) {
                button = selDMMFunctionbtnList.get(i);
                background = selectedBg[i];
            } else {
                button = selDMMFunctionbtnList.get(i);
                background = normalBg[i];
            }
            button.setBackgroundResource(background);
            selDMMFunctionbtnList.get(i).setTextColor(Color.BLACK);
        }
    }

    /**
     * 写量程
     **/
    public void writeRange(int position) {
        // Runs on the thread that calls it, usually the main thread through the handler or a key
        // press, and sleeps 100 ms around each code it sends.
        Log.e(TAG, "writeRange: position:::::::" + position);
        Log.e(TAG, "writeRange: old" + oldPosition);
        Log.e(TAG, "writeRange: range" + Range);
        int steps;
        // steps is the number of forward steps from oldPosition to position, wrapping around the
        // count in DMMRangeNumArr. With 6 resistance ranges, going from 4 to 1 takes 6 + 1 - 4 = 3
        // steps. Functions 5 and 6 have a count of 0, so a lower position gives a negative one and
        // no steps.
        if (oldPosition <= position) {
            steps = position - oldPosition;
        } else {
            //量程档差
            steps = DMMRangeNumArr[DMMFunctionNum] + position - oldPosition;
        }

        // Choosing a current range by hand turns automatic ranging off until applyFunctionCode
        // turns it back on.
        if (DMMFunctionNum == 2 || DMMFunctionNum == 3) {
            Current_Change_Flag = 0;
        }
        Log.e(TAG, "writeRange: count" + steps);
        // When Result_Signal bit 2 is set, one extra pulse on bit 0x400 goes out first, two for
        // resistance, before the stepping pulses.
        if ((Result_Signal & 0x2) > 0) {
            DMMFunctionCode &= ~0x400;
            sendFunctionCode(DMMFunctionCode);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            DMMFunctionCode |= 0x400;
            sendFunctionCode(DMMFunctionCode);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            if (DMMFunctionNum == 4) {
                DMMFunctionCode &= ~0x400;
                sendFunctionCode(DMMFunctionCode);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                DMMFunctionCode |= 0x400;
                sendFunctionCode(DMMFunctionCode);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // Non-current functions step once per 0x400 pulse, about 200 ms each. The meter only steps
        // forward, so going back from resistance range 3 to 2 takes 5 pulses.
        while (steps > 0) {
            if (DMMFunctionNum != 2 && DMMFunctionNum != 3) {
                DMMFunctionCode &= ~0x400;
                sendFunctionCode(DMMFunctionCode);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                DMMFunctionCode |= 0x400;
                sendFunctionCode(DMMFunctionCode);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            } else {
                // Current functions instead pulse bit 0x1000 twice and write
                // adapter.selectedPosition straight into the range bits, so each pass of the loop
                // sends the same target. hint_tv shows a resource string for ampRange 0 and a
                // blank otherwise.
                Current_Change_Flag = 0;
                ampRange = (byte) adapter.selectedPosition;
                for (int i = 2; i > 0; i--) {
                    DMMFunctionCode &= ~0x1000;
                    sendFunctionCode(DMMFunctionCode);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    DMMFunctionCode |= 0x1000;
                    sendFunctionCode(DMMFunctionCode);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
                DMMFunctionCode &= 0xFF1F;
                DMMFunctionCode |= (ampRange << 5);
                sendFunctionCode(DMMFunctionCode);

                hint_tv.setText((ampRange == 0 ? getResources().getString(2131689543) : " "));
            }
            steps--;
        }
    }

    /*
     * 相对量值计算
     * */
    public void setRelativeMeasurement() {
        // Automatic current ranging is paused while relative mode is on; the chip gets one
        // low-then-high pulse on bit 0x2000 with a 30 ms gap.
        Current_Change_Flag = relative_Button_Flag ? 0 : 1;
        DMMFunctionCode &= ~0x2000;
        sendFunctionCode(DMMFunctionCode);
        try {
            Thread.sleep(30L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        DMMFunctionCode |= 0x2000;
        sendFunctionCode(DMMFunctionCode);
    }

    /**
     * Hardware keys mirror the touch controls; every key is consumed and ends with
     * refreshRangeList.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(TAG, "onKeyDown: " + keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                //首页时切换测量功能
                if (pageIndex == 0) {
                    // Volume keys cycle through the eight functions with wrap-around, up from 7 to
                    // 0 and down from 0 to 7; the button highlight refreshes even when the menu
                    // page blocks the change.
                    if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                        if (++DMMFunctionNum >= selDMMFunctionbtnList.size()) {
                            DMMFunctionNum = 0;
                        }
                    } else {
                        if (--DMMFunctionNum < 0) {
                            DMMFunctionNum = selDMMFunctionbtnList.size() - 1;
                        }
                    }
                    resetRelativeValue();
                    applyFunctionCode();
                    relative_Value = 0;
                    // Current functions start at the 6.600mA entry, as the function buttons do.
                    oldPosition = DMMFunctionNum == 2 || DMMFunctionNum == 3 ? 3 : 0;
                    adapter.selectedPosition = oldPosition;
                    Current_Change_Flag = 1;
                }
                updateFunctionButtons();
                break;
            //锁定
            case KeyEvent.KEYCODE_F7:
                // Same hold toggle as the hold button in onTouch.
                if (locking_Button_Flag) {
                    locking_Button_Flag = false;
                    HOLDflag = 0;
                    btn_locking.setTextColor(Color.WHITE);
                    break;
                }
                locking_Button_Flag = true;
                btn_locking.setTextColor(Color.rgb(93, 213, 90));
                if (HOLDflag == 0) {
                    HOLDflag = 1;
                }
                break;
            //相对
            case KeyEvent.KEYCODE_F8:
                // Same relative toggle as the relative button in onTouch, blocked while held.
                if (HOLDflag != 1) {
                    if (!relative_Button_Flag && HOLDflag != 1) {
                        relative_Button_Flag = true;
                        btn_RelativeMeasurement.setTextColor(Color.rgb(93, 213, 90));
                        relative_Value = updateValue;
                    } else {
                        relative_Button_Flag = false;
                        btn_RelativeMeasurement.setTextColor(Color.WHITE);
                        relative_Value = 0;
                    }
                    setRelativeMeasurement();
                }
                break;
            //下一量程
            case KeyEvent.KEYCODE_F10: {
                // Selects the next range, wrapping to 0 after the last, and writeRange steps
                // forward from the old index. Going from resistance index 5 to 0 takes 6 + 0 - 5 =
                // 1 step.
                int current = adapter.selectedPosition;
                int next = 0;
                if (current < DMMRangeNumArr[DMMFunctionNum] - 1) {
                    next = current + 1;
                }
                adapter.selectedPosition = next;
                oldPosition = current;
                resetRelativeValue();
                writeRange(next);
                break;
            }
            //上一量程
            case KeyEvent.KEYCODE_F11: {
                // Selects the previous range, wrapping from 0 to the last. Going from resistance
                // index 0 to 5 takes 5 forward steps in writeRange.
                int current = adapter.selectedPosition;
                int previous = (current <= 0 ? (int) DMMRangeNumArr[DMMFunctionNum] : current) - 1;
                adapter.selectedPosition = previous;
                oldPosition = current;
                resetRelativeValue();
                writeRange(previous);
                break;
            }
            default:
                break;
        }
        // Range labels are rebuilt after every key, including keys not handled above.
        refreshRangeList();
        return true;
    }

    /**
     * Chart drawing stops while the screen is hidden, because recordReading checks visible before
     * queuing ChartDrawer.
     */
    @Override
    public void onPause() {
        super.onPause();
        visible = false;
    }

    /**
     * Every code sent first restores the non-danger look. Routing depends on the brand: one family
     * uses chip function 15 with open and close around it, another writes through setgpio(4,
     * code), and other brands send nothing.
     */
    public final void sendFunctionCode(int code) {
        setDangerColor(false);
        Log.e(TAG, "DMMChangeFunction: dmmFunctionCode");
        String brand = Build.BRAND;
        if (!brand.startsWith("Wlt-K2") && !brand.startsWith("Wlt-K3") && !brand.startsWith("Wlt-KM") && !brand.contains("Wlt-KX")) {
            if (brand.startsWith("Wlt-A")) {
                chipControl.open();
                chipControl.setFunValue(15, code);
                chipControl.close();
            }
        } else {
            chipControl.setgpio(4, code);
        }
    }

    public void resetRelativeValue() {
        // Resets the chart (bound back to 10, unit forgotten, points and bound index cleared) and
        // turns hold and relative mode off, returning both buttons to white.
        scalemax = 10;
        oldUnit = null;
        pointList.clear();
        scalemaxIsAbscissa = false;
        scalemaxIndex = null;
        locking_Button_Flag = false;
        HOLDflag = 0;
        relative_Button_Flag = false;
        btn_RelativeMeasurement.setTextColor(Color.WHITE);
        btn_locking.setTextColor(Color.WHITE);
    }

    public final void power_5364_Close() {
        // Mirrors the power-on in onResume: function 16 off for one family, 19 off for another,
        // and 36 off for the brands onCreate switched it on for. onStop and onDestroy both call
        // it, so the meter is unpowered whenever the activity is stopped.
        String brand = Build.BRAND;
        if (!brand.startsWith("Wlt-K2") && !brand.startsWith("Wlt-K3") && !brand.startsWith("Wlt-KM") && !brand.contains("Wlt-KX")) {
            if (brand.startsWith("Wlt-A6")) {
                chipControl.open();
                chipControl.setFunValue(16, 0);
                chipControl.close();
            }
        } else {
            chipControl.setFunValue(19, 0);
        }
        if (brand.startsWith("Wlt-K3") || brand.startsWith("Wlt-KM") || brand.contains("Wlt-KX")) {
            chipControl.setFunValue(36, 0);
        }
        Log.e(TAG, "closePower5V: ");
    }
}
