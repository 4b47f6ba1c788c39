package app.equalizer.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.settings.LanguageRepository
import app.ui.applyLanguage
import app.widget2.loadById
import com.elmeza.volume.booter.equalizer.data.model.entity.ItemChecked
import com.elmeza.volume.booter.equalizer.data.model.entity.Language
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.vm.EqualizerViewModel
import kotlinx.coroutines.launch

/**
 * A row tap in the checked-list dialog (EqualizerFragment): what SongActionCallback's case 1 does
 * for it, here because that file compiles only with the knot. The tapped position is stored as
 * the vibrate level (DataStore VIBRATE_LEVEL, which the Equalizer tab's haptic tick reads), on
 * either list, as case 1 does; on the language list the language is then stored, applied and
 * MainActivity started again in it. caseId is SongActionCallback's; the dialog only uses 1.
 */
class CheckedItemCallback(
    private val target: EqualizerFragment,
    private val caseId: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        val item = first as ItemChecked
        val position = (second as Number).toInt()
        val activity = target.activity ?: return
        val viewModel = ViewModelProvider(activity)[EqualizerViewModel::class.java]
        viewModel.viewModelScope.launch { viewModel.repository.loadById(position) }

        if (target.arguments?.getString(EqualizerFragment.KEY_TITLE) == EqualizerFragment.LANGUAGE) {
            LanguageRepository.language = Language(item.title, item.code)
            (activity as Context).applyLanguage()
            val restart = Intent(activity, MainActivity::class.java)
            activity.overridePendingTransition(0, 0)
            com.bumptech.glide.e_2.A(activity, restart)
        }
    }
}
