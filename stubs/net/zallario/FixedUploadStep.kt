// Stand-in for an SDK upload pipeline's step that always runs the one stage it holds.
package net.zallario

class FixedUploadStep(val stage: UploadStage) : UploadStep
