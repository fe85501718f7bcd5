package com.mireren.wanyongbiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The launcher opens the meter and routes to the screen of the chip that answers. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final File DEVICE = new File(System.getenv("DMM_DEVICE_DIR"));

    @After
    public void clear() {
        for (File f : DEVICE.listFiles()) f.delete();
    }

    /** Starts the launcher and waits for the screen that it asks for. */
    static ShadowActivity.IntentForResult launch(ActivityController<SplashActivity> splash) throws InterruptedException {
        ShadowActivity shadow = shadowOf(splash.setup().get());
        for (int i = 0; i < 500; i++) {
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next != null) return next;
            Thread.sleep(10);
        }
        throw new AssertionError("the launcher started no screen");
    }

    @Test
    public void theNewChipAt0xA0OpensTheNewMeterScreen() throws Exception {
        Files.write(new File(DEVICE, "i2c-a0.txt").toPath(), "00 AA\n".getBytes(StandardCharsets.UTF_8));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        ShadowActivity.IntentForResult next = launch(splash);
        assertEquals(NewerActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(101, next.requestCode);
        // off the K brands the driver is installed through the root shell first
        String su = new String(Files.readAllBytes(new File(DEVICE, "su.log").toPath()), StandardCharsets.UTF_8);
        assertTrue(su, su.contains("insmod /system/vendor/modules/dmm.ko\nchmod 0666 /dev/dmm\n"));
        // the installed module and library are writable by root alone
        assertTrue(su, su.contains("chmod 0644  /system/vendor/modules/dmm.ko\n"));
        assertTrue(su, su.contains("chmod 0644  /system/lib64/libdmm.so\n"));
        assertTrue(new File(splash.get().getFilesDir(), "dmm.ko").isFile());
        // the launcher closes when the screen returns
        shadowOf(splash.get()).receiveResult(next.intent, 0, new Intent());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void noNewChipOpensTheOldMeterScreen() throws Exception {
        Intent next = launch(Robolectric.buildActivity(SplashActivity.class)).intent;
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
