// Stand-in for an SDK upload pipeline's step (not served).
package net.zallario

interface UploadStep
