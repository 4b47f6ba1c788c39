// Stand-in for Crashlytics' report JSON reader (R8 name serialization.ReportSerializer): the installation ID of a report.
package serialization

import crashreport.CrashReport
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class ReportSerializer {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun parseReport(json: String): CrashReport = try {
            val report = JSONObject(json)
            CrashReport(if (report.has("installationUuid")) report.getString("installationUuid") else null)
        } catch (e: JSONException) {
            throw IOException(e)
        }
    }
}
