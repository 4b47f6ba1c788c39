package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentEqualizer2Binding

/**
 * The fourteen-row screen ThemeStyler's kind 8 restyles (its marker lines and labels), written with
 * only what that kind reads: the binding. Nothing in the tree opens it.
 */
class EqualizerFragment2 : BaseFragment() {
    lateinit var binding: FragmentEqualizer2Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEqualizer2Binding.inflate(inflater, container, false)
        return binding.root
    }
}
