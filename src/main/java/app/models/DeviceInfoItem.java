package app.models;

/**
 * A row of the device info list; the name also tells the detail screen which page to show.
 */
public final class DeviceInfoItem {
    public final int icon;
    /**
     * AdResultCallback sends this string as "infoType", so changing it changes which detail page
     * opens.
     */
    public final String name;

    public DeviceInfoItem(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
