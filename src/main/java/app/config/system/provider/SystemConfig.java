package app.config.system.provider;

/**
 * The device's system settings, one instance for the app. MainActivity creates it on start and
 * reads the settings it needs (the SD card option) from the system config provider itself.
 */
public class SystemConfig {
    public static SystemConfig instance;
}
