/*
 * Runs a Looper thread that pulls PCM bytes from a shared RingBuffer and hands them to SimpleLame
 * for MP3 encoding. AudioRecord position notifications arrive on this thread's handler and call
 * encodeAvailable, which moves the buffer's head forward as it copies. getHandler blocks until run
 * has built the handler, so the thread must be started before the handler is requested. An
 * ENCODER_CLOSE message drains the buffer, flushes the encoder and quits the looper, which ends
 * the thread.
 */
package app.audio;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.buihha.audiorecorder.SimpleLame;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.CountDownLatch;

public class AudioEncodeThread extends Thread implements
        AudioRecord.OnRecordPositionUpdateListener {

    public static final String TAG = AudioEncodeThread.class.getSimpleName();

    /**
     * Ring buffer for audio recording
     */
    public RingBuffer buffer;

    /**
     * Audio frame size in bytes
     */
    public int frameSize;

    public byte[] pcmBuffer;
    public byte[] mp3Buffer;

    public EncodeHandler handler;
    public CountDownLatch handlerReady = new CountDownLatch(1);

    public AudioEncodeThread(RingBuffer buffer, int frameSize) {
        this.buffer = buffer;
        this.frameSize = frameSize;
        this.pcmBuffer = new byte[frameSize];
        // Example: a frameSize of 1920 gives 7200 + 1920 * 2 * 1.25 = 12000 bytes.
        this.mp3Buffer = new byte[(int) (7200 + (pcmBuffer.length * 2 * 1.25))];
    }

    public Handler getHandler() {
        try {
            // Returns once run has created the handler and counted the latch down. If the wait is
            // interrupted, it ends early and the handler may still be null.
            handlerReady.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Log.e(TAG, "Error when waiting handle to init");
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        // The handler must be built after Looper.prepare so it binds to this thread's looper. The
        // latch is counted down only afterward, so getHandler never sees a half-built handler.
        this.handler = new EncodeHandler(this);
        handlerReady.countDown();
        Looper.loop();
    }

    @Override
    public void onMarkerReached(AudioRecord recorder) {
        // Do nothing
    }

    @Override
    public void onPeriodicNotification(AudioRecord recorder) {
        encodeAvailable();
    }

    /**
     * Returns the number of bytes encoded, or 0 when the buffer is empty. Example: frameSize 1920
     * with 1000 bytes available copies 1000 bytes, wrapping head to 0 at capacity, then encodes
     * 500 little-endian 16-bit samples from the front of pcmBuffer.
     */
    public final int encodeAvailable() {
        // 从环形缓冲区读出最多 frameSize 字节
        int dataSize = frameSize;
        int available = buffer.available(false);
        if (available == 0) {
            dataSize = 0;
        } else {
            if (dataSize > available) {
                dataSize = available;
            }
            for (int n = 0; n < dataSize; n++) {
                pcmBuffer[n] = buffer.data[buffer.head++];
                if (buffer.head == buffer.capacity) {
                    buffer.head = 0;
                }
            }
        }
        if (dataSize > 0) {
            short[] inputBuffer = new short[dataSize / 2];
            ByteBuffer.wrap(pcmBuffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(inputBuffer);
            // The same sample array is passed for both channels.
            SimpleLame.encode(inputBuffer, inputBuffer, inputBuffer.length, mp3Buffer);
            return dataSize;
        }
        return 0;
    }

    public static class EncodeHandler extends Handler {

        static final int ENCODER_CLOSE = 1;

        public WeakReference<AudioEncodeThread> encoderRef;

        public EncodeHandler(AudioEncodeThread encoder) {
            this.encoderRef = new WeakReference<AudioEncodeThread>(encoder);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ENCODER_CLOSE) {
                AudioEncodeThread encodeThread = encoderRef.get();

                // insure no messages after this
                while (encodeThread.encodeAvailable() > 0) {
                }
                // The loop above repeats until a call finds no bytes, so everything queued before
                // the close is encoded. Pending notifications are then dropped so no encode runs
                // after the flush.
                removeCallbacksAndMessages(null);

                int flushResult = SimpleLame.flush(encodeThread.mp3Buffer);
                Log.d(TAG, "flushAndRelease: " + flushResult);

                // Quitting the looper lets run return, which releases the recorder's join on this
                // thread.
                getLooper().quit();
            }
            super.handleMessage(msg);
        }

    }

}
