package app.base

/**
 * Suspends until isEditingOnFlow completes, feeding values through variant 4.
 */
class VolumeClickUpdate4(private val owner: BaseWidgetProvider)  {
    suspend operator fun invoke() {
        owner.repository.volumeLevelFlow.collect(VolumeClickSetter(owner,4))
    }
}
