// Stand-in for the AppLovin SDK's merged runnable (R8 name e0_2) that app/settings/ScreenEngagementTracker
// builds as kind 18 around its ad listener; nothing posts it.
package com.applovin.impl.sdk

class e0_2(@JvmField val owner: Any, @JvmField val kind: Int, @JvmField val listener: Any?)
