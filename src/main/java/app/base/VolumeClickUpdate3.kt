package app.base

/**
 * Suspends until isEditingOnFlow completes, feeding values through variant 3.
 */
class VolumeClickUpdate3(private val owner: BaseWidgetProvider)  {
    suspend operator fun invoke() {
        owner.repository.volumeLevelFlow.collect(VolumeClickSetter(owner,3))
    }
}
