package com.elmeza.volume.booter.equalizer.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import app.base.BaseActivity
import app.callbacks.WidgetClickListener
import app.callbacks.collectWhileCreated
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.SquareListItem
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem
import com.elmeza.volume.booter.equalizer.databinding.ActivityDetailWidgetBinding
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.WidgetDetailViewModel
import com.google.android.gms.internal.play_billing.l0_2
import com.google.gson.Gson
import extensions.setClickAction

/**
 * Detail of one widget style from the gallery (extra ACTION_CLICK_WIDGET, the JSON of a
 * ListWidgetItem): shows its 2x2 and 4x2 previews, and each add button stores the style and asks
 * the launcher to pin it in that size (WidgetClickListener). Back leaves through the interstitial.
 */
class DetailWidgetActivity : BaseActivity() {

    lateinit var binding: ActivityDetailWidgetBinding
    val widgetViewModel: WidgetDetailViewModel by viewModels()
    val viewModelLazy: Lazy<ViewModel> = viewModels<MainViewModel>()

    /** The buttons the theme colours. */
    val themedButtons: List<View> get() = listOf(binding.btnAdd2x2, binding.btnAdd4x2, binding.btnAdd4x3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailWidgetBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // Restyles the screen for the stored theme while CREATED (ThemeStyler).
        lifecycleScope.launch { collectWhileCreated() }
        l0_2.k(this, "Detail widget screen")
        with(binding.toolbar) {
            tvTitle.text = getString(R.string.widget_detail_title)
            imgLeft.setImageResource(R.drawable.ic_toolbar_back)
            imgLeft.setClickAction(WidgetClickListener(this@DetailWidgetActivity, 1))
        }

        // Both list item kinds (square and rectangle) have the same JSON form: the style group
        // under "widgetItem", its widgets of each size under "widget_item".
        val item = intent.getStringExtra("ACTION_CLICK_WIDGET")?.let { Gson().fromJson(it, SquareListItem::class.java) }
        val widgets: List<WidgetItem> = (item?.widgetItem?.result as List<WidgetItem>?).orEmpty()
        widgetViewModel.widgetItems = widgets
        WidgetClickListener(this, 0)(widgets)

        binding.btnAdd2x2.setClickAction(WidgetClickListener(this, 3))
        binding.btnAdd4x2.setClickAction(WidgetClickListener(this, 4))
        binding.btnAdd4x3.setClickAction(WidgetClickListener(this, 5))
        binding.imgCheck2x2.setClickAction(WidgetClickListener(this, 3))
        binding.imgCheck4x2.setClickAction(WidgetClickListener(this, 4))
    }
}
