/*
 * A ViewPager2 adapter that serves pages from a list of ready-made fragments. The page count is
 * the list size, and each page returns the stored fragment at its position.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PlaylistPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragments = mutableListOf<Fragment>()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    fun setFragments(fragmentList: List<Fragment>) {
        fragments.clear()
        fragments.addAll(fragmentList)
    }


}
