// Stand-in for an SDK upload pipeline's stage number (not served).
package net.zallario

class UploadStage(val stage: Int)
