package event

import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment

/**
 * What a settings row asks for once its interstitial is closed (ActionLambda), handed to
 * MainViewModel.dispatch.
 */
sealed class SettingEvent : Fragment()

/** The theme row: the theme screen. */
object PrimarySettingEvent : SettingEvent()

/** The sleep-timer row: the sleep timer. */
object SecondarySettingEvent : SettingEvent()

/** The how-to row: the how-to guide, which MainCallback pushes for this state. */
object TertiarySettingEvent : SettingEvent()

/** The privacy row: no privacy screen is in the tree. */
object OtherSettingEvent : SettingEvent()
