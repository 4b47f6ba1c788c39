/*
 * Gson maps this group of widget items, with the JSON key widget_item filling the result list.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import com.google.gson.annotations.SerializedName

data class WidgetItemList(
    @SerializedName("id")
    val id: Int,
    @SerializedName("group")
    val group: String,
    @SerializedName("url_id")
    val urlId: Int,
    @SerializedName("widget_item")
    val result: List<WidgetItem>
)
