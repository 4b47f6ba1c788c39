/*
 * Turns integer volume levels from a flow into one of eight named volume states stored on the
 * owning widget provider. Each value reaches emit, is converted to Int and is then mapped by
 * setVolumeClick, which writes owner.volumeState. The variant chosen at construction picks a
 * branch, and every branch, including else, uses the same mapping from 0..7.
 */
package app.base

import kotlinx.coroutines.flow.FlowCollector

/**
 * variant is fixed per instance. The update classes pass 0 through 5, and any other value falls to
 * the else branch.
 */
class VolumeClickSetter(private val owner: BaseWidgetProvider, private val variant: Int) :
    FlowCollector<Any?> {
    /**
     * Levels outside 0..7, such as the -1 that the update classes substitute for null, match no
     * case and leave volumeState unchanged.
     */
    suspend fun setVolumeClick(click: Int) {
        when(variant) {
            0 -> when (click) {
                // For example, click 3 sets VOLUME_CLICK_100 and click 7 sets VOLUME_CLICK_MAX,
                // whatever the variant.
                0 -> owner.volumeState = "VOLUME_CLICK_MUTE"
                1 -> owner.volumeState = "VOLUME_CLICK_30"
                2 -> owner.volumeState = "VOLUME_CLICK_60"
                3 -> owner.volumeState = "VOLUME_CLICK_100"
                4 -> owner.volumeState = "VOLUME_CLICK_125"
                5 -> owner.volumeState = "VOLUME_CLICK_150"
                6 -> owner.volumeState = "VOLUME_CLICK_175"
                7 -> owner.volumeState = "VOLUME_CLICK_MAX"
            }
            1 -> when (click) {
                0 -> owner.volumeState = "VOLUME_CLICK_MUTE"
                1 -> owner.volumeState = "VOLUME_CLICK_30"
                2 -> owner.volumeState = "VOLUME_CLICK_60"
                3 -> owner.volumeState = "VOLUME_CLICK_100"
                4 -> owner.volumeState = "VOLUME_CLICK_125"
                5 -> owner.volumeState = "VOLUME_CLICK_150"
                6 -> owner.volumeState = "VOLUME_CLICK_175"
                7 -> owner.volumeState = "VOLUME_CLICK_MAX"
            }
            2 -> when (click) {
                0 -> owner.volumeState = "VOLUME_CLICK_MUTE"
                1 -> owner.volumeState = "VOLUME_CLICK_30"
                2 -> owner.volumeState = "VOLUME_CLICK_60"
                3 -> owner.volumeState = "VOLUME_CLICK_100"
                4 -> owner.volumeState = "VOLUME_CLICK_125"
                5 -> owner.volumeState = "VOLUME_CLICK_150"
                6 -> owner.volumeState = "VOLUME_CLICK_175"
                7 -> owner.volumeState = "VOLUME_CLICK_MAX"
            }
            3 -> when (click) {
                0 -> owner.volumeState = "VOLUME_CLICK_MUTE"
                1 -> owner.volumeState = "VOLUME_CLICK_30"
                2 -> owner.volumeState = "VOLUME_CLICK_60"
                3 -> owner.volumeState = "VOLUME_CLICK_100"
                4 -> owner.volumeState = "VOLUME_CLICK_125"
                5 -> owner.volumeState = "VOLUME_CLICK_150"
                6 -> owner.volumeState = "VOLUME_CLICK_175"
                7 -> owner.volumeState = "VOLUME_CLICK_MAX"
            }
            4 -> when (click) {
                0 -> owner.volumeState = "VOLUME_CLICK_MUTE"
                1 -> owner.volumeState = "VOLUME_CLICK_30"
                2 -> owner.volumeState = "VOLUME_CLICK_60"
                3 -> owner.volumeState = "VOLUME_CLICK_100"
                4 -> owner.volumeState = "VOLUME_CLICK_125"
                5 -> owner.volumeState = "VOLUME_CLICK_150"
                6 -> owner.volumeState = "VOLUME_CLICK_175"
                7 -> owner.volumeState = "VOLUME_CLICK_MAX"
            }
            else -> when (click) {
                // Variant 5 and any value other than 0 to 4 land here, with the same level mapping
                // as the branches above.
                0 -> owner.volumeState = "VOLUME_CLICK_MUTE"
                1 -> owner.volumeState = "VOLUME_CLICK_30"
                2 -> owner.volumeState = "VOLUME_CLICK_60"
                3 -> owner.volumeState = "VOLUME_CLICK_100"
                4 -> owner.volumeState = "VOLUME_CLICK_125"
                5 -> owner.volumeState = "VOLUME_CLICK_150"
                6 -> owner.volumeState = "VOLUME_CLICK_175"
                7 -> owner.volumeState = "VOLUME_CLICK_MAX"
            }
        }
    }

    /**
     * Called once per flow element during collect, so volumeState holds the state of the latest
     * level that fell in 0..7.
     */
    override suspend fun emit(value: Any?) {
        // Any Number is accepted and truncated by toInt, so 2.9 becomes 2 and gives
        // VOLUME_CLICK_60. A null or non-number value makes the cast throw, and the exception
        // propagates out of collect.
        setVolumeClick((value as Number).toInt())
    }
}
