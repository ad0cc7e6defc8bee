package app.ads;

/**
 * The shared ad session: the active ad, its listener and the load attempts, which the splash
 * screen clears on every start.
 */
public final class AdSession {
    public static AdSession instance;
    public static Object activeAd;

    public Object listener;
    public int loadAttempts;

    /**
     * The first call creates the instance, and every later call returns that same one.
     */
    public static AdSession getInstance() {
        if (instance == null) {
            instance = new AdSession();
        }
        return instance;
    }
}
