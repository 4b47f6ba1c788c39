// Stand-in for the Flurry Analytics SDK's start-up tasks (com.flurry.android:analytics): BootstrapTask, FlagTask, ConfigTask, FinishTask and ProviderUpdateTask do nothing when run.
package analytics

import android.content.Context

class BootstrapTask : Runnable {
    override fun run() {}
}

class FlagTask(flag: Boolean) : Runnable {
    override fun run() {}
}

class ConfigTask(agent: AnalyticsAgent, level: Int, context: Context, kind: Int) : Runnable {
    override fun run() {}
}

class FinishTask(kind: Int, agent: AnalyticsAgent, flag: Boolean) : Runnable {
    override fun run() {}
}

class ProviderUpdateTask(provider: ServiceLocator.Provider, kind: Int) : Runnable {
    override fun run() {}
}
