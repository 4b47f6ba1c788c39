/*
 * Gson maps this response, which pairs a selection flag with one WidgetItemList.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

import com.google.gson.annotations.SerializedName

data class WidgetResponse(
    @SerializedName("isSelected")
    val isSelected: Boolean,
    @SerializedName("widgetItem")
    val widgetItem: WidgetItemList
)
