/*
 * Sets up and runs the meter chip through native calls. openDevice powers the device and probes
 * two chip addresses. changeFunction, autoRange and setManualRange rebuild the four register bytes
 * in regBytes and the GPIO word gpioState, and writeCommand sends those registers. Sample counts
 * pass through changeRangeHex into changeQRange, which moves range after three consecutive
 * out-of-band counts and rewrites the registers. Every field and method is static and shared, so
 * applyStatus must run before applyStatusBits because it sets currentFunction, maxRange and
 * minRange, and register edits reach the chip only when writeCommand follows.
 */
package app.device;

import android.os.Build;
import android.util.Log;

import kotlin.text.StringsKt;

import com.Galratix.Dmm;

import app.system.SoundPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

// Drives the multimeter hardware through the native Dmm library.
public final class DmmController {

    /**
     * Created once in the static block; every member is static, so this instance carries no state
     * of its own.
     */
    public static final DmmController INSTANCE;

    public static final String tag = "a";
    public static boolean dValueMode;
    public static boolean rangeHold;
    /**
     * Present range index, kept between minRange and maxRange by changeQRange; it lands in the low
     * three bits of regBytes[0].
     */
    public static int range;
    public static int requestedFunction;
    public static float lastValue;
    public static boolean overload;
    public static int displayCount;
    public static int barCount;
    /**
     * Counts consecutive samples outside the band of the present range; a range step needs three,
     * and any in-band sample resets it to 0.
     */
    public static int rangeCounter;
    public static int maxRange;
    public static int minRange;
    public static int currentFunction;
    public static int rangeSelect;
    public static int subRange;
    public static int senseBits = 0;
    public static int settleDelay;
    public static int buzzerEnable;
    /**
     * Output word for the GPIO expander: the low two bits follow range in changeIoState, and bits
     * 0x4, 0x20 and 0x40 are set or cleared by applyStatus for each function.
     */
    public static int gpioState;
    public static int dValueReference = 0;
    /**
     * Holds 100 after autoRange or setManualRange, which no function code here matches, so the
     * next applyStatus takes the function-change path and resets range and senseBits.
     */
    public static int lastFunction;
    public static int modeValue;
    public static int unitValue;
    public static int pointValue;
    public static int signValue;
    public static int barValue;
    public static int flagValue;
    public static int lastReading = 0;
    /**
     * Four register bytes for the chip, edited bit by bit in applyStatus and applyStatusBits and
     * sent as a whole by writeCommand.
     */
    public static int[] regBytes;
    /**
     * Only bit 0 of element 0 is read here: in function 8 it forces range up to 3.
     */
    public static int[] flagBuffer = new int[10];
    public static int deviceHandle = -1;
    public static float[] sensorValues;
    public static float gain;
    public static boolean displayOn;
    public static int deviceType = 1;
    public static boolean autoRangeOn = true;
    public static boolean buzzerReady = true;
    public static String unitSuffix;
    // set while the screen reads the meter
    public static boolean reading;
    // one sample, decoded: the main count, the bar graph (barCount) and the frequency period
    public static int mainCount;
    public static int periodCount;
    // the temperature in 0.1 degrees, and the snapshot of rangeSelect the resistance gain uses
    public static int temperature;
    public static int ohmRange;
    // the highest frequency sensitivity step (subRange 0..3)
    public static int maxSenseBits = 3;
    // the rounded frequency of the AC functions
    public static int shownFrequency;
    // false while the shown value is negative
    public static boolean positive;
    // the low-ohm zero offset, kept in registers 140..143 of the chip
    public static int lowOhmOffset;

    public DmmController() {

    }


    public static void release() {
        // Order matters: the SoundPlayer value is set, then power is switched off with
        // openPower(…, 0), and only then is the handle closed.
        Log.d(tag, "destroyDmm  " + deviceHandle + ' ');
        SoundPlayer.INSTANCE.setFunValues(new Pair<Integer, Integer>(0x1B, 0));
        Log.d(tag, "closePower5V: " + deviceHandle);
        Dmm.openPower(deviceHandle, 0);
        Dmm.closeDmmDev(deviceHandle);
    }

    public static void initOldDmm() throws InterruptedException {
        // The brand check chooses the pair keys sent through SoundPlayer; the same test appears in
        // sendCommandCode and openDevice.
        if (StringsKt.contains(Build.BRAND, "Wlt-A", false)) {
            SoundPlayer.INSTANCE.setFunValues(new Pair<Integer, Integer>(0x10, 1));
        } else {
            SoundPlayer.INSTANCE.setFunValues(new Pair<Integer, Integer>(0x13, 1));
        }
        // Waits 50 ms after the first value is set and before the two command codes are sent.
        Thread.sleep(50);
        Log.d(tag, "initolddmm");
        sendCommandCode(0x341D);
        sendCommandCode(0x340D);
    }

    public static void sendCommandCode(int command) {
        // Only the pair key changes with the brand (0xF or 4); the command code is passed through
        // unchanged.
        if (StringsKt.contains(Build.BRAND, "Wlt-A", false)) {
            SoundPlayer.INSTANCE.setFunValues(new Pair<Integer, Integer>(0xF, command));
        } else {
            SoundPlayer.INSTANCE.setFunValues(new Pair<Integer, Integer>(4, command));
        }
    }

    // Returns the I2C address of the detected meter chip, or 0 for none or the old meter.
    public static int openDevice() throws InterruptedException {
        // On a matching brand, a missing /dev/dmm returns 0 before any native call, leaving
        // deviceHandle and deviceType untouched.
        if (StringsKt.contains(Build.BRAND, "Wlt-A", false)) {
            boolean devExists = new File("/dev/dmm").exists();
            if (!devExists) {
                return 0;
            }
        }

        try {
            deviceHandle = Dmm.openDmmDev("/dev/dmm");
            Log.d(tag, "openPower5V: ");
            Dmm.openPower(deviceHandle, 1);
            // Gives the powered chip 50 ms before the ID register is read.
            Thread.sleep(50);

            int deviceFlag = 0;
            char deviceAddr = 0xA0;
            int id1 = readI2CByte(deviceAddr, 0);
            // Register 0 reading 0xAA identifies the chip at 0xA0, then at 0xA2; if neither
            // answers, initOldDmm runs and deviceType becomes 0.
            if (id1 == 0xAA) {
                deviceFlag = 0xA0;
            } else {
                id1 = readI2CByte(0xA2, 0);
                if (id1 == 0xAA) {
                    deviceFlag = 0xA2;
                } else {
                    initOldDmm();
                }
            }
            deviceType = deviceFlag;
            return deviceType;
        } catch (Error error) {
            error.printStackTrace();
            return 0;
        }
    }


    public static void beep() {
        try {
            Log.e(tag, "BUZ150  " + deviceHandle + ' ');
            // buzzerReady is false for the 150 ms wait; if the sleep is interrupted it stays false
            // and the exception leaves unchecked, and prepare resets it.
            buzzerReady = false;
            Thread.sleep(150);
            Dmm.BUZ150(deviceHandle);
            buzzerReady = true;
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    public static void changeIoState() {
        Log.d(tag, "ChangeDMMCurrentIO   ");
        // Range 0..3 becomes the low two GPIO bits: for example range 2 clears bit 0 and sets bit
        // 1, so 0x25 becomes 0x26, and clearing bit 2 gives 0x22.
        switch (range) {
            case 0:
                gpioState &= 0xFFFFFFFE;
                gpioState &= 0xFFFFFFFD;
                break;
            case 1:
                gpioState |= 0x1;
                gpioState &= 0xFFFFFFFD;
                break;
            case 2:
                gpioState &= 0xFFFFFFFE;
                gpioState |= 0x2;
                break;
            case 3:
                gpioState |= 0x1;
                gpioState |= 0x2;
                break;
            // Other ranges keep all bits, bit 2 included, and still output the word.
            default:
                outputGpio(gpioState);
                return;
        }
        gpioState &= 0xFFFFFFFB;
        outputGpio(gpioState);
    }

    public static int changeQRange(int count, char updown) {
        int[] regs = regBytes;
        Log.d(tag, "ChangeQRange   aa_bb_hex = [" + count + "], updown = [" + ((int) updown) + ']');
        // With auto-ranging off, nothing changes, rangeCounter included.
        if (!autoRangeOn) {
            return 0;
        }
        switch (currentFunction) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 9: {
                // Example: range 1 with maxRange 4 and three counts of 700 returns 0, then 0, and
                // on the third moves to range 2, writes the registers and returns 1.
                if (Math.abs(count) >= 604) {

                    if (range < maxRange) {
                        int rangeCount = rangeCounter + 1;
                        rangeCounter = rangeCount;
                        if (rangeCount >= 3) {
                            rangeCounter = 0;
                            if (range < maxRange) {
                                range++;
                            }
                            if (currentFunction == 2 || currentFunction == 3) {
                                changeIoState();
                            }
                            applyStatusBits();
                            writeCommand(regs);
                            return 1;
                        }
                        return 0;
                    }
                }

                // A count at or over 604 at maxRange also reaches this test, fails it and falls
                // through to the counter reset.
                if (Math.abs(count) < 57) {
                    if (range > minRange) {
                        int rangeCount = rangeCounter + 1;
                        rangeCounter = rangeCount;
                        if (rangeCount < 3) {
                            return 0;
                        }
                        rangeCounter = 0;
                        if (range > minRange) {
                            range--;
                        }
                        if (currentFunction == 2 || currentFunction == 3) {
                            changeIoState();
                        }
                        applyStatusBits();
                        writeCommand(regs);
                        return 1;
                    }
                }
                break;
            }
            case 8: {
                // Function 8 steps at once, with no three-sample count; the flag bit raises range
                // straight to 3 when it is below.
                if ((flagBuffer[0] & 1) != 0 && range < 3) {
                    range = 3;
                } else if (count > 6040 && range < maxRange) {
                    range = range + 1;
                } else if (count < 570 && range != minRange) {
                    range = range - 1;
                } else {
                    return 0;
                }
                applyStatusBits();
                writeCommand(regs);
                return 1;
            }
            case 10: {
                // Function 10 uses narrower bounds than the others, 450 and 42, with the same
                // three-sample counting.
                if (Math.abs(count) >= 450 && range < maxRange) {
                    int rangeCount = rangeCounter + 1;
                    rangeCounter = rangeCount;
                    if (rangeCount >= 3) {
                        rangeCounter = 0;
                        if (range < maxRange) {
                            range = range + 1;
                            applyStatusBits();
                            writeCommand(regs);
                            return 1;
                        }
                        applyStatusBits();
                        writeCommand(regs);
                        return 1;
                    }
                    return 0;
                }
                if (Math.abs(count) >= 42 || range <= minRange) {
                    break;
                }
                int rangeCount = rangeCounter + 1;
                rangeCounter = rangeCount;
                if (rangeCount < 3) {
                    return 0;
                }
                rangeCounter = 0;
                if (range > minRange) {
                    range = range - 1;
                }
                applyStatusBits();
                writeCommand(regs);
                return 1;
            }
            default:
                return 0;
        }
        // Reached when the count is inside the band or no step is allowed; any partial count is
        // dropped.
        rangeCounter = 0;
        return 0;
    }

    public static int readI2CByte(int deviceAddr, int register) {
        Log.d(tag, "DMI2CByteRead   addr = [" + deviceAddr + "], data1 = [" + register + ']');
        // Both arguments are narrowed to char for the native call.
        return Dmm.DMI2CByteRead(deviceHandle, (char) deviceAddr, (char) register);
    }

    public static int writeI2CByte(int deviceAddr, int register, int value) {
        Log.d(tag, "DMI2CByteWrite   data = [" + deviceAddr + "], addr = [" + register + "], data1 = [" + value + ']');
        return Dmm.DMI2CByteWrite(deviceHandle, (char) deviceAddr, (char) register, (char) value);
    }

    public static void applyStatus() {
        try {
            Log.d(tag, "DMMStatus   ");

            maxRange = 0;
            minRange = 0;
            settleDelay = 0;
            currentFunction = requestedFunction;
            int[] regs = regBytes;
            // The mask clears bits 3..6 of regs[0], so a function code ORed in at shift 3 fills
            // them: function 4 gives 0x20.
            regs[0] &= 0xFFFFFF87;
            regs[0] |= requestedFunction << 3;
            // Net effect on regs[1]: bits 4 and 7 set, bits 3, 5 and 6 cleared, bits 0..2 kept for
            // senseBits.
            regs[1] |= 0x10;
            regs[1] &= 0xFFFFFFF7;
            regs[1] &= 0x1F;
            regs[1] |= 0x80;
            if (requestedFunction == 1 || requestedFunction == 3 || requestedFunction == 0xA) {
                regs[2] |= 0x80;
            } else {
                regs[2] &= 0xFFFFFF7F;
            }

            // Each function sets its range limits; function 7 gets max and min 0 and settleDelay
            // 6, and function 8 keeps minRange 0 from the reset above.
            if (requestedFunction == 0 || requestedFunction == 1) {
                maxRange = 4;
                // With auto-ranging on, functions 0 and 1 never step below range 1.
                minRange = autoRangeOn ? 1 : 0;
            } else if (requestedFunction == 2 || requestedFunction == 3) {
                maxRange = 2;
                minRange = 0;
            } else if (requestedFunction == 4) {
                maxRange = 5;
                minRange = 0;
            } else if (requestedFunction == 7) {
                settleDelay = 6;
            } else if (requestedFunction == 8) {
                maxRange = 7;
            } else if (requestedFunction == 9) {
                maxRange = 1;
                minRange = 0;
            } else if (requestedFunction == 0xA) {
                maxRange = 2;
                minRange = 0;
            }

            if (requestedFunction == 1 || requestedFunction == 3 || requestedFunction == 0xA) {
                settleDelay = 3;
            }

            if (4 <= requestedFunction && 8 >= requestedFunction) {
                gpioState |= 0x20;
            } else {
                gpioState &= 0xFFFFFFDF;
            }

            if (4 <= requestedFunction && 9 >= requestedFunction) {
                gpioState &= 0xFFFFFFFE;
                gpioState &= 0xFFFFFFFD;
                gpioState &= 0xFFFFFFFB;
                gpioState &= 0xFFFFFFBF;
            } else if (requestedFunction == 0xA) {
                gpioState &= 0xFFFFFFFE;
                gpioState &= 0xFFFFFFFD;
                gpioState &= 0xFFFFFFFB;
                gpioState |= 0x40;
            } else {
                gpioState &= 0xFFFFFFBF;
            }
            outputGpio(gpioState);
            // Only a real change of function, or lastFunction set to 100, resets range to minRange
            // and senseBits to 0.
            if (currentFunction != lastFunction) {
                range = minRange;
                senseBits = 0;
                lastFunction = currentFunction;
                if (currentFunction == 2 || currentFunction == 3) {
                    changeIoState();
                }
            }
            // Function 10 writes the GPIO word twice, 30 ms apart, before the final write below.
            if (currentFunction == 0xA) {
                outputGpio(gpioState);
                Thread.sleep(30);
            }
            outputGpio(gpioState);
            applyStatusBits();
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }


    public static void applyStatusBits() {
        int[] regs = regBytes;
        Log.d(tag, "DMMStatus1   AutoRR :{" + range + '}');
        // Bit 3 of regs[2] follows range only for functions 9 and 10 (set at range 0, cleared at 1
        // or 2); for other functions it is always cleared.
        if (currentFunction != 9 && currentFunction != 0xA) {
            regs[2] &= 0xFFFFFFF7;
        } else {
            switch (range) {
                case 0:
                    regs[2] |= 8;
                    break;
                case 1:
                    regs[2] &= 0xFFFFFFF7;
                    break;
                case 2:
                    regs[2] &= 0xFFFFFFF7;
                    break;
            }

            if (requestedFunction == 9) {
                regs[2] &= 0xFFFFFF7F;
                // The 0xF9 mask clears bits 1 and 2 and any bits above 7; function 10 then sets
                // bit 1 only when range is above 1.
                regs[3] &= 0xF9;
            } else if (requestedFunction == 0xA) {
                regs[2] |= 0x80;
                if (range <= 1) {
                    regs[3] &= 0xF9;
                } else {
                    regs[3] &= 0xF9;
                    regs[3] |= 2;
                }
            }
        }

        // Functions 2 and 3 always put 1 in the low bits of regs[0] and select range through the
        // GPIO bits from changeIoState instead, so rangeSelect copies range itself.
        if (currentFunction == 2 || currentFunction == 3) {
            regs[0] &= 0xF8;
            regs[0] |= 1;
            rangeSelect = range;
            regs[1] &= 0xF8;
            regs[1] |= senseBits;
            subRange = regs[1] & 7;
        } else {
            regs[0] &= 0xF8;
            regs[0] |= range;
            rangeSelect = regs[0] & 7;
            regs[1] &= 0xF8;
            regs[1] |= senseBits;
            subRange = regs[1] & 7;
        }
    }

    public static void setManualRange(int autoRr) {
        Log.d(tag, "ManualRange   auto_rr = [" + autoRr + ']');
        range = autoRr;
        rangeHold = false;
        dValueReference = 0;
        // setDValueMode(false) also zeroes dValueReference, so the line above repeats that reset.
        setDValueMode(false);
        lastFunction = 100;
        // Must come after setDValueMode(false), which turns auto-ranging back on.
        autoRangeOn = false;
        if (currentFunction == 2 || currentFunction == 3) {
            changeIoState();
        }
        applyStatusBits();
        writeCommand(regBytes);
    }

    public static void outputGpio(int gpioData) {
        Log.d(tag, "OutputIOGPIO   gpioData = [" + gpioData + ']');
        // Only the low 16 bits reach the native call.
        Dmm.OutputPCA54GPIO(deviceHandle, (char) gpioData);
    }

    public static float readSensor(int deviceAddr, int senaddr) {
        Log.d(tag, "ReadDMMSen   deviceAddr = [" + deviceAddr + "], senaddr = [" + senaddr + ']');
        // Each sensor has a block of ten registers: senaddr 2 reads registers 30..33 as a
        // big-endian 32-bit value, so 1500000 returns 1.5.
        int address = (senaddr + 1) * 10;
        int temp = readI2CByte(deviceAddr, address) << 24;
        temp |= readI2CByte(deviceAddr, address + 1) << 16;
        temp |= readI2CByte(deviceAddr, address + 2) << 8;
        temp |= readI2CByte(deviceAddr, address + 3);
        return temp / 1.0E6f;
    }

    public static void autoRange() {
        Log.d(tag, "autoRange: ");
        rangeHold = false;
        dValueReference = 0;
        setDValueMode(false);
        // With lastFunction at 100, applyStatus below resets range to minRange and senseBits to 0
        // before the write.
        lastFunction = 100;
        autoRangeOn = true;
        applyStatus();
        writeCommand(regBytes);

    }

    public static void changeFunction(int function) {
        // The beep blocks for about 150 ms before any register changes.
        beep();
        Log.d(tag, "changeDM90Function: " + function);
        setDValueMode(false);
        rangeHold = false;
        dValueReference = 0;
        buzzerEnable = 0;
        autoRangeOn = true;
        requestedFunction = function;
        applyStatus();
        writeCommand(regBytes);
    }


    /** Turns auto-ranging off at the present range, or back on. */
    public static void switchAutoRange() {
        if (autoRangeOn) {
            setManualRange(range);
        } else {
            autoRange();
        }
    }

    /**
     * Readies a new read stream: a tick that was cut off (an interrupt, a read error) leaves the
     * busy flag clear, and a half-counted range step starts over.
     */
    public static void prepare() {
        buzzerReady = true;
        rangeCounter = 0;
    }

    public static void changeRangeHex(int count) {
        Log.d(tag, "hex2asc5   aa_hex = [" + count + ']');
        // The step result is dropped, so callers cannot tell whether registers were rewritten.
        changeQRange(count, (char) 0);
    }


    public static void setDValueMode(boolean flag) {
        // Logs the previous mode, since the assignment follows.
        Log.d(tag, "dBmdBFlag " + dValueMode + "   ");
        dValueMode = flag;
        // D-value mode turns auto-ranging off and takes lastReading as dValueReference. Leaving
        // the mode restores both.
        if (flag) {
            autoRangeOn = false;
            dValueReference = lastReading;
        } else {
            dValueReference = 0;
            autoRangeOn = true;
        }
    }

    public static char writeCommand(int[] cmd) {
        Log.d(tag, "WriteDMMReg   cmd = [" + cmd + ']');
        // Each int is narrowed to its low 16 bits and copied in order; regs {0x21, 0x91, 0x80, 0}
        // go out as those four chars.
        ArrayList<Character> chars = new ArrayList<>(cmd.length);
        for (int value : cmd) {
            chars.add(Character.valueOf((char) value));
        }
        char[] charArray = new char[chars.size()];
        int index = 0;
        Iterator<Character> iterator = chars.iterator();
        while (iterator.hasNext()) {
            charArray[index] = iterator.next();
            index++;
        }
        return Dmm.WriteES51996(deviceHandle, charArray);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler infer an unchecked T, so a checked exception leaves
        // without a throws clause; the declared return type allows "throw sneakyThrow(e)" at call
        // sites.
        throw (T) thrown;
    }


    static {
        INSTANCE = new DmmController();
        sensorValues = new float[13];
        // The registers start at zero; applyStatus fills them before the first write.
        regBytes = new int[]{0, 0, 0, 0};
        gain = 1.0f;
        displayOn = true;
        unitSuffix = " V";
    }
}
