// Stand-in for Crashlytics' report builder (R8 name app.diskcache.ReportBuilder): a copy of the report with
// its installation ID set; nothing is sent or reported, and no file makes one.
package app.diskcache

import crashreport.CrashReport

class ReportBuilder(report: CrashReport) {
    @JvmField var installationId: String? = report.installationId

    fun build() = CrashReport(installationId)
}
