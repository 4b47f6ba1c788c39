// Stand-in for com.cem.admodule.data.AdUnitItem (one ad unit of the ad module's config), which is not published.
package com.cem.admodule.data

class AdUnitItem(val position: String? = null)
