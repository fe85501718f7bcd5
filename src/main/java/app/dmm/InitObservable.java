/*
 * Runs the meter start-up sequence on subscription and completes without emitting a value. It
 * opens the device through the shared DmmController and sets parameter 27 to 1. For device type
 * 160 it also does extra hardware set-up and reads sensor values into static fields. It then
 * applies the activity's chosen function and either auto or manual range, tells the activity the
 * device is ready, and completes.
 */
package app.dmm;

import android.util.Log;

import app.core.params.ParamUpdater;
import app.device.DmmController;
import com.Galratix.Dmm;
import com.mireren.wanyongbiao.NewerActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class InitObservable implements ObservableOnSubscribe<Integer> {
    public final NewerActivity activity;

    public InitObservable(final NewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(final ObservableEmitter<Integer> emitter) throws InterruptedException {
        Intrinsics.checkNotNullParameter(emitter, "emitter");

        final DmmController dmmController = DmmController.INSTANCE;
        // openDevice is called inside the log message, so the device is opened even though only
        // its return value is printed.
        Log.e(DmmController.tag, "versrion " + dmmController.openDevice());

        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair<>(27, 1);
        ParamUpdater.update(pairs);

        if (DmmController.deviceType == 160) {
            Dmm.MiscCtl(DmmController.deviceHandle, (char) 1, (char) 0);
            Log.d(DmmController.tag, "InitPCA54GPIO   portStatus = [128]");
            Dmm.InitPCA54GPIO(DmmController.deviceHandle, (char) 0x80);
            DmmController.requestedFunction = 0;
            DmmController.lastFunction = 1;
            DmmController.autoRangeOn = true;

            dmmController.applyStatus();
            dmmController.writeCommand(DmmController.regBytes);
            // Each slot of sensorValues is filled by reading the sensor with the same index.
            for (int i = 0; i < DmmController.sensorValues.length; i++)
                DmmController.sensorValues[i] = dmmController.readSensor(DmmController.deviceType, i);

            // Sensor 13 is scaled by 1,000,000 and rounded to int, e.g. 0.0025 becomes 2500.
            DmmController.lowOhmOffset = Math.round(dmmController.readSensor(DmmController.deviceType, 13) * 1000000);
        }
        Log.e(DmmController.tag, "mfd " + DmmController.deviceHandle);

        // This runs for every device type, using the activity's current function, auto-range flag
        // and range index.
        dmmController.changeFunction(activity.functionIndex);
        if (activity.isAutoRange) {
            dmmController.autoRange();
        } else
            dmmController.setManualRange(activity.rangeIndex);
        NewerActivity.onDeviceReady(activity);

        // Completion is skipped once disposed.
        emitter.onComplete();
    }
}
