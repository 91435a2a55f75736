package pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** A pager of fragments, one a page, that [createPage] makes. */
abstract class BaseFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    abstract fun createPage(position: Int): Fragment

    override fun createFragment(position: Int): Fragment = createPage(position)
}
