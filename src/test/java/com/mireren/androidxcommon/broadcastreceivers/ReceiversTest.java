/*
 * Registers each receiver on the application context with a filter for its actions and sets a
 * callback that appends a label to got. It then sends broadcasts and idles the main looper so each
 * onReceive runs before the next send. The order of entries in got therefore follows the order of
 * the sends, and a broadcast a receiver ignores adds nothing.
 */
package com.mireren.androidxcommon.broadcastreceivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> got = new ArrayList<>();

    /**
     * Wraps a label as a Kotlin no-argument callback returning Unit, the form these receivers'
     * callback setters accept.
     */
    private Function0<Unit> note(String what) {
        return () -> {
            got.add(what);
            return Unit.INSTANCE;
        };
    }

    private void register(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        context.registerReceiver(receiver, filter);
    }

    private void send(Intent intent) {
        context.sendBroadcast(intent);
        // Without the idle, the broadcast stays queued and got would not have changed by the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The voltage of a battery broadcast reaches BatteryReceiver's callback. */
    @Test
    public void batteryBroadcastReachesTheCallback() {
        BatteryReceiver receiver = BatteryReceiver.Companion.getInstance();
        // The listener is set before the receiver is registered, so the first broadcast already
        // reaches it.
        receiver.setVoltageListener(v -> {
            got.add("battery " + v);
            return Unit.INSTANCE;
        });
        register(receiver, Intent.ACTION_BATTERY_CHANGED);
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("voltage", 4012));
        assertEquals(Arrays.asList("battery 4012"), got);
    }

    /** Net, PPPoE (connected state 3 only), screen and Wi-Fi receivers each hand their broadcast to their callback. */
    @Test
    public void eachReceiverHandsOnItsBroadcast() {
        NetBroadcastReceiver.Companion.setConnectivityCallback(note("net"));
        // One receiver registered for two actions gives one "net" entry for each action.
        register(NetBroadcastReceiver.Companion.getInstance(), "android.net.conn.CONNECTIVITY_CHANGE", "com.mireren.network.ethernet.changed");
        PPPoeBroadcastReceiver.Companion.setPppoeCallback(note("pppoe"));
        register(PPPoeBroadcastReceiver.Companion.getInstance(), "pppoe");
        ScreenStatusReceiver screen = new ScreenStatusReceiver();
        screen.setOnScreenOff(note("off"));
        screen.setOnScreenOn(note("on"));
        register(screen, Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF);
        WifiReceiver wifi = (WifiReceiver) WifiReceiver.Companion.getLazyReceiver().getValue();
        wifi.setOnWifiState(state -> {
            got.add("wifi " + state);
            return Unit.INSTANCE;
        });
        register(wifi, WifiManager.WIFI_STATE_CHANGED_ACTION);

        send(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        send(new Intent("com.mireren.network.ethernet.changed"));
        send(new Intent("pppoe").putExtra("pppoe_state", 1));
        // Only the broadcast with pppoe_state 3 adds "pppoe"; the one with state 1 adds nothing.
        send(new Intent("pppoe").putExtra("pppoe_state", 3));
        send(new Intent(Intent.ACTION_SCREEN_OFF));
        send(new Intent(Intent.ACTION_SCREEN_ON));
        send(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        // WIFI_STATE_ENABLED is 3 in the Android API, which gives the entry "wifi 3".
        assertEquals(Arrays.asList("net", "net", "pppoe", "off", "on", "wifi 3"), got);
    }
}
