package app.base

/**
 * Suspends until isEditingOnFlow completes, feeding values through variant 1.
 */
class VolumeClickUpdate1(private val owner: BaseWidgetProvider)  {
    suspend operator fun invoke() {
        owner.repository.volumeLevelFlow.collect(VolumeClickSetter(owner,1))
    }
}
