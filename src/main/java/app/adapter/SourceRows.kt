/*
 * Names that let SourceAdapter read an item_history binding by its row fields, and the click
 * listener for source rows.
 */
package app.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemDualTextBinding

/** SourceAdapter's row click (kinds 0 history and 5 Dropbox) is ClickHandler's. */
typealias ItemClickAction = ClickHandler

/**
 * The views of a history row (item_history) under the names SourceAdapter reads; the row's
 * binding is built as (root, imgClear, imgThumb, tvDetail, tvTitle).
 */
val ItemDualTextBinding.root: ConstraintLayout get() = rootLayout
/**
 * imgClear reads imageOne and imgThumb reads imageTwo, in the order the binding is built.
 */
val ItemDualTextBinding.imgClear: AppCompatImageView get() = imageOne
val ItemDualTextBinding.imgThumb: AppCompatImageView get() = imageTwo
/**
 * tvDetail reads titleText and tvTitle reads subtitleText; the pairs cross.
 */
val ItemDualTextBinding.tvDetail: AppCompatTextView get() = titleText
val ItemDualTextBinding.tvTitle: AppCompatTextView get() = subtitleText

/**
 * Click of an installed app or built-in source row (kind 0): hands the app to the adapter's
 * item callback with the row's position in the list.
 */
class AppClickListener(
    private val adapter: SourceAdapter,
    private val kind: Int,
    private val item: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position is looked up at click time, so it follows list changes; an item no longer
        // listed gives -1, a duplicate its first index.
        adapter.onItemClick?.invoke(item, adapter.items.indexOf(item))
    }
}
