/*
 * Feeds each repository volume level, with null mapped to -1, to a VolumeClickSetter of variant 3.
 */
package app.base

import kotlinx.coroutines.flow.map

class VolumeClickUpdate3(private val owner: BaseWidgetProvider)  {
    suspend operator fun invoke() {
        owner.repository.volumeLevelFlow.map { it ?: -1 }.collect(VolumeClickSetter(owner,3))
    }
}
