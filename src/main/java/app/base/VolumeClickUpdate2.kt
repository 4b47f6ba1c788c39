package app.base

/**
 * Suspends until isEditingOnFlow completes, feeding values through variant 2.
 */
class VolumeClickUpdate2(private val owner: BaseWidgetProvider)  {
    suspend operator fun invoke() {
        owner.repository.volumeLevelFlow.collect(VolumeClickSetter(owner,2))
    }
}
