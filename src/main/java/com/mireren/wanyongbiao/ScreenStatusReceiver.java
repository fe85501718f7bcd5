/*
 * Reacts to screen-on and screen-off broadcasts for a MainActivity reached through the listener.
 * On screen on it only logs the saved values; on screen off it copies the activity's current
 * function, the adapter's selected position and Current_Change_Flag into change_flag, range and
 * the static storedMode. Other actions, and any broadcast while listener is null, do nothing
 * beyond the log.
 */
package com.mireren.wanyongbiao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.dmm.ScreenEventHandler;

public class ScreenStatusReceiver extends BroadcastReceiver {

    /**
     * equals is called on these strings, so an intent with a null action matches neither branch.
     */
    public String screenOnAction = "android.intent.action.SCREEN_ON";
    public String screenOffAction = "android.intent.action.SCREEN_OFF";
    public ScreenStatusListener listener = null;

    //亮屏和熄屏广播
    @Override
    public void onReceive(Context context, Intent intent) {

        if(screenOnAction.equals(intent.getAction())){
            Log.e("ScreenStatusReceiver",screenOnAction);
            if(listener != null) {
                // The listener must be a ScreenEventHandler; any other implementation fails this
                // cast with ClassCastException.
                ScreenEventHandler handler = (ScreenEventHandler) listener;
                Log.e(handler.activity.TAG,
                        "onOpen: \u6863\u4f4d" + handler.activity.change_flag + "     " + handler.activity.range);
            }
        }else if(screenOffAction.equals(intent.getAction())){
            Log.e("ScreenStatusReceiver",screenOffAction);
            if(listener != null) {
                //熄屏时记录当前档位和状态
                ScreenEventHandler handler = (ScreenEventHandler) listener;
                MainActivity activity = handler.activity;
                // onResume restores the function from change_flag and the range from range.
                activity.change_flag = activity.DMMFunctionNum;
                activity.range = activity.adapter.selectedPosition;
                // storedMode is static, so this value is kept on the class rather than on the
                // activity instance.
                MainActivity.storedMode = activity.Current_Change_Flag;
                Log.e(activity.TAG, "onClose: " + handler.activity.Current_Change_Flag);
                Log.e(handler.activity.TAG,
                        "onClose: " + handler.activity.change_flag + "    " + handler.activity.range + "   oldFlag"
                                + MainActivity.storedMode);
            }
        }
    }

    /**
     * Declares no methods; it serves only as the type of the listener field, which is cast to
     * ScreenEventHandler.
     */
    public static interface ScreenStatusListener{
    }
}
