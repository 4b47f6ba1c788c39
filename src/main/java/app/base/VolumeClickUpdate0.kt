package app.base

/**
 * Suspends until isEditingOnFlow completes, feeding values through variant 0.
 */
class VolumeClickUpdate0(private val owner: BaseWidgetProvider)  {
    suspend operator fun invoke() {
        owner.repository.volumeLevelFlow.collect(VolumeClickSetter(owner,0))
    }
}
