// Stand-in for an SDK upload pipeline's step factory (not served).
package net.zallario

interface StepFactory {
    fun createStep(index: Int): UploadStep
}
