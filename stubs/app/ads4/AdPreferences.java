// Stand-in for the Mobile Ads SDK's client preferences, held in memory: the display cutout it measured.
package app.ads4;

public final class AdPreferences {
    public final Object lock = new Object();
    public String displayCutout;

    public void ensureLoaded() {
    }

    public void setDisplayCutout(String cutout) {
        synchronized (lock) {
            displayCutout = cutout;
        }
    }
}
