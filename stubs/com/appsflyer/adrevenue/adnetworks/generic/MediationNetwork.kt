// Stand-in for AppsFlyer's mediation network names (not served).
package com.appsflyer.adrevenue.adnetworks.generic

/**
 * Only googleadmob here; AppsFlyer's MediationNetwork enum also names other mediation networks.
 */
enum class MediationNetwork { googleadmob }
