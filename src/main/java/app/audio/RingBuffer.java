package app.audio;

/**
 * head is where reads start and tail is where writes go. head == tail always means empty.
 */
public class RingBuffer {
    public   byte[] data;
    // The capture thread moves tail and the encoder thread moves head, so each sees the other's.
    public volatile int head;   // 读数据的索引
    public volatile int tail;   // 写数据的索引
    public   int capacity;

    public RingBuffer(int capacity) {
        this.capacity = capacity;
        data = new byte[capacity];
        head = 0;
        tail = 0;
    }

    /**
     * With forWrite true this returns free space, otherwise the bytes waiting to be read.
     */
    public final int available(boolean forWrite) {
        int avail;
        if (forWrite) {
            if (tail > head) {
                // T......H
                avail = capacity - tail + head;
            } else if (tail < head) {
                // ....T.H......
                avail = head - tail;
            } else {
                // ..HT...
                avail = capacity;
            }
            // One slot stays free so a full ring never looks empty. For example, capacity 10 when
            // empty allows 9 bytes to be written.
            avail -= 1;
        } else {
            if (tail > head) {
                // H.....T
                avail = tail - head;
            } else  if (tail < head) {
                // ..T.H......
                avail = capacity - head + tail;
            } else {
                // EMPTY
                // OR
                // ...TH....
                // .....HT..
                avail = 0;
            }
        }
        return avail;
    }

}
