/*
 * Writes a register line for the chip at I2C address 0xA0 into the folder named by DMM_DEVICE_DIR,
 * opens the meter device, and reads one byte from each of two chip addresses; the file is deleted
 * in finally so later tests find no chip there.
 */
package com.Galratix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The meter's native methods link to their stand-in, which answers from the device folder. */
@RunWith(RobolectricTestRunner.class)
public class DmmTest {
    @Test
    public void newMeterChipAnswersAtA0() throws IOException {
        File chip = new File(System.getenv("DMM_DEVICE_DIR"), "i2c-a0.txt");
        Files.write(chip.toPath(), "00 AA\n".getBytes(StandardCharsets.UTF_8));
        try {
            int handle = Dmm.openDmmDev("/dev/dmm");
            assertTrue(handle >= 0);
            // The line "00 AA" makes register 0 of chip 0xA0 read as 0xAA, while address 0xA2,
            // which has no file, reads as 0.
            assertEquals(0xAA, Dmm.DMI2CByteRead(handle, (char) 0xA0, (char) 0));
            assertEquals(0, Dmm.DMI2CByteRead(handle, (char) 0xA2, (char) 0));
        } finally {
            chip.delete();
        }
    }
}
