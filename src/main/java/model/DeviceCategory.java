package model;

/**
 * A kind of device to search for by hand. deviceType is the key the single-kind scan matches to its
 * device classes; icon and name are its drawable and string resources.
 */
public final class DeviceCategory {
    public final String deviceType;
    public final int icon;
    public final int name;
    /**
     * selected is the only mutable field and starts false.
     */
    public boolean selected;

    public DeviceCategory(String deviceType, int icon, int name) {
        this.deviceType = deviceType;
        this.icon = icon;
        this.name = name;
    }
}
