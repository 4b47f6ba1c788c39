/*
 * Builds the widget gallery: one tab per widget size and a two-column grid that lists, for the
 * selected size, each style's preview of that size. styles builds the fixed groups. showSize
 * filters them into items and the adapter. ActionHandler reads the tapped position from the same
 * items ref, so the ref and the adapter must hold the same order. initViews wires all of this once
 * per view and shows the first size by hand.
 */
package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.WidgetListAdapter
import app.binding.FragmentHomeBinding
import app.equalizer.ui.ActionHandler
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.data.model.entity.ListWidgetItem
import com.elmeza.volume.booter.equalizer.data.model.entity.RectangleListItem
import com.elmeza.volume.booter.equalizer.data.model.entity.SquareListItem
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItemList
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref
import widget.IntList
import widget.IntListType

/**
 * The widget gallery, pushed for HomeState: a toolbar whose back icon leaves, over the size tabs and
 * the grid of the widget styles that have a widget of the selected size. A tap goes through
 * ActionHandler id 1: a free style opens DetailWidgetActivity after the "inter_home" interstitial, a
 * VIP style opens it only for a VIP user and otherwise sends VipRequiredEvent.
 */
class HomeFragment : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0

        /** The size of each tab, in tab order. */
        val SIZES = listOf(IntList.w2x2, IntList.w4x2, IntList.w4x4)
    }

    lateinit var binding: FragmentHomeBinding

    /**
     * The view model is resolved from the activity on the first read of mainViewModel, so other
     * screens share it.
     */
    val mainViewModelLazy = activityViewModels<MainViewModel>()

    val mainViewModel: MainViewModel get() = mainViewModelLazy.value

    /** The grid's adapter (TaskDispatcher kind 1 redraws it). */
    val adapter = WidgetListAdapter()

    /** The shown list, as ActionHandler id 1 reads the tapped item from it. */
    val items = Ref.ObjectRef<List<ListWidgetItem>>().apply { element = emptyList() }

    fun adsManager() = adManager()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        // Taps on the screen's background stay on it (ClickDispatcher kind 2).
        requireView().setOnClickListener(ClickDispatcher(2))
        // The title comes from resources, not from arguments.
        binding.toolbar.tvTitle.text = getString(R.string.widgets)
        // Back shows the "inter_back" interstitial, then pops (c_2 kind 11).
        binding.toolbar.ivImage1.setOnClickListener(com.applovin.impl.a.a.c_2(this, 11))
        // The premium icon opens the premium screen (ClickHandler type 0); a VIP user doesn't see it.
        binding.toolbar.ivImage2.isVisible = cemAdHandler?.isVip != true
        // Each tap builds a fresh ClickHandler of type 0 and runs it with the tapped view.
        binding.toolbar.ivImage2.setOnClickListener { ClickHandler(this, 0).invoke(it) }
        // Launched in the view's lifecycle scope, so it is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch { LifecycleCollector(this@HomeFragment).run() }
        // The stored theme restyles the gallery (WidgetListFlowCollector, ThemeStyler kind 6).
        viewLifecycleOwner.lifecycleScope.launch { WidgetListFlowCollector(WidgetListOwner(this@HomeFragment)) }

        // Two columns per row.
        binding.rcvWidget.layoutManager = GridLayoutManager(context, 2)
        binding.rcvWidget.adapter = adapter
        // ActionHandler gets the Ref itself rather than a list, so it sees whatever list showSize
        // stored last.
        val action = ActionHandler(this, 1, items)
        // The adapter supplies the position; its second argument is dropped and ActionHandler gets
        // null in its place.
        adapter.clickListener = { position, _ -> action(position, null) }

        // The tab order must match SIZES, since onTabSelected maps a tab's position straight to
        // SIZES; a fourth tab would index past its three entries.
        listOf(R.string.widget_2x2, R.string.widget_4x2, R.string.widget_4x3).forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it))
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only a change of tab redraws; reselecting the shown tab does nothing.
            override fun onTabSelected(tab: TabLayout.Tab) = showSize(SIZES[tab.position])
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The first added tab is selected before the listener exists, so no callback fires for it
        // and the first size is shown here.
        showSize(SIZES[0])
    }

    /**
     * Shows each style that has a widget of this size, by that widget's preview: a square item for
     * 2x2, a full-width rectangle for the larger sizes.
     */
    fun showSize(size: IntList) {
        val list = ArrayList<ListWidgetItem>()
        // A group without a widget of this size is skipped; every group in styles has one widget
        // per size, so each tab lists six items.
        for ((group, vip) in styles()) {
            val widget = group.result.firstOrNull { it.sizeWidget == size } ?: continue
            // The group is copied with urlId set to that size's preview; on the 4x2 tab, for
            // example, group 1 shows item_preview_widget_4x2_01_01.
            val preview = group.copy(urlId = when (size) {
                IntList.w2x2 -> widget.widget2x2
                IntList.w4x2 -> widget.widget4x2
                IntList.w4x4 -> widget.widget4x4
            })
            // 2x2 gives square items; 4x2 and 4x4 give rectangles.
            list.add(if (size == IntList.w2x2) SquareListItem(preview, vip) else RectangleListItem(preview, vip))
        }
        // The ref and the adapter get the same contents in the same order, so a tapped position
        // indexes both.
        items.element = list
        // The adapter's list is refilled in place, not replaced.
        adapter.items.clear()
        adapter.items.addAll(list)
        // The list is drawn again by TaskDispatcher kind 1.
        TaskDispatcher(this, 1).run()
    }

    /**
     * The widget styles with their VIP flag: the customize screen's six groups, none of which the code
     * marks VIP. Each group ends with its 4x2 widget, as the detail screen shows the first widget's
     * 2x2 preview and the last one's 4x2 preview (WidgetClickListener kind 0).
     */
    fun styles(): List<Pair<WidgetItemList, Boolean>> {
        // Each WidgetItem carries one preview, in the slot of its size; the other two slots hold
        // -1.
        fun widget(type: IntListType?, bg: Int, preview: Int, size: IntList, eq: List<Equalizer>? = null) = WidgetItem(
            typeShowLayout = type, widgetBG = bg, sizeWidget = size, equalizer = eq,
            widget2x2 = if (size == IntList.w2x2) preview else -1,
            widget4x2 = if (size == IntList.w4x2) preview else -1,
            widget4x4 = if (size == IntList.w4x4) preview else -1,
        )
        // A group's own urlId is its first widget's 2x2 slot, so each group must start with its
        // 2x2 widget or its urlId is -1; group 0's urlId is item_preview_widget_2x2_01_03.
        fun group(id: Int, vararg widgets: WidgetItem) =
            WidgetItemList(id = id, group = "item $id", urlId = widgets[0].widget2x2, result = widgets.toList())
        // Filled by LifecycleCollector's loadBands once the view is created; the items hold the list.
        val presets = viewModel.bands
        // These are the layout types the styles use: default, controller, equalizer list, volume
        // and power.
        val def = IntListType.DEFAULT
        val ctrl = IntListType.TYPE_CONTROLLER
        val eq = IntListType.TYPE_LIST_EQ
        val vol = IntListType.TYPE_VOLUME
        val pow = IntListType.TYPE_POWER
        // Only group 3 passes presets to its widgets; the 4x2 widgets of groups 0 and 2 have no
        // layout type.
        return listOf(
            group(
                0,
                widget(def, R.drawable.item_preview_widget_2x2_01_03, R.drawable.item_preview_widget_2x2_01_03, IntList.w2x2),
                widget(def, R.drawable.item_preview_widget_4x4_01_03, R.drawable.item_preview_widget_4x4_01_03, IntList.w4x4),
                widget(null, R.drawable.item_preview_widget_4x2_01_03, R.drawable.item_preview_widget_4x2_01_03, IntList.w4x2),
            ) to false,
            group(
                1,
                widget(def, R.drawable.item_preview_widget_2x2_01_01, R.drawable.item_preview_widget_2x2_01_01, IntList.w2x2),
                widget(ctrl, R.drawable.item_preview_widget_bg_4x4_01_01, R.drawable.item_preview_widget_4x4_01_01, IntList.w4x4),
                widget(ctrl, R.drawable.item_preview_widget_bg_4x2_01_01, R.drawable.item_preview_widget_4x2_01_01, IntList.w4x2),
            ) to false,
            group(
                2,
                widget(def, R.drawable.item_preview_widget_2x2_01_02, R.drawable.item_preview_widget_2x2_01_02, IntList.w2x2),
                widget(def, R.drawable.item_preview_widget_4x4_01_02, R.drawable.item_preview_widget_4x4_01_02, IntList.w4x4),
                widget(null, R.drawable.item_preview_widget_4x2_01_02, R.drawable.item_preview_widget_4x2_01_02, IntList.w4x2),
            ) to false,
            group(
                3,
                widget(eq, R.drawable.item_preview_widget_bg_2x2_01_00, R.drawable.item_preview_widget_2x2_01_00, IntList.w2x2, presets),
                widget(eq, R.drawable.item_preview_widget_bg_4x4_01_00, R.drawable.item_preview_widget_4x4_01_00, IntList.w4x4, presets),
                widget(eq, R.drawable.item_preview_widget_bg_4x2_01_00, R.drawable.item_preview_widget_4x2_01_00, IntList.w4x2, presets),
            ) to false,
            group(
                4,
                widget(vol, R.drawable.item_preview_widget_bg_2x2_01_04, R.drawable.item_preview_widget_2x2_01_04, IntList.w2x2),
                widget(vol, R.drawable.item_preview_widget_bg_4x4_01_05, R.drawable.item_preview_widget_4x4_01_04, IntList.w4x4),
                widget(vol, R.drawable.item_preview_widget_bg_4x4_01_05, R.drawable.item_preview_widget_4x2_01_04, IntList.w4x2),
            ) to false,
            group(
                5,
                widget(pow, R.drawable.item_preview_widget_2x2_01_05, R.drawable.item_preview_widget_2x2_01_05, IntList.w2x2),
                widget(pow, R.drawable.item_preview_widget_bg_4x4_01_05, R.drawable.item_preview_widget_4x4_01_05, IntList.w4x4),
                widget(pow, R.drawable.item_preview_widget_bg_4x2_01_04, R.drawable.item_preview_widget_4x2_01_05, IntList.w4x2),
            ) to false,
        )
    }

    /** After the "inter_home" interstitial (ClickHandler's other type) the gallery goes back home. */
    fun onInterstitialClosed() = backToHome()

    /** The screen state goes back to none, so the screen can be pushed again once it is closed. */
    override fun onDestroyView() {
        super.onDestroyView()
        mainViewModel.onScreenDestroyed()
    }
}
