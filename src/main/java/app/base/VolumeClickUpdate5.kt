package app.base

/**
 * Suspends until isEditingOnFlow completes, feeding values through variant 5.
 */
class VolumeClickUpdate5(private val owner: BaseWidgetProvider)  {
    suspend operator fun invoke() {
        owner.repository.volumeLevelFlow.collect(VolumeClickSetter(owner,5))
    }
}
