/*
 * Hosts a follow list and a fans list as two ViewPager2 pages under a tab indicator built from
 * titles. It opens on the page given by the "type" extra, defaulting to 0, and keeps a header text
 * in step with the selected page. Each fragment is given the navigator's title view at its own
 * index, so the order of adds must match the order of titles.
 */
package com.belvoria.whchat.activities.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.belvoria.whchat.R
import com.belvoria.whchat.base.BaseActivity
import com.belvoria.whchat.views.ScaleTransitionPagerTitleView
import app.ui.social.FollowListFragment
import app.ui.social.FansFragment
import app.chat.room.TabNavigatorHelper
import app.pager.FragmentListAdapter
import net.lucode.hackware.magicindicator.MagicIndicator

class AttentionLikeActivity:BaseActivity(){

    private val titles = arrayOf("关注","粉丝")
    private val attentionFragment by lazy { FollowListFragment() }
    private val fansFragment by lazy { FansFragment() }
    private val fragments = ArrayList<Fragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attention_like)

        val commonNavigator = TabNavigatorHelper.buildStringNavigator(titles, findViewById<MagicIndicator>(R.id.magic_indicator), findViewById<ViewPager2>(R.id.view_pager), false, 0, true)
        fragments.add(attentionFragment)
        // indexOf right after each add gives 0 for the first fragment and 1 for the second; the
        // cast throws if the navigator returns a title view of another type.
        attentionFragment.setTitleView(commonNavigator.getPagerTitleView(fragments.indexOf(attentionFragment)) as ScaleTransitionPagerTitleView)
        fragments.add(fansFragment)
        fansFragment.setTitleView(commonNavigator.getPagerTitleView(fragments.indexOf(fansFragment)) as ScaleTransitionPagerTitleView)
        findViewById<ViewPager2>(R.id.view_pager).adapter= FragmentListAdapter(fragments,this@AttentionLikeActivity)
        // Only 0 and 1 are valid for "type", because the same value indexes titles when the header
        // is set.
        findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(intent.getIntExtra("type",0),false)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.attention_title).text = titles[intent.getIntExtra("type",0)]

        // This callback updates the header on swipes and tab taps as well, not only on the initial
        // page.
        findViewById<ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                findViewById<TextView>(R.id.attention_title).text = titles[position]
            }
        })
    }
}
