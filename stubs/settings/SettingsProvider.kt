// Stand-in for Crashlytics' settings provider (not served), handed on to its crash task.
package settings

interface SettingsProvider
