package common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import deserialization.DeserializationConfig

/* Stand-in for the R8-merged helpers app/equalizer/ui3/MultiLambda calls: a view model's scope
 * (androidx's viewModelScope, handed on) and kotlin-reflect's DeserializationConfiguration
 * jvmMetadataVersionOrDefault (the configuration's own version). */
object SharedHelpers {
    fun viewModelScope(model: ViewModel) = model.viewModelScope

    fun jvmMetadataVersion(config: DeserializationConfig): Any? = config.metadataVersion
}
