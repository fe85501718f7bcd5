/*
 * Runs one meter sample per tick. A guard flag keeps ticks from overlapping. For device type 160
 * the task then waits on a GPIO ready bit, reads the chip's raw bytes into
 * DmmController.flagBuffer and unpacks three bit-reversed counts. These feed a dispatch on
 * currentFunction that drives ranging, the buzzer flag and frequency autoranging. A scaling step
 * then turns mainCount into a signed four-digit displayCount with a gain and unit suffix, or sets
 * overload instead. All state lives in static DmmController fields shared with the controller's
 * methods and the next tick. Unless range hold is on, the dial and stream views are then
 * refreshed, and in every case the activity's recording flag decides whether a record file is
 * opened, appended to or closed.
 */
package app.dmm;

import android.util.Log;

import com.Galratix.Dmm;
import com.mireren.wanyongbiao.NewerActivity;
import com.mireren.wanyongbiao.views.DialView;
import com.mireren.wanyongbiao.views.EcgView;

import app.device.DmmController;
import app.util.helpers.AppUtilsKt;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Date;

/**
 * Timer callback: reads one sample from the meter chip, converts it into a value and unit,
 * updates the dial and stream views and appends the value to the record file while recording.
 */
public final class DmmReadTask implements Function {
    /**
     * Gives the task the activity's view binding and its recording state (isSaving, dataFile,
     * fileName and the formats used for names and times).
     */
    public final NewerActivity activity;

    /**
     * Keeps a reference to the activity only; nothing is read from it until apply runs.
     */
    public DmmReadTask(NewerActivity newerActivity) {
        this.activity = newerActivity;
    }

    /**
     * Takes the tick value from the stream but never reads it. Returns Boolean true when the tick
     * ran, and false when it was skipped because buzzerReady was false.
     */
    @Override
    public Object apply(Object aLong) throws IOException, InterruptedException {
        // The singleton is used only for instance calls such as changeQRange and writeCommand;
        // every value this method reads or writes is a static DmmController field.
        DmmController dmmController = DmmController.INSTANCE;
        boolean result = false;
        // buzzerReady works as a guard: it is cleared here and set again only at the end of a type
        // 160 read. A tick that arrives while an earlier one is still sleeping or polling
        // therefore returns false and touches nothing.
        if (DmmController.buzzerReady) {
            Log.d(DmmController.tag, "startReadData   ");
            DmmController.buzzerReady = false;
            // Sampling and decoding happen only for type 160. The view refresh and recording steps
            // below still run for any type once the guard is passed, using whatever values the
            // shared fields already hold.
            if (DmmController.deviceType == 160) {
                // wait until the GPIO expander signals that a new sample is ready
                while ((Dmm.ReadPCA54GPIO(DmmController.deviceHandle) & 0x80) != 128) {
                    // Blocks this thread, polling every 100 ms. Disposing the stream interrupts
                    // the wait and ends the tick.
                    Thread.sleep(100L);
                }
                // buzzerEnable, set by the function 5 and 6 hysteresis on the previous sample, is
                // sent as the buzzer enable for this read.
                char buzzerEnable = (char) DmmController.buzzerEnable;
                // Logs the enable value that is about to be sent to the chip read, between
                // brackets, under the controller's tag.
                AppUtilsKt.logDebug("ReadDMMReg   BuzzerEnable = [", buzzerEnable, ']', DmmController.tag);
                // The returned chars are copied to ints in a new array, which then replaces
                // flagBuffer. Later code reads indices 0 to 9, so the read must return at least
                // ten entries.
                char[] rawBytes = Dmm.ReadES51996(DmmController.deviceHandle, buzzerEnable);
                int[] bytes = new int[rawBytes.length];
                int length = rawBytes.length;
                for (int index = 0; index < length; index++) {
                    bytes[index] = rawBytes[index];
                }
                DmmController.flagBuffer = bytes;
                Log.d(DmmController.tag, "DATA_PROCESS   ");

                // each value is packed into the high bits and read back with the bit order reversed
                int[] buffer = DmmController.flagBuffer;
                // The low 3 bits of byte 1 go to bits 29 to 31, byte 2 to bits 21 to 28 and byte 3
                // to bits 13 to 20. After reversal, byte 1 holds the lowest bits and byte 3 the
                // highest. For example byte 3 = 0x80 gives 2048, byte 2 = 1 gives 1024 and byte 1
                // = 4 gives 1.
                int packed = buffer[1] << 29 | buffer[2] << 21;
                int bits = buffer[3] << 13 | packed;
                int reversed = 0;
                // Mirrors all 32 bits, moving bit p to bit 31 - p. The arithmetic shift copies the
                // sign bit downward, but that does not matter: the loop runs exactly 32 times and
                // tests each original bit once at position 0.
                for (int bit = 0; bit < 32; bit++) {
                    if ((bits & 1) != 0) {
                        reversed |= 1 << 31 - bit;
                    }
                    bits >>= 1;
                }
                DmmController.mainCount = reversed;

                buffer = DmmController.flagBuffer;
                // Byte 4, reversed, becomes bits 0 to 7 and the top two bits of byte 5 become bits
                // 8 and 9, so barCount is at most 1023. Byte 4 = 1 gives 128, and byte 4 = 0x80
                // gives 1.
                packed = buffer[4] << 24;
                bits = (buffer[5] & 0xc0) << 16 | packed;
                reversed = 0;
                for (int bit = 0; bit < 32; bit++) {
                    if ((bits & 1) != 0) {
                        reversed |= 1 << 31 - bit;
                    }
                    bits >>= 1;
                }
                DmmController.barCount = reversed;

                buffer = DmmController.flagBuffer;
                // Same layout as mainCount, taken from bytes 7 to 9.
                packed = buffer[7] << 29 | buffer[8] << 21;
                bits = buffer[9] << 13 | packed;
                reversed = 0;
                for (int bit = 0; bit < 32; bit++) {
                    if ((bits & 1) != 0) {
                        reversed |= 1 << 31 - bit;
                    }
                    bits >>= 1;
                }
                DmmController.periodCount = reversed;

                // Temperature is 280 plus or minus 2.5 per count, with the sign taken from bit
                // 0x80 of byte 0. The result is cast to int, which truncates. For example
                // mainCount 100 gives 530, or 30 when the flag is set, and mainCount 3 gives 287.
                if (DmmController.currentFunction == 9) {
                    int temperature;
                    double rawTemperature = DmmController.mainCount;
                    if ((DmmController.flagBuffer[0] & 0x80) != 0) {
                        temperature = 280 - (int) (rawTemperature * 2.5);
                    } else {
                        temperature = (int) (rawTemperature * 2.5) + 280;
                    }
                    DmmController.temperature = temperature;
                }

                // Dispatch by function. Codes 0, 2, 4 and 9 range on barCount alone. Codes 1, 3 and
                // 10 also compute a frequency. Codes 5 and 6 update buzzerEnable and range on
                // mainCount, and code 8 ranges on an offset mainCount. Any other code changes
                // nothing here.
                int function = DmmController.currentFunction;
                // This labeled block lets the frequency path leave the dispatch early with break
                // process. Execution then continues at the temperature and display steps below.
                process:
                {
                    // True for every code outside 0, 1, 2, 3, 4, 9 and 10. Codes 5, 6 and 8 are
                    // handled in this branch, and any other such code falls through with no
                    // effect.
                    if (function != 0 && function != 1 && function != 2 && function != 3 && function != 4 && function != 9 && function != 10) {
                        if (function == 8) {
                            // Subtracts 70 on range 0 and 7 on range 1, clamped at 0: 100 gives 30
                            // and 69 gives 0. Other ranges pass through unchanged. The adjusted
                            // value goes only to changeQRange; mainCount keeps the raw count.
                            int value = DmmController.mainCount;
                            AppUtilsKt.logDebug("hex2asc1   aa_hex = [", value, ']', DmmController.tag);
                            int range = DmmController.range;
                            if (range == 0) {
                                if (value > 69) {
                                    value -= 70;
                                } else {
                                    value = 0;
                                }
                            } else if (range == 1) {
                                if (value > 6) {
                                    value -= 7;
                                } else {
                                    value = 0;
                                }
                            }
                            dmmController.changeQRange(value, (char) 0);
                        } else if (function == 5) {
                            // Hysteresis: buzzerEnable becomes 1 below 30 and 0 above 35, and stays
                            // as it was from 30 to 35. It is sent as the buzzer enable on the next
                            // read.
                            int status = DmmController.barCount;
                            if (status < 30) {
                                DmmController.buzzerEnable = 1;
                            }
                            if (status > 35) {
                                DmmController.buzzerEnable = 0;
                            }
                            dmmController.changeRangeHex(DmmController.mainCount);
                        } else if (function == 6) {
                            // Here the band is a single value: exactly 5 keeps the previous
                            // buzzerEnable.
                            int status = DmmController.barCount;
                            if (status < 5) {
                                DmmController.buzzerEnable = 1;
                            }
                            if (status > 5) {
                                DmmController.buzzerEnable = 0;
                            }
                            dmmController.changeRangeHex(DmmController.mainCount);
                        }
                    } else if (function != 1 && function != 3 && function != 10) {
                        // Reached for codes 0, 2, 4 and 9. Only barCount is handed to
                        // changeQRange.
                        int status = DmmController.barCount;
                        AppUtilsKt.logDebug("hex2asc   bb_hex = [", status, ']', DmmController.tag);
                        dmmController.changeQRange(status, (char) 0);
                    } else {
                        // Reached for codes 1, 3 and 10. The count is ranged exactly as in the
                        // branch above, and then a frequency is derived from periodCount.
                        int status = DmmController.barCount;
                        int period = DmmController.periodCount;
                        Log.d(DmmController.tag, "hex2asc3   bb_hex = [" + status + "], ff2_hex = [" + period + "]");
                        dmmController.changeQRange(status, (char) 0);
                        // command is the shared regBytes array itself. Its bits 0x10 and 8 in
                        // element 1 select the low-frequency cutoff below, and the same array is
                        // written back to the chip on a step change.
                        int[] command = DmmController.regBytes;
                        AppUtilsKt.logDebug("ChangeFQRangeDis   ff2_hex = [", period, ']', DmmController.tag);
                        int[] flags = DmmController.flagBuffer;
                        // Equivalent to testing bit 8 or bit 0x40 of byte 1. If neither is set,
                        // nothing below runs and shownFrequency and senseBits keep their values.
                        if ((flags[1] & 8) != 0 || (flags[1] & 8) == 0 && (flags[1] & 0x40) != 0) {
                            float frequency;
                            if ((flags[1] & 8) != 0) {
                                // Frequency is 200000 divided by the period count, times a
                                // multiplier chosen by subRange, by bit 2 of byte 0 and by bit
                                // 0x10 of byte 1. For example period 100000 on subRange 0 with
                                // both bits clear gives 2 × 4000 = 8000, which is clamped to 6300.
                                // A period of 0 gives float infinity, which is clamped the same
                                // way.
                                frequency = 200000.0F / period;
                                int subRange = DmmController.subRange;
                                if (subRange == 0) {
                                    frequency *= (flags[0] & 2) != 0 ? 500.0F : (flags[1] & 0x10) != 0 ? 2000.0F : 4000.0F;
                                } else if (subRange == 1) {
                                    frequency *= (flags[0] & 2) != 0 ? 50.0F : (flags[1] & 0x10) != 0 ? 200.0F : 800.0F;
                                } else if (subRange == 2) {
                                    frequency *= (flags[0] & 2) != 0 ? 10.0F : (flags[1] & 0x10) != 0 ? 160.0F : 1280.0F;
                                } else if (subRange == 3) {
                                    // On subRange 3 with bit 2 of byte 0 set, no multiplier is
                                    // applied and the quotient is used as is.
                                    if ((flags[0] & 2) == 0) {
                                        frequency *= (flags[1] & 0x10) != 0 ? 128.0F : 1024.0F;
                                    }
                                } else {
                                    frequency = 0.0F;
                                }
                                // The clamp value 6300 is above the 6050 step-up limit, so any
                                // clamped frequency pushes senseBits up when a higher step exists.
                                if (frequency >= 6299) {
                                    frequency = 6300.0F;
                                }
                            } else {
                                frequency = 0.0F;
                            }
                            // With only bit 0x40 set, frequency is 0. A nonzero sensitivity step
                            // is then dropped straight to 0 and written, with no 250 ms wait and
                            // no change to shownFrequency.
                            if ((flags[1] & 8) == 0 && DmmController.senseBits != 0) {
                                DmmController.senseBits = 0;
                                dmmController.applyStatusBits();
                                dmmController.writeCommand(command);
                            } else {
                                double frequencyValue = frequency;
                                int senseBits = DmmController.senseBits;
                                // Autoranging band: above 6050 the step goes up, below 570 it goes
                                // down, and only values in between are shown. A step change
                                // rewrites the command and waits 250 ms. shownFrequency keeps its
                                // previous value for this sample.
                                if (frequencyValue > 6050.0 && senseBits < DmmController.maxSenseBits) {
                                    // switch to the next sensitivity step
                                    senseBits = senseBits + 1;
                                } else if (frequencyValue < 570.0 && senseBits != 0) {
                                    // switch to the previous sensitivity step
                                    senseBits--;
                                } else {
                                    // On step 0 the shown value is forced to 0 when bit 0x40 is
                                    // set, or when the frequency is under a cutoff picked by
                                    // command bits 0x10 and 8: 390 with both clear, 590 with only
                                    // 0x10, 790 with only 8, and 990 with both. On any higher step
                                    // the frequency passes through.
                                    double shown = DmmController.senseBits == 0 && ((flags[1] & 0x40) != 0
                                            || frequencyValue < 390.0 && (command[1] & 0x10) == 0 && (command[1] & 8) == 0
                                            || frequencyValue < 590.0 && (command[1] & 0x10) != 0 && (command[1] & 8) == 0
                                            || frequencyValue < 790.0 && (command[1] & 0x10) == 0 && (command[1] & 8) != 0
                                            || frequencyValue < 990.0 && (command[1] & 0x10) != 0 && (command[1] & 8) != 0) ? 0.0F : frequency;
                                    // Adding 0.5 before the int cast rounds to nearest, so 4000.6
                                    // becomes 4001. A mainCount under 100 then forces the result
                                    // to 0.
                                    DmmController.shownFrequency = (int) (shown + 0.5);
                                    if (DmmController.mainCount < 100) {
                                        DmmController.shownFrequency = 0;
                                    }
                                    break process;
                                }
                                // The steps run in a fixed order: the new step is stored,
                                // applyStatusBits is called, and regBytes is written. The 250 ms
                                // sleep then holds this tick, and through the guard flag every
                                // later tick, while the meter settles.
                                DmmController.senseBits = senseBits;
                                dmmController.applyStatusBits();
                                dmmController.writeCommand(command);
                                Thread.sleep(250L);
                            }
                        }
                    }
                }
                // For temperature, mainCount is replaced by the magnitude of the computed
                // temperature. The sign is taken back from temperature at the negation step below.
                if (DmmController.currentFunction == 9) {
                    int temperature = DmmController.temperature;
                    DmmController.mainCount = temperature < 0 ? -temperature : temperature;
                }
                // ohmRange is refreshed from rangeSelect on every sample, before the resistance
                // unit choice reads it.
                DmmController.ohmRange = DmmController.rangeSelect;
                int rawValue = DmmController.mainCount;
                int rawThousands = rawValue / 1000 % 10;
                int rawHundreds = rawValue / 100 % 10;
                int rawTens = rawValue / 10 % 10;
                int rawOnes = rawValue / 1 % 10;
                float[] sensorValues = DmmController.sensorValues;
                String tag = DmmController.tag;
                Log.d(tag, "DMM9091ValueDisplay   ");
                // While range hold is on, the counts are still read and the dispatch still runs,
                // but no new value, unit or overload state is computed and the views are not
                // refreshed.
                if (!DmmController.rangeHold) {
                    float reading = DmmController.mainCount;
                    // The scaling uses requestedFunction, while the dispatch above used
                    // currentFunction. Because mode is used as an index into sensorValues, it must
                    // be a valid index there.
                    int mode = DmmController.requestedFunction;
                    if (mode == 2 && DmmController.range == 3) {
                        // Current modes 2 and 3 on range 3 use the calibration factors at indices
                        // 11 and 12 instead of the one at their own index.
                        reading *= sensorValues[11];
                    } else if (mode == 3 && DmmController.range == 3) {
                        reading *= sensorValues[12];
                    } else if (mode == 10) {
                        // Mode 10 doubles the calibrated count, then adds 1.5 percent at 950 and
                        // above on range 2. For example count 500 with factor 1.0 gives 1000, and
                        // then 1015.
                        reading = reading * sensorValues[mode] * 2;
                        if (reading >= 950 && DmmController.range == 2) {
                            reading *= 1.015F;
                        }
                    } else {
                        reading *= sensorValues[mode];
                    }
                    // Rounds half up for non-negative readings: 1234.5 becomes 1235.
                    int value = (int) (reading + 0.5F);
                    int currentFunction = DmmController.currentFunction;
                    // The sign comes from the computed temperature for function 9, and from bit
                    // 0x80 of byte 0 for every other function.
                    if (currentFunction == 9 ? DmmController.temperature < 0 : (DmmController.flagBuffer[0] & 0x80) != 0) {
                        value = -value;
                    }
                    // lastReading keeps the signed value before dValueReference is subtracted.
                    // display is the value relative to that reference.
                    DmmController.lastReading = value;
                    int display = value - DmmController.dValueReference;
                    if (mode == 10) {
                        int offset;
                        // Mode 10 removes the low-ohm offset in full on ranges 0 and 1, and a
                        // tenth of it on higher ranges, clamping at 0. This also turns any
                        // negative relative value into 0. For example offset 50 with display 120
                        // gives 70, and 115 on range 2.
                        if (DmmController.range <= 1) {
                            offset = DmmController.lowOhmOffset;
                            if (display < offset) {
                                display = 0;
                            } else {
                                display -= offset;
                            }
                        } else {
                            offset = DmmController.lowOhmOffset / 10;
                            if (display < offset) {
                                display = 0;
                            } else {
                                display -= offset;
                            }
                        }
                    }
                    // From here display is a magnitude, and its sign is kept in positive.
                    if (display < 0) {
                        display = -display;
                        DmmController.positive = false;
                    } else {
                        DmmController.positive = true;
                    }
                    int digit1;
                    int digit2;
                    int digit3;
                    int digit4;
                    // Mode 10 values of 10000 or more drop their last digit so four digits remain:
                    // 12345 becomes 1, 2, 3, 4. Otherwise the four lowest digits are kept, for
                    // example 1234 from 1234.
                    if (mode == 10 && display >= 10000) {
                        digit1 = display / 10000 % 10;
                        digit2 = display / 1000 % 10;
                        digit3 = display / 100 % 10;
                        digit4 = display / 10 % 10;
                    } else {
                        digit1 = display / 1000 % 10;
                        digit2 = display / 100 % 10;
                        digit3 = display / 10 % 10;
                        digit4 = display % 10;
                    }
                    // A temperature outside -400 to 2600 forces mainCount to 6299 so the range
                    // check below reports overload.
                    if (currentFunction == 9) {
                        int temperature = DmmController.temperature;
                        if (temperature < -400 || temperature > 2600) {
                            DmmController.mainCount = 6299;
                        }
                    }
                    int checkedValue = DmmController.mainCount;
                    // The reading is in range only while the raw count and the display stay below
                    // 6299 (mode 10 is exempt on the display) and mode 6 stays at or below 2100.
                    // Otherwise overload is set, which the view code below shows as over-range.
                    if (checkedValue < 6299 && (display < 6299 || mode == 10) && (display <= 2100 || mode != 6)) {
                        DmmController.overload = false;
                        // Reassembles the four digits into a count, then reapplies the sign. For
                        // mode 10 at 10000 or more this is display divided by 10, truncated.
                        int signedValue = DmmController.displayCount = digit3 * 10 + (digit2 * 100 + digit1 * 1000) + digit4;
                        if (!DmmController.positive) {
                            DmmController.displayCount = -signedValue;
                        }
                        Log.d(tag, "CalculateTrueValue   ");
                        int unitMode = DmmController.requestedFunction;
                        // Each mode picks a divisor (gain) and a unit suffix. If no case matches,
                        // for example mode 4 with ohmRange 6 or mode 7, gain keeps the value from
                        // an earlier sample.
                        if (unitMode == 0 || unitMode == 1) {
                            DmmController.unitSuffix = " V";
                            int rangeSelect = DmmController.rangeSelect;
                            if (rangeSelect == 0) {
                                DmmController.gain = 10.0F;
                                DmmController.unitSuffix = " mV";
                            } else if (rangeSelect == 1) {
                                DmmController.gain = 1000.0F;
                            } else if (rangeSelect == 2) {
                                DmmController.gain = 100.0F;
                            } else if (rangeSelect == 3) {
                                DmmController.gain = 10.0F;
                            } else if (rangeSelect == 4) {
                                DmmController.gain = 1.0F;
                            }
                        } else if (unitMode == 2 || unitMode == 3) {
                            DmmController.unitSuffix = " mA";
                            // Current modes select by range, not by rangeSelect. Range 3 switches
                            // to amperes with gain 100.
                            int range = DmmController.range;
                            if (range == 0) {
                                DmmController.gain = 1000.0F;
                            } else if (range == 1) {
                                DmmController.gain = 100.0F;
                            } else if (range == 2) {
                                DmmController.gain = 10.0F;
                            } else if (range == 3) {
                                DmmController.gain = 100.0F;
                                DmmController.unitSuffix = " A";
                            }
                        } else if (unitMode == 4) {
                            DmmController.unitSuffix = " K\u03a9";
                            int ohmRange = DmmController.ohmRange;
                            if (ohmRange == 0) {
                                DmmController.gain = 10.0F;
                                DmmController.unitSuffix = " \u03a9";
                            } else if (ohmRange == 1) {
                                DmmController.gain = 1000.0F;
                            } else if (ohmRange == 2) {
                                DmmController.gain = 100.0F;
                            } else if (ohmRange == 3) {
                                DmmController.gain = 10.0F;
                            } else if (ohmRange == 4) {
                                DmmController.unitSuffix = " M\u03a9";
                                DmmController.gain = 1000.0F;
                            } else if (ohmRange == 5) {
                                DmmController.unitSuffix = " M\u03a9";
                                DmmController.gain = 100.0F;
                            }
                        } else if (unitMode == 5) {
                            DmmController.gain = 10.0F;
                            DmmController.unitSuffix = " \u03a9";
                        } else if (unitMode == 6) {
                            DmmController.gain = 1000.0F;
                            DmmController.unitSuffix = " V";
                        } else if (unitMode == 8) {
                            DmmController.unitSuffix = " nF";
                            switch (DmmController.rangeSelect) {
                                case 0:
                                    DmmController.gain = 1000.0F;
                                    break;
                                case 1:
                                    DmmController.gain = 100.0F;
                                    break;
                                case 2:
                                    DmmController.gain = 10.0F;
                                    break;
                                case 3:
                                    DmmController.unitSuffix = " uF";
                                    DmmController.gain = 1000.0F;
                                    break;
                                case 4:
                                    DmmController.unitSuffix = " uF";
                                    DmmController.gain = 100.0F;
                                    break;
                                case 5:
                                    DmmController.unitSuffix = " uF";
                                    DmmController.gain = 10.0F;
                                    break;
                                case 6:
                                    DmmController.unitSuffix = " mF";
                                    DmmController.gain = 1000.0F;
                                    break;
                                case 7:
                                    DmmController.unitSuffix = " mF";
                                    DmmController.gain = 100.0F;
                                    break;
                                default:
                                    break;
                            }
                        } else if (unitMode == 9) {
                            DmmController.gain = 10.0F;
                            DmmController.unitSuffix = " \u2103";
                        } else if (unitMode == 10) {
                            DmmController.unitSuffix = " m\u03a9";
                            int range = DmmController.range;
                            if (range == 0 || range == 1) {
                                DmmController.gain = 10.0F;
                            } else if (range == 2) {
                                // The divisor drops to 100 when the digit step above has already
                                // divided by ten. So display 12345 shows as 1234 / 100 = 12.34 Ω,
                                // and display 9876 as 9.876 Ω.
                                DmmController.gain = display >= 10000 ? 100.0F : 1000.0F;
                                DmmController.unitSuffix = " \u03a9";
                            }
                        }
                        // Float division of the signed count by the gain. For example -250 with
                        // gain 10 gives -25.0.
                        DmmController.lastValue = DmmController.displayCount / DmmController.gain;
                    } else {
                        DmmController.overload = true;
                        // Over range only the unit changes. lastValue keeps its value and the
                        // stream view receives 0.
                        switch (mode) {
                            case 0:
                            case 1:
                            case 6:
                                DmmController.unitSuffix = " V";
                                break;
                            case 2:
                            case 3:
                                DmmController.unitSuffix = " A";
                                break;
                            case 4: {
                                // Resistance uses rangeSelect here: 0 gives ohms, 4 and above give
                                // megaohms, and anything else gives kiloohms.
                                String ohmUnit = " K\u03a9";
                                int rangeSelect = DmmController.rangeSelect;
                                if (rangeSelect == 0) {
                                    ohmUnit = " \u03a9";
                                } else if (rangeSelect >= 4) {
                                    ohmUnit = " M\u03a9";
                                }
                                DmmController.unitSuffix = ohmUnit;
                                break;
                            }
                            case 5:
                                DmmController.unitSuffix = " \u03a9";
                                break;
                            case 8:
                                DmmController.unitSuffix = " F";
                                break;
                            case 9:
                                DmmController.unitSuffix = " \u2103";
                                break;
                            case 10:
                                DmmController.unitSuffix = " m\u03a9";
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Releases the guard so the next tick can read. This is reached only on the type
                // 160 path.
                DmmController.buzzerReady = true;
            }
            if (!DmmController.rangeHold) {
                // The stream view's unit is set only when the new suffix differs from the dial's
                // current unit. The dial is updated right after, so the stream view sees the unit
                // only on changes.
                if (!Intrinsics.areEqual(DmmController.unitSuffix, this.activity.getBinding().dialView.getUnit())) {
                    this.activity.getBinding().ecgView.setUnit(DmmController.unitSuffix);
                }
                this.activity.getBinding().dialView.setUnit(DmmController.unitSuffix);
                EcgView streamView;
                float streamValue;
                if (DmmController.overload) {
                    // Over range, the dial shows its over-range state and the stream view gets 0.
                    this.activity.getBinding().dialView.setOverRange(true);
                    streamView = this.activity.getBinding().ecgView;
                    streamValue = 0.0F;
                } else {
                    this.activity.getBinding().dialView.setOverRange(false);
                    streamView = this.activity.getBinding().ecgView;
                    streamValue = DmmController.lastValue;
                }
                streamView.addValue(streamValue);
                // The decimal count is log10 of the gain, so 1000 gives 3 places, 10 gives 1 and 1
                // gives 0. Math.log10 returns exact integers for powers of ten.
                this.activity.getBinding().dialView.setDecimalNumber((int) (float) Math.log10(DmmController.gain));
                this.activity.getBinding().dialView.setValue(DmmController.lastValue);
                DialView dialView = this.activity.getBinding().dialView;
                int mode = DmmController.requestedFunction;
                String frequencyText;
                // Only modes 1 and 3 show a frequency. shownFrequency is scaled per subRange: 5000
                // reads as 50.00Hz on subRange 0, 500.0Hz on 1, 5.000kHz on 2 and 50.00kHz on 3.
                // The decimal separator follows the default locale.
                if (mode == 1 || mode == 3) {
                    int subRange = DmmController.subRange;
                    if (subRange == 0) {
                        StringBuilder sb = new StringBuilder();
                        String format = String.format("%02.2f", DmmController.shownFrequency / 100.0F);
                        sb.append(format);
                        sb.append("Hz");
                        frequencyText = sb.toString();
                    } else if (subRange == 1) {
                        StringBuilder sb = new StringBuilder();
                        String format = String.format("%03.1f", DmmController.shownFrequency / 10.0F);
                        sb.append(format);
                        sb.append("Hz");
                        frequencyText = sb.toString();
                    } else if (subRange == 2) {
                        StringBuilder sb = new StringBuilder();
                        String format = String.format("%01.3f", DmmController.shownFrequency / 1000.0F);
                        sb.append(format);
                        sb.append("kHz");
                        frequencyText = sb.toString();
                    } else if (subRange == 3) {
                        StringBuilder sb = new StringBuilder();
                        String format = String.format("%02.2f", DmmController.shownFrequency / 100.0F);
                        sb.append(format);
                        sb.append("kHz");
                        frequencyText = sb.toString();
                    } else {
                        frequencyText = "";
                    }
                } else {
                    frequencyText = "";
                }
                dialView.setMFreq(frequencyText);
            }
            NewerActivity newerActivity = this.activity;
            if (newerActivity.isSaving) {
                // The first recording tick only creates the file and records the start time. The
                // first data line is written on the next tick.
                if (newerActivity.dataFile == null) {
                    // start a new record file named after the current time
                    newerActivity.date = new Date(System.currentTimeMillis());
                    newerActivity.fileName = newerActivity.simpleDateFormat.format(newerActivity.date) + ".txt";
                    newerActivity.dataFile = new DataLogFile(newerActivity.savePath, newerActivity.fileName, true);
                    newerActivity.startTime = newerActivity.timeFormat.format(newerActivity.date);
                    Log.e(newerActivity.getTag(), AppUtilsKt.builderOf("apply: startSave").append(newerActivity.fileName).toString());
                } else {
                    newerActivity.date = new Date(System.currentTimeMillis());
                    String time = newerActivity.simpleDateFormat.format(newerActivity.date);
                    DataLogFile dataFile = newerActivity.dataFile;
                    if (dataFile != null) {
                        // Each line holds the time, the mode name and the dial's formatted value,
                        // separated by spaces and ended with CRLF. It is flushed at once so every
                        // line reaches the file before the next tick.
                        String line = time + " " + newerActivity.modeName + " " + newerActivity.getBinding().dialView.getFormatedValue();
                        BufferedWriter writer = dataFile.writer;
                        if (writer != null) {
                            writer.write(line);
                            dataFile.writer.write("\r\n");
                            dataFile.writer.flush();
                        }
                    }
                    // endTime moves forward on every written tick, so after recording stops it
                    // holds the time of the last line.
                    newerActivity.endTime = newerActivity.timeFormat.format(newerActivity.date);
                }
            } else if (newerActivity.dataFile != null) {
                // recording stopped: close the record file
                String activityTag = newerActivity.getTag();
                // closed is logged as true after a flush and close, false when the writer is null,
                // and null when there is no file object.
                StringBuilder builder = AppUtilsKt.builderOf("apply: $");
                DataLogFile dataFile = newerActivity.dataFile;
                Boolean closed;
                if (dataFile != null) {
                    BufferedWriter writer = dataFile.writer;
                    if (writer != null) {
                        writer.flush();
                        dataFile.writer.close();
                        result = true;
                    }
                    closed = result;
                } else {
                    closed = null;
                }
                Log.e(activityTag, builder.append(closed).toString());
                Log.e(newerActivity.getTag(), "apply: stopSave");
                // Clearing dataFile makes this branch run only once per stop, and lets the next
                // recording start a new file. onRecordSaved receives the name of the file just
                // closed.
                newerActivity.dataFile = null;
                newerActivity.onRecordSaved(newerActivity.fileName);
            }
            // Any tick that got past the guard reports true, whether or not a sample was read or
            // the file close succeeded.
            result = true;
        }
        return result;
    }
}
