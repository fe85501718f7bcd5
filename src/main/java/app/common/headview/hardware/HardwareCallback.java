package app.common.headview.hardware;

/**
 * Marks a hardware wrapper (ColorBarOut); it declares no calls of its own.
 */
public interface HardwareCallback {
}
