/*
 * Declares the single suspending hook a screen exposes for ViewContinuation to resume.
 */
package app.equalizer.ui2

/** A screen whose loadState() ViewContinuation resumes; no screen in the tree implements it yet. */
interface LoadStateOwner {
    suspend fun loadState(): Any?
}
