/*
 * Builds a header bar inside a caller-supplied RelativeLayout and keeps its icons current. The
 * constructor works in one pass: it inflates the layout, queries the Ethernet port count through
 * getProp and wires click helpers. Then it either restyles the bar for newer systems and returns,
 * or sets the battery, SD card and network icons and registers broadcast receivers that keep
 * updating them. State lives in public fields that the receivers and the helpers built with this
 * instance all reach. unregisterReceivers releases what was registered and does nothing on a
 * repeat call.
 */
package com.mireren.androidxcommon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DigitalClock;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import app.headview.BatteryReceiver;
import app.headview.ClickForwarder;
import app.headview.ClickRelay;
import app.headview.EthernetPortOneListener;
import app.headview.EthernetPortTwoListener;
import app.headview.EthernetStatusUpdater;
import app.headview.MenuClickListener;
import app.headview.NetworkReceiver;
import app.headview.PopupClickListener;
import app.headview.ScreenPaddingUpdater;
import app.headview.UnregisterReceiversClickListener;
import app.system.RootShell;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

public class HeadView {
    public int batteryPercent;
    public WifiInfo wifiInfo;
    public WifiManager wifiManager;
    public Context context;
    public View TitleView = null;
    public ImageView exitBtn;
    public ImageView sdcard_image;
    public TextView title_name_word;
    public ImageView batteryImage;
    public ImageView title_image;
    public ImageView connectNetImage;
    public ImageView connectNet2Image;
    /**
     * Each receiver field is non-null only between its registration and unregisterReceivers; all
     * four stay null when the constructor takes the early-return path.
     */
    public BroadcastReceiver batteryReceiver;
    public IntentFilter batteryfilter;
    public SDCARDBroadcast sdcardBroadcast;
    public BroadcastReceiver networkBroadcast;
    public PluNetWorkTwoBroadcast netWorkTwoBroadcast;
    public NetworkInfo networkInfo;
    public ConnectivityManager connectivityManager;
    public String tag = HeadView.class.getSimpleName();

    /**
     * Set true only when the port-count query prints a line equal to 2; read once near the end of
     * the constructor to decide whether second-port tracking starts.
     */
    public boolean dualEthernet = false;
    public HeadListener listener = null;


    /**
     * The view argument must be a RelativeLayout: it is cast without a check, so any other type
     * throws before anything is inflated or registered. Below API 24 the shell reads in getProp
     * block the calling thread during construction.
     */
    public HeadView(Context context, View view, HeadListener headListener) {
        Log.e(tag, "HeadView: ");
        this.context = context;
        this.listener = headListener;
        RelativeLayout title = (RelativeLayout) view;
        // Inflated with a null parent, so the root's XML layout parameters are dropped and addView
        // gives it the RelativeLayout's default parameters instead.
        TitleView = LayoutInflater.from(context).inflate(R.layout.titleview, null);
        title.addView(TitleView);
        int apiLevel = Build.VERSION.SDK_INT;
        // This runs synchronously and before the receiver setup that reads dualEthernet. On API
        // 24 and up getProp returns at once, so the flag stays false there.
        getProp("getprop wlt.ethernet.pn", new LineCallback() {
            @Override
            public void onOutput(String line) {
                if ("2".equals(line)) {
                    dualEthernet = true;
                }
            }
        });

        // These ids must exist in the layout with these view types; findViewById yields null for a
        // missing id, and the listener calls below depend on these views.
        exitBtn = (ImageButton) TitleView.findViewById(R.id.exitBtn);
        sdcard_image = (ImageView) TitleView.findViewById(R.id.sdcard_image);
        title_name_word = (TextView) TitleView.findViewById(R.id.title_name_word);
        batteryImage = (ImageView) TitleView.findViewById(R.id.battery_image);
        title_image = (ImageView) TitleView.findViewById(R.id.title_image);
        connectNetImage = (ImageView) TitleView.findViewById(R.id.connect_net);

        title_image.setOnClickListener(new PopupClickListener(this));
        title_name_word.setOnClickListener(new MenuClickListener(this));
        TextView title_not = (TextView) TitleView.findViewById(R.id.p_not);
        exitBtn.setOnClickListener(new UnregisterReceiversClickListener(this));

        DigitalClock now_time = (DigitalClock) TitleView.findViewById(R.id.now_time);


        // Newer-system path: API 24 or up, with the status-bar version property equal to the
        // default text passed in. It restyles the bar and returns, so none of the receiver setup
        // below runs on this path.
        if (apiLevel >= 24) {
            if (Intrinsics.areEqual(RootShell.INSTANCE.getSystemProperty("wlt.statusbar.version", "android7.1"), "android7.1")) {
                if (exitBtn != null) {
                    exitBtn.setImageResource(R.drawable.newexitimg);
                }

                // Brands matching this check get a compact layout sized by screen width; all
                // others get the status-bar-height layout in the else branch.
                if (Build.BRAND.contains("A6")) {
                    // Without the toView container, construction ends here with the views found
                    // above wired but nothing hidden or resized.
                    if (TitleView.findViewById(R.id.toView) == null) {
                        return;
                    }
                    DisplayMetrics DM = context.getResources().getDisplayMetrics();
                    int widthpixls = DM.widthPixels;
                    // Pixel sizes are 40 wide and 45 high by default, and 30 and 35 on a
                    // 1280-pixel-wide screen. The height sets the whole bar's height, and with top
                    // alignment on the width sizes both sides of the exit button.
                    int exitBtnWidth = 40;
                    int exitBtnHeight = 45;
                    if (widthpixls == 1280) {
                        exitBtnWidth = 30;
                        exitBtnHeight = 35;
                    }

                    //SD卡图标
                    sdcard_image.setVisibility(View.GONE);
                    //电池图标
                    batteryImage.setVisibility(View.GONE);
                    //网络连通图标
                    connectNetImage.setVisibility(View.GONE);
                    //时间
                    TitleView.findViewById(R.id.now_time).setVisibility(View.GONE);
                    //根布局
                    if (widthpixls == 1280) {
                        TitleView.findViewById(R.id.toView).setPadding(10, 0, 10, 0);
                    } else {
                        TitleView.findViewById(R.id.toView).setPadding(20, 0, 10, 0);
                    }

                    title_name_word.setTextColor(Color.WHITE);
                    title_image.setVisibility(View.GONE);

                    title_name_word.setTextSize(16);
                    RelativeLayout.LayoutParams layoutParams =
                            new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_TOP);
                    title_name_word.setLayoutParams(layoutParams);
                    // The bar's new parameters are built for the parent's layout type:
                    // MATCH_PARENT wide and exitBtnHeight tall, for example 35 pixels on a
                    // 1280-pixel-wide screen.
                    if (TitleView.getParent() instanceof RelativeLayout) {
                        TitleView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, exitBtnHeight));
                    } else {
                        TitleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, exitBtnHeight));
                    }

                    // Only the exact text true turns top alignment on; the default passed is
                    // false.
                    String align_top = RootShell.INSTANCE.getSystemProperty("wlt.statusbar.align.top", "false");
                    if (Intrinsics.areEqual(align_top, "true")) {
                        Log.e("", "setHideSomething: k2");
                        // A square exit button pinned right with a 5-pixel top margin, for example
                        // 30 by 30 on a 1280-pixel-wide screen.
                        RelativeLayout.LayoutParams exitbtn_params = new RelativeLayout.LayoutParams(exitBtnWidth, exitBtnWidth);
                        exitbtn_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        exitbtn_params.topMargin = 5;
                        exitBtn.setLayoutParams(exitbtn_params);

                        // A transparent 150 by 50 view pinned right is added to toView after its
                        // other children, so it is drawn above them, gets taps in that area first
                        // and passes them to ClickRelay.
                        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(150, 50);
                        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams1.topMargin = 0;
                        View clickShow = new View(this.context);
                        clickShow.setLayoutParams(layoutParams1);
                        clickShow.setBackgroundColor(Color.TRANSPARENT);
                        ((RelativeLayout) TitleView.findViewById(R.id.toView)).addView(clickShow);
                        clickShow.setOnClickListener(new ClickRelay(this));
                    }
                } else {
                    // Hides the same icons as the compact layout, but padding is left to
                    // ScreenPaddingUpdater on its own thread, so the point at which it runs during
                    // the rest of this constructor is not fixed.
                    sdcard_image.setVisibility(View.GONE);
                    batteryImage.setVisibility(View.GONE);
                    connectNetImage.setVisibility(View.GONE);
                    TitleView.findViewById(R.id.now_time).setVisibility(View.GONE);

                    new Thread(new ScreenPaddingUpdater(this)).start();
                    title_name_word.setTextColor(Color.WHITE);
                    title_image.setVisibility(View.GONE);

                    int statusHeight = 0;
                    Resources resources = context.getResources();
                    // The platform's status_bar_height dimension, found by name, sizes the tap
                    // area and the toView container when top alignment is on.
                    int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                    statusHeight = resources.getDimensionPixelSize(resourceId);
                    Log.v("dbw", "Status height:" + statusHeight);
                    String align_top = RootShell.INSTANCE.getSystemProperty("wlt.statusbar.align.top", "false");
                    if (Intrinsics.areEqual(align_top, "true")) {
                        Log.e("tag", "setHideSomething: k2");
                        RelativeLayout.LayoutParams exitbtn_params = new RelativeLayout.LayoutParams(38, 40);
                        exitbtn_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        exitbtn_params.topMargin = 5;
                        exitBtn.setLayoutParams(exitbtn_params);

                        // The tap area is 150 wide and one status bar high, shifted down by the
                        // bar height minus 10: a 24-pixel bar gives a 150 by 24 area with a
                        // 14-pixel top margin.
                        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(150, statusHeight);
                        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams1.topMargin = statusHeight - 10;
                        View clickShow = new View(this.context);
                        clickShow.setLayoutParams(layoutParams1);
                        clickShow.setBackgroundColor(Color.TRANSPARENT);
                        RelativeLayout toView = (RelativeLayout) TitleView.findViewById(R.id.toView);
                        title_name_word.setTextSize(16);
                        // Changes only width and height on toView's existing parameters object, so
                        // any rules and margins it already carries are kept.
                        ViewGroup.LayoutParams layoutParams2 = toView.getLayoutParams();
                        layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams2.height = statusHeight;
                        toView.setLayoutParams(layoutParams2);

                        toView.addView(clickShow);
                        clickShow.setOnClickListener(new ClickForwarder(this));
                    }
                }
                // Reached from both layouts; since no receiver is registered on this path,
                // unregisterReceivers later finds every receiver field null.
                return;
            }
        }


        // Reached below API 24, or when the status-bar version property differs from its default
        // text. ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery
        // state to BatteryReceiver right away.
        batteryReceiver = new BatteryReceiver(this);
        batteryfilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        this.context.registerReceiver(batteryReceiver, batteryfilter);

        try {
            // Only known brands have an SD card path; otherwise the lookup fails and the icon is left as is
            File f = null;
            if (Build.BRAND.startsWith("Wlt-K2")) {
                f = new File("/mnt/external_sd/");
            } else if (Build.BRAND.startsWith("Wlt-A6")) {
                f = new File("/mnt/extsd/");
            }

            // getTotalSpace returns 0 for a path that names no partition, such as a missing mount
            // point, so that case shows the not_sdcard icon.
            if (f.getTotalSpace() > 0) {
                sdcard_image.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.sdcard_in));
            } else {
                sdcard_image.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.not_sdcard));
            }
        } catch (Exception ignored) {

        }

        Log.e("headview", "initNetWork: ");
        connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The starting icon only reflects whether an active network is available now; later
        // changes arrive through NetworkReceiver.
        networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            connectNetImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.stat_sys_ethernet_established));
        } else {
            connectNetImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.stat_sys_ethernet_error));
        }
        networkBroadcast = new NetworkReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        context.registerReceiver(networkBroadcast, filter);
        sdcardBroadcast = new SDCARDBroadcast();
        IntentFilter sdcardFilter = new IntentFilter();
        sdcardFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        sdcardFilter.addAction(Intent.ACTION_MEDIA_EJECT);
        sdcardFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
        sdcardFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        sdcardFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        // Media broadcasts carry a file URI as their data, so without this scheme the filter would
        // match none of them.
        sdcardFilter.addDataScheme("file");

        context.registerReceiver(sdcardBroadcast, sdcardFilter);
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        connectNet2Image = (ImageView) TitleView.findViewById(R.id.connect_net2);
        if (connectNet2Image != null) {
            connectNet2Image.setVisibility(View.GONE);
        }
        // Second-port tracking needs an active network that is not Wi-Fi. It also
        // needs the port-count property to read 2, which can only happen below API 24.
        if (getNetworkType() != ConnectivityManager.TYPE_WIFI && dualEthernet) {
            // getNetworkType returns -1 when nothing is connected, so an offline device with two
            // ports still registers this receiver; only an active Wi-Fi connection skips it.
            netWorkTwoBroadcast = new PluNetWorkTwoBroadcast();
            IntentFilter filter2 = new IntentFilter();
            filter2.addAction("com.mireren.network.ethernet.changed");
            filter2.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            this.context.registerReceiver(netWorkTwoBroadcast, filter2);//com.mireren.network.ethernet.changed
            // dualEthernet can only become true below API 24, so this test passes whenever this
            // line is reached.
            if (apiLevel < 24) {
                connectNet2Image.setVisibility(View.VISIBLE);
            }
            // Both port properties are read synchronously, one after the other, with each output
            // line going to that port's listener.
            getProp("getprop wlt.ethernet.p0", new EthernetPortOneListener(this));
            getProp("getprop wlt.ethernet.p1", new EthernetPortTwoListener(this));
        }
    }

    /**
     * Maps media events to the SD icon: removed and eject show not_sdcard, mounted and unmounted
     * both show sdcard_in, and other actions change nothing. Any exception, such as one from a
     * null action, is swallowed.
     */
    public class SDCARDBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (action.equals(Intent.ACTION_MEDIA_REMOVED)) {
                    sdcard_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.not_sdcard));
                }
                if (action.equals(Intent.ACTION_MEDIA_EJECT) && !action.equals(Intent.ACTION_MEDIA_REMOVED)) {
                    sdcard_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.not_sdcard));
                }
                if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {
                    sdcard_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sdcard_in));
                }
                if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
                    sdcard_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sdcard_in));
                }
            } catch (Exception ignored) {
            }
        }
    }

    public class PluNetWorkTwoBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.mireren.network.ethernet.changed")) {
                // Only the exact text 1 counts as connected, so a missing extra shows the error
                // icon; status0 of 1 with status1 of 0 shows port one established and port two in
                // error.
                String s0 = intent.getStringExtra("status0");
                String s1 = intent.getStringExtra("status1");
                Log.e("NetWork2Broadcast", "onReceive: ++");
                if ("1".equals(s0)) {
                    connectNetImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.stat_sys_ethernet_established1));
                } else {
                    connectNetImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.stat_sys_ethernet_error1));
                }
                if ("1".equals(s1)) {
                    connectNet2Image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.stat_sys_ethernet_established2));
                } else {
                    connectNet2Image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.stat_sys_ethernet_error2));
                }
            } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Each connectivity broadcast starts a new thread for EthernetStatusUpdater,
                // keeping its work off the thread that delivers broadcasts.
                new Thread(new EthernetStatusUpdater(HeadView.this)).start();
            }
        }
    }

    /**
     * Returns TYPE_WIFI or TYPE_ETHERNET for a connected network of that kind, and -1 when there
     * is no connectivity service, no connected network, or another type such as mobile data.
     */
    public int getNetworkType() {
        int netType = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return netType;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            System.out.println("网络错误");
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = ConnectivityManager.TYPE_WIFI;
        } else if (nType == ConnectivityManager.TYPE_ETHERNET) {
            netType = ConnectivityManager.TYPE_ETHERNET;
        }
        return netType;

    }

    // Runs the command in a shell and passes every line of its output and error output to the callback
    public final void getProp(String cmd, LineCallback callback) {
        // On API 24 and up this returns without running a shell or calling the callback, so
        // property reads made through it yield nothing there.
        if (Build.VERSION.SDK_INT >= 24) {
            return;
        }
        Runtime runtime = Runtime.getRuntime();
        try {
            String shell = "su";
            if (Build.TYPE.equals("user")) {
                shell = "deadbeef";
            }
            // Any failure from here on, such as the shell program not starting, is printed and
            // swallowed, so the callback may see no lines.
            Process process = runtime.exec(shell);
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            // The exit command makes the shell end after this one command and close its output;
            // without it the read loops below would wait for an end of stream that never comes.
            os.writeBytes(cmd + "\n");
            os.writeBytes("exit\n");
            os.flush();

            InputStream inputStream = process.getInputStream();
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream));
            String line;
            // Standard output is drained before the error stream is read, so the callback gets all
            // output lines first and then all error lines, on the caller's thread.
            while ((line = reader.readLine()) != null) {
                callback.onOutput(line);
            }

            InputStream errorStream = process.getErrorStream();
            BufferedReader errorReader = new BufferedReader(
                    new InputStreamReader(errorStream));
            String errorLine;
            while ((errorLine = errorReader.readLine()) != null) {
                callback.onOutput(errorLine);
            }
            os.close();
            reader.close();
            errorReader.close();
            process.waitFor();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public Context getContext() { return context; }
    public ImageView getTitleImage() { return title_image; }
    public TextView getTitleName() { return title_name_word; }
    public ImageView getExitButton() { return exitBtn; }

    public interface HeadListener {
        void onTitleClick();
    }

    public interface LineCallback {
        void onOutput(String line);
    }

    /**
     * Unregisters each receiver still held and clears its field, so a second call, or a call after
     * the early-return construction path, does nothing.
     */
    public void unregisterReceivers() {
        if (sdcardBroadcast != null) {
            context.unregisterReceiver(sdcardBroadcast);
            sdcardBroadcast = null;
        }
        if (batteryReceiver != null) {
            context.unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
        if (networkBroadcast != null) {
            context.unregisterReceiver(networkBroadcast);
            networkBroadcast = null;
        }
        if (netWorkTwoBroadcast != null) {
            context.unregisterReceiver(netWorkTwoBroadcast);
            netWorkTwoBroadcast = null;
        }
        Log.d("BroadcastReceiver", "unRegister");
    }
}
