// Stand-in for the ad module's interstitial listener (callbacks.InterstitialCallback); no caller reads a member of it.
package callbacks

interface InterstitialCallback
