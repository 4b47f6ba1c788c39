/*
 * Adapts ActionLambda to the settings click handler's after-interstitial slot and passes kind
 * through unchanged.
 */
package app.equalizer.ui2

/**
 * What a settings row does once its interstitial is closed: SettingsClickHandler's name for
 * ActionLambda (kind 0 theme, 1 sleep timer, 2 how to use, 3 privacy).
 */
class InterstitialAction(private val owner: SettingFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        ActionLambda(owner, kind).invoke()
    }
}
