/*
 * Wires a bottom sheet into Hilt by hand. The fragment component is created lazily on first
 * request, and the sheet's context and layout inflater are wrapped so that views and lookups see
 * it. On first attach, the preference helper is taken from the application component. View models
 * come from Hilt's fragment factory.
 */
package app.equalizer.ui

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.settings.AppPreferences
import app.setup.AppComponents
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import sheet.BaseSheetFragment

/**
 * SpeakerSheetFragment's base: Hilt's generated base of an @AndroidEntryPoint bottom sheet, written
 * out as HiltBaseHost is; attaching injects the sheet's preferenceHelper from the fragment component.
 */
abstract class BaseBottomSheetFragment : BaseSheetFragment(), GeneratedComponentManager<Any> {
    private var contextWrapper: ContextWrapper? = null
    /**
     * Built only when generatedComponent is first called, not when the sheet is constructed.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Limits injection to the first onAttach, so a re-attach of the same instance keeps the helper
     * it already has.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        // Before attach there is no base context, so null is returned and nothing is cached.
        val base = super.getContext() ?: return null
        // The wrapper is made once and then reused, even if the base context later changes.
        return contextWrapper ?: FragmentComponentManager.createContextWrapper(base, this).also { contextWrapper = it }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            // The flag is set before injecting. The cast below means only a SpeakerSheetFragment
            // can use this base.
            injected = true
            (this as SpeakerSheetFragment).preferenceHelper =
                ((requireContext().applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponents)
                    .appPreferencesProvider.get() as AppPreferences
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloned with the wrapper, so layouts inflated by the sheet see the same kind of wrapped
        // context as getContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Wraps the default factory, so Hilt's view models are created with injection and all others
     * fall back to the default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
