// Stand-in for Crashlytics' settings JSON parser.
package settings;

import net.zallario.TimeSource;

import org.json.JSONObject;

public interface SettingsParser {
    CrashSettings parse(TimeSource timeSource, JSONObject json);
}
