package app.widget2

import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer

/** The saved custom equalizers (the equalizer table), read again on every call. */
fun LocalDataRepository.getCustomEqualizers(): List<Equalizer> = allEqualizers.filterNotNull()
