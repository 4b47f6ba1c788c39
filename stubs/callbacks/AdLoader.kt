// Stand-in for the ad module's loaded app-open ad (callbacks.AdLoader); no ad ever loads here.
package callbacks

interface AdLoader
