// Stand-in for Crashlytics' stack trace trimming strategy (R8 name trimming.TrimmingStrategy).
package trimming

interface TrimmingStrategy
