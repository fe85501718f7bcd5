/*
 * Tests JniLoader under Robolectric. One test sets each of three build brands and checks the class
 * that getInstance returns for every kind. The other writes a property file into the directory
 * named by DMM_DEVICE_DIR. It then checks that properties can be read and set, and looks for the
 * root-shell command logged in su.log.
 */
package app.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android_serialport_api.SerialPort;
import com.I2c.I2c;
import com.mireren.ColorBarOut;
import com.mireren.androidxcommon.interfaces.JniEnums;
import com.mireren.gpio.JniGpio;
import com.mireren.inter.MyclassA64;
import com.mireren.service.property;
import com.renrotix.newGpio;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** JniLoader hands out each kind's wrapper by brand, and the wrappers reach the native stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class JniLoaderTest {
    /**
     * DMM_DEVICE_DIR must be set. Otherwise getenv returns null, new File(null) throws when the
     * class is initialised, and both tests fail.
     */
    private static final File DEVICE = new File(System.getenv("DMM_DEVICE_DIR"));

    @Test
    public void eachKindGetsItsWrapperOnEachBrandFamily() {
        String[] brands = {"Wlt-K2", "Wlt-A12", "Wlt-X8"};
        // Columns 1 to 3 of each row follow the order of brands, so row[b + 1] is the class
        // expected for brand b. For example, with Wlt-A12 (b = 1) the File kind expects
        // MyclassA64.
        Object[][] wrappers = { // kind, then its wrapper on a K brand, an A brand, another brand
                {JniEnums.File, com.hello.jnitest.Myclass.class, MyclassA64.class, MyclassA64.class},
                {JniEnums.ColorBar, ColorBarOut.class, com.mireren.inter.Myclass.class, com.mireren.inter.Myclass.class},
                {JniEnums.LinkMonitor, com.mireren.inter.Myclass.class, com.mireren.inter.Myclass.class, com.mireren.inter.Myclass.class},
                {JniEnums.Gpio, newGpio.class, JniGpio.class, JniGpio.class},
                {JniEnums.I2c, I2c.class, I2c.class, I2c.class},
                {JniEnums.BNC, SerialPort.class, MyclassA64.class, MyclassA64.class},
                {JniEnums.TDRInter, com.mireren.inter.Myclass.class, com.mireren.inter.Myclass.class, com.mireren.inter.Myclass.class},
                {JniEnums.property, property.class, property.class, property.class},
        };
        for (int b = 0; b < brands.length; b++) {
            // The brand is changed before each inner loop, so the assertions expect getInstance to
            // choose its wrapper by the current brand on every call.
            ShadowBuild.setBrand(brands[b]);
            for (Object[] row : wrappers) {
                // The message gives the brand and then the kind, so a failure shows which pair
                // returned the wrong class.
                assertEquals(brands[b] + " " + row[0], row[b + 1],
                        JniLoader.Companion.getInstance((JniEnums) row[0]).getClass());
            }
        }
    }

    @Test
    public void propertyWrapperReadsAndSetsTheDeviceProperties() throws IOException {
        File properties = new File(DEVICE, "property.txt");
        // The file holds one line: the key, a space, then the value.
        Files.write(properties.toPath(), "wlt.tool.dmm.uart /dev/ttyS3\n".getBytes(StandardCharsets.UTF_8));
        try {
            JniLoader device = JniLoader.Companion.getInstance(JniEnums.property);
            assertEquals("/dev/ttyS3", device.getProperty("wlt.tool.dmm.uart"));
            // A key missing from the file gives null rather than an empty string.
            assertNull(device.getProperty("wlt.unknown"));

            // setProperty returns 0 here, and the new value is read back through the same wrapper.
            assertEquals(0, device.setProperty("wlt.tool.dmm.uart", "/dev/ttyS4"));
            assertEquals("/dev/ttyS4", device.getProperty("wlt.tool.dmm.uart"));
            // loading its library first opens the block device to this app alone through the root shell
            String su = new String(Files.readAllBytes(new File(DEVICE, "su.log").toPath()), StandardCharsets.UTF_8);
            // The expected command contains this process's uid, so the check holds whatever uid
            // the test runs under.
            assertTrue(su, su.contains("chown " + android.os.Process.myUid() + " /dev/block/mmcblk0p9 && chmod 0600 /dev/block/mmcblk0p9"));
        } finally {
            // The finally block deletes property.txt even when an assertion fails, so the next run
            // starts without it; su.log is not removed.
            properties.delete();
        }
    }
}
