// Stand-in for the ad module's config manager (ads.AdManagerHelper): holds the ad config the splash loads and the MMKV store with the VIP flag; ads are on only for a loaded config and a non-VIP user.
package ads;

import android.content.Context;

import com.cem.admodule.data.AdManager;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class AdManagerHelper {

    private static AdManagerHelper instance;

    private final Context context;

    public MMKV mmkv;
    public AdManager adManagement;
    public boolean isEnableGdpr;
    public int trialWifi;
    public int trialPlaylist;
    public int trial3D;

    private AdManagerHelper(Context context) {
        this.context = context.getApplicationContext();
        MMKV.initialize(this.context);
        this.mmkv = MMKV.defaultMMKV();
    }

    public static synchronized AdManagerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdManagerHelper(context);
        }
        return instance;
    }

    public AdManager getAdManager() {
        return adManagement;
    }

    public AdManager currentAdManagement() {
        return adManagement;
    }

    /** The 3D sound trial's length: trial3D (remote config "Trial3D", 1000 by default) in seconds. */
    public long getDurationMillis() {
        return trial3D * 1000L;
    }

    public boolean isAdsEnabled() {
        return adManagement != null && !mmkv.getBoolean("KEY_IS_VIP", false);
    }

    public boolean canShowAds() {
        return isAdsEnabled();
    }

    /** The last non-empty remote config, or "" when none was cached. */
    public String cachedConfig() {
        return mmkv.getString("CACHE_CONFIG", "");
    }

    /** The bundled config from assets, or "" when the asset can't be read. */
    public String loadDefaultConfig(String fileName) {
        try (InputStream stream = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
