/*
 * Zeroes the low-ohm reading on the meter. With reading paused, the last reading is stored as
 * lowOhmOffset and written to the device one byte at a time. Then lowOhmOffset is replaced by the
 * value the device reports back, a beep sounds, and reading resumes.
 */
package app.dmm

import app.device.DmmController
import kotlin.math.roundToInt
import com.mireren.wanyongbiao.NewerActivity

class ClearZeroTask(private val activity: NewerActivity) : Function0<Unit> {
    override fun invoke() {
        // Reading stays paused for the whole task and restarts only after the beep.
        activity.stopReading()
        // The offset goes out as four bytes, most significant first, to registers 140 to 143;
        // 0x01020304 sends 1, 2, 3, 4.
        val offset = DmmController.lastReading
        DmmController.lowOhmOffset = offset
        val deviceType = DmmController.deviceType
        DmmController.writeI2CByte(
            deviceType,
            140,
            offset shr 24 and 255
        )
        // Each byte write is followed by a 5 ms pause; after the last one, a further 50 ms pass
        // before sensor 13 is read.
        Thread.sleep(5L)
        DmmController.writeI2CByte(
            deviceType,
            141,
            offset shr 16 and 255
        )
        Thread.sleep(5L)
        DmmController.writeI2CByte(
            deviceType,
            142,
            offset shr 8 and 255
        )
        Thread.sleep(5L)
        DmmController.writeI2CByte(
            deviceType,
            143,
            offset shr 0 and 255
        )
        Thread.sleep(5L)
        Thread.sleep(50L)
        // lowOhmOffset is replaced by sensor 13's reading times 1,000,000, rounded.
        DmmController.lowOhmOffset =
            (DmmController.readSensor(DmmController.deviceType, 13) * 1000000).roundToInt()
        DmmController.beep()
        activity.startReading()
    }

}
