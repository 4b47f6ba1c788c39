/*
 * onViewCreated runs initViews, initData and collector in that order: the list and search box are
 * wired, loadContacts is asked for, then collectLifecycle starts in the view's coroutine scope.
 * The loaded contacts and the saved ringtone come back through the collectors into items, adapter
 * and ringtoneUri. The fragment also exposes these under the extra names the collectors use.
 * Collection is tied to the view, so it stops when the view is destroyed while the fragment's
 * fields live on.
 */
package app.equalizer.ui2

import ads.CemAdManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ContactAdapter
import app.adapter.ContactHolder
import app.binding.FragmentContactRingtoneBinding
import app.callbacks.SongActionCallback
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.RingdroidViewModel
import kotlinx.coroutines.launch

/**
 * The contact ringtone picker: pushed over the ringtone editor once a cut saved as "CONTACT"
 * has the contacts permissions. It lists the contacts (RingdroidViewModel.loadContacts, the
 * editor's view model), filters them by the typed name (ContactAdapter's AdapterFilter) and keeps
 * the saved ringtone's uri (RingdroidViewModel.ringtoneUri, set by contactRingtone) as
 * [ringtoneUri]. A tapped contact goes to SongActionCallback case 4 (set by ViewStateCollector), which writes the contact's custom_ringtone.
 * Its flows run through LifecycleCollectCoroutine -> ObserveCoroutine (ContactCollector,
 * RingtoneCollector, EqualizerStateCollector). It is the collectors' MainFragment, whose own
 * [viewModel] is the MainViewModel, so it is a plain Fragment (BaseFragment's viewModel is the ad one).
 */
class ContactRingtoneFragment : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentContactRingtoneBinding

    /** The contact list; the search box filters it by name. */
    @JvmField
    val adapter = ContactAdapter(ContactHolder.defaultType)

    /** The saved ringtone the picked contact gets; null while none is known. */
    var ringtoneUri: Uri? = null

    /** ViewStateCollector's name for [ringtoneUri] (kind 1). */
    var uri: Uri?
        get() = ringtoneUri
        set(value) {
            // uri has no field of its own, so a write through either name lands in ringtoneUri and
            // is seen through both.
            ringtoneUri = value
        }

    /** The shown contacts, refilled by ViewStateCollector (kind 2) from each list the view model reads. */
    val items = ArrayList<AudioModal>()

    /** The hosting activity's MainViewModel (read as `viewModelLazy.value`). */
    val viewModelLazy: Lazy<MainViewModel> = activityViewModels()

    /** The MainViewModel, as EqualizerStateCollector reads it. */
    val viewModel: MainViewModel get() = viewModelLazy.value

    /** The ad manager the back button's "inter_back" interstitial goes through (c_2 kind 8); null until the splash made it. */
    fun adManager(): CemAdManager? = CemAdManager.instance

    /** The editor's view model, which holds the ringtone's uri and reads the contacts. */
    val ringdroidViewModel: RingdroidViewModel by activityViewModels()

    /** The editor's view model, as ViewStateCollector asks for it. */
    fun viewModel(): RingdroidViewModel = ringdroidViewModel

    /** The view model whose playState FlowCollector.kt's collectFlow reads. */
    fun getPlayerViewModel(): MainViewModel = viewModel

    /** Whether a screen has started its songs playing, as collectFlow last saw it. */
    var isPlaying = false

    fun onPlayState(playing: Boolean) {
        // Only records the flag; nothing on the screen changes here.
        isPlaying = playing
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentContactRingtoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views get their layout manager and listeners before any data is asked for or
        // collected.
        initViews()
        initData()
        collector()
    }

    fun initViews() {
        // A RecyclerView lays out no rows until it has a layout manager.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // A typed name filters the list; an empty box shows every contact again.
        binding.searchView.setOnQueryTextListener(SearchTextListener(this, 0))
        // The back icon leaves the picker for the editor.
        binding.backIcon.setOnClickListener { parentFragmentManager.popBackStack() }
    }

    fun initData() {
        // The contacts come back through contactEvents, which ContactCollector feeds into the
        // list.
        ringdroidViewModel.loadContacts()
    }

    fun collector() {
        // viewLifecycleOwner's scope is cancelled when the view is destroyed, so no collector
        // writes into a binding whose views are gone. A new view launches the collectors again.
        viewLifecycleOwner.lifecycleScope.launch { collectLifecycle() }
    }
}
