/*
 * Shows a non-cancelable prompt whose two buttons report a Boolean through onConfirm and then
 * close the dialog: btnTurnOn sends true and btnCancel sends false.
 */
package app.equalizer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.base.BaseDialogFragment
import app.binding.ItemPlaylistBinding
import app.datastore.LambdaDispatcher
import com.elmeza.volume.booter.equalizer.R
import kotlinx.coroutines.launch

class RequiredWifiDialogFragment : BaseDialogFragment() {
    companion object {
        const val defaultValue = 0
    }
    private lateinit var binding: ItemPlaylistBinding
    /**
     * Starts as the shared handler from LambdaDispatcher, cast to a Boolean callback; assigning
     * onConfirm before a button is clicked replaces it.
     */
    @Suppress("UNCHECKED_CAST")
    var onConfirm: (Boolean) -> Unit = LambdaDispatcher.onFlagSetC as (Boolean) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseDialogFragment>.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_required_wifi, container, false)
        binding = ItemPlaylistBinding.bind(view)
        return binding.rootLayout
    }

    override fun initViews() {
        setSizePercent(70, 50)

        // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed before
        // the animation ends; the gradient is applied only after awaitAnimation returns.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.btnCancel.awaitAnimation()
            binding.btnCancel.setGradient(R.color.green93FE6D, R.color.green08D37E)
        }
    }

    override fun initListeners() {
        binding.btnCancel.setOnClickListener {
            onConfirm(false)
            dismiss()
        }

        binding.btnTurnOn.setOnClickListener {
            onConfirm(true)
            dismiss()
        }
    }

}
