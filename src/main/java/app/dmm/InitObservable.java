package app.dmm;

import android.util.Log;

import app.core.params.ParamUpdater;
import app.device.DmmController;
import com.Galratix.Dmm;
import com.mireren.wanyongbiao.NewerActivity;

import io.reactivex.internal.disposables.DisposableHelper;

import kotlin.Pair;

/**
 * Emits no items, only completion, once the device is opened and set to the activity's function
 * and range.
 */
public final class InitObservable<T> implements h.a.h_2<Integer> {
    public final NewerActivity activity;

    public InitObservable(final NewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final h.a.g_2<Integer> emitter) throws InterruptedException {
        b.m.b.g_2.e(emitter, "emitter");

        final DmmController dmmController = DmmController.INSTANCE;
        Log.e(DmmController.tag, "versrion " + dmmController.openDevice());

        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair<>(27, 1);
        ParamUpdater.update(pairs);

        // Only device type 160 gets the GPIO setup and sensor read. Other types go straight to
        // function and range selection.
        if (DmmController.deviceType == 160) {
            Dmm.MiscCtl(DmmController.deviceHandle, (char) 1, (char) 0);
            Log.d(DmmController.tag, "InitPCA54GPIO   portStatus = [128]");
            Dmm.InitPCA54GPIO(DmmController.deviceHandle, (char) 0x80);
            DmmController.requestedFunction = 0;
            DmmController.lastFunction = 1;
            DmmController.autoRangeOn = true;

            dmmController.applyStatus();
            dmmController.writeCommand(DmmController.regBytes);
            for (int i = 0; i < DmmController.sensorValues.length; i++)
                DmmController.sensorValues[i] = dmmController.readSensor(DmmController.deviceType, i);

            // Sensor 13 is scaled by 1,000,000 and truncated to int, e.g. 0.0025 becomes 2500.
            DmmController.pendingCount = (int) (dmmController.readSensor(DmmController.deviceType, 13) * 1000000);
        }
        Log.e(DmmController.tag, "mfd " + DmmController.deviceHandle);
        int newDmmMgId = DmmController.deviceHandle;

        dmmController.changeFunction(activity.functionIndex);
        // Auto range takes precedence. rangeIndex is used only when isAutoRange is false.
        if (activity.isAutoRange) {
            dmmController.autoRange();
        } else
            dmmController.setManualRange(activity.rangeIndex);
        NewerActivity.onDeviceReady(activity);

        // The cast fails if the emitter is another type. Completion is skipped once disposed, and
        // dispose runs even if onComplete throws.
        h.a.q.e.c.b_2.a createEmitter = (h.a.q.e.c.b_2.a) emitter;
        if (!createEmitter.isDisposed()) {
            try {
                createEmitter.f.onComplete();
            } finally {
                DisposableHelper.dispose(createEmitter);
            }
        }
    }
}
