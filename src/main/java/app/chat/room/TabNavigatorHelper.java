/*
 * Every public builder funnels into createNavigator, which builds the adapter, attaches the
 * navigator to the indicator and hooks it to the pager. The mask forms only turn mask bits into
 * default argument values before calling the plain forms. The one piece of state kept between
 * builds is the page listener, which is stored as a view tag on the indicator so that the next
 * build on that indicator can unregister it. Build only after the pager exists, because the
 * current page is read at build time.
 */
package app.chat.room;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.viewpager2.widget.ViewPager2;

import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.SelectVideoTag;
import com.belvoria.whchat.views.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.widget.IndicatorPageListener;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Builds the tab row of a tabbed screen: one title per page on a MagicIndicator, kept in step with
 * a ViewPager2 both ways (a tap on a title moves the pager, a swipe moves the titles and the line).
 * Every title is a ScaleTransitionPagerTitleView, so callers may cast getPagerTitleView(i) to it.
 *
 * The arguments after the pager are isAdjustMode (spread the titles over the width instead of
 * scrolling them), textColor (colour of the selected title, 0 for the default dark text; the other
 * titles get the same colour at 60 % opacity) and isScaleTitle (shrink the titles that are not
 * selected). The forms that take a mask use bit 8, 16 and 32 to mean "use the default" for these
 * three.
 */
public final class TabNavigatorHelper {

    /**
     * Single instance; the builders are static, and the mask forms take it as their first
     * argument.
     */
    public static final TabNavigatorHelper INSTANCE = new TabNavigatorHelper();

    /**
     * Selected title colour used when a caller passes textColor 0, so 0 always means the default
     * and never a fully transparent colour.
     */
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#333333");
    private static final int INDICATOR_COLOR = Color.parseColor("#29CCB1");

    private TabNavigatorHelper() {
    }

    /**
     * Defaults: titles scroll rather than spread, default colour, no shrinking of unselected
     * titles.
     */
    public static CommonNavigator buildStringNavigator(String[] titles, MagicIndicator magicIndicator, ViewPager2 viewPager) {
        return buildStringNavigator(titles, magicIndicator, viewPager, false, 0, false);
    }

    public static CommonNavigator buildStringNavigator(String[] titles, MagicIndicator magicIndicator, ViewPager2 viewPager,
                                                       boolean isAdjustMode, int textColor, boolean isScaleTitle) {
        // The list is a view over the array, not a copy; getCount and getTitleView read it
        // whenever the navigator asks.
        return createNavigator(Arrays.asList(titles), magicIndicator, viewPager, isAdjustMode, textColor, isScaleTitle);
    }

    /** Same as buildStringNavigator, with each tag's name as a title. */
    public static CommonNavigator buildVideoTagNavigator(List<SelectVideoTag> tags, MagicIndicator magicIndicator, ViewPager2 viewPager,
                                                         boolean isAdjustMode, int textColor, boolean isScaleTitle) {
        // Names are copied once here, so later changes to tags do not reach the tab row.
        List<String> titles = new ArrayList<>();
        for (SelectVideoTag tag : tags) {
            titles.add(tag.getName());
        }
        return createNavigator(titles, magicIndicator, viewPager, isAdjustMode, textColor, isScaleTitle);
    }

    public static CommonNavigator buildStringNavigator(TabNavigatorHelper helper, String[] titles, MagicIndicator magicIndicator,
                                                       ViewPager2 viewPager, boolean isAdjustMode, int textColor,
                                                       boolean isScaleTitle, int mask, Object marker) {
        // Each set bit replaces its argument with the default: mask 40 (8 | 32) gives isAdjustMode
        // false and isScaleTitle false but keeps textColor; with mask 0 all three arguments pass
        // through.
        return buildStringNavigator(titles, magicIndicator, viewPager,
                (mask & 8) == 0 && isAdjustMode,
                (mask & 16) != 0 ? 0 : textColor,
                (mask & 32) == 0 && isScaleTitle);
    }

    /**
     * Passes every argument on unchanged, with the same mask rule applied once in the form above.
     */
    public static CommonNavigator buildStringNavigator$default(TabNavigatorHelper helper, String[] titles, MagicIndicator magicIndicator,
                                                               ViewPager2 viewPager, boolean isAdjustMode, int textColor,
                                                               boolean isScaleTitle, int mask, Object marker) {
        return buildStringNavigator(helper, titles, magicIndicator, viewPager, isAdjustMode, textColor, isScaleTitle, mask, marker);
    }

    public static CommonNavigator buildStringNavigatorWithDefaults(TabNavigatorHelper helper, String[] titles, MagicIndicator magicIndicator,
                                                                   ViewPager2 viewPager, boolean isAdjustMode, int textColor,
                                                                   boolean isScaleTitle, int mask, Object marker) {
        return buildStringNavigator(helper, titles, magicIndicator, viewPager, isAdjustMode, textColor, isScaleTitle, mask, marker);
    }

    /**
     * Same forwarding under another name.
     */
    public static CommonNavigator setupIndicator$default(TabNavigatorHelper helper, String[] titles, MagicIndicator magicIndicator,
                                                         ViewPager2 viewPager, boolean isAdjustMode, int textColor,
                                                         boolean isScaleTitle, int mask, Object marker) {
        return buildStringNavigator(helper, titles, magicIndicator, viewPager, isAdjustMode, textColor, isScaleTitle, mask, marker);
    }

    /**
     * Same forwarding under another name.
     */
    public static CommonNavigator initIndicator$default(TabNavigatorHelper helper, String[] titles, MagicIndicator magicIndicator,
                                                        ViewPager2 viewPager, boolean isAdjustMode, int textColor,
                                                        boolean isScaleTitle, int mask, Object marker) {
        return buildStringNavigator(helper, titles, magicIndicator, viewPager, isAdjustMode, textColor, isScaleTitle, mask, marker);
    }

    /**
     * Same mask bits as the String[] form, applied to the tag list.
     */
    public static CommonNavigator buildVideoTagNavigatorDefault(TabNavigatorHelper helper, List<SelectVideoTag> tags, MagicIndicator magicIndicator,
                                                                ViewPager2 viewPager, boolean isAdjustMode, int textColor,
                                                                boolean isScaleTitle, int mask, Object marker) {
        return buildVideoTagNavigator(tags, magicIndicator, viewPager,
                (mask & 8) == 0 && isAdjustMode,
                (mask & 16) != 0 ? 0 : textColor,
                (mask & 32) == 0 && isScaleTitle);
    }

    private static CommonNavigator createNavigator(List<String> titles, MagicIndicator magicIndicator, ViewPager2 viewPager,
                                                   boolean isAdjustMode, int textColor, boolean isScaleTitle) {
        int selectedColor = textColor == 0 ? DEFAULT_TEXT_COLOR : textColor;
        // Unselected titles keep the RGB and take 60 % of the alpha, by integer division: the
        // default #333333 has alpha 255, so 255 * 6 / 10 = 153, giving #99333333.
        int normalColor = Color.argb(Color.alpha(selectedColor) * 6 / 10,
                Color.red(selectedColor), Color.green(selectedColor), Color.blue(selectedColor));
        // Uses the indicator's context, so the navigator's views live in the same window as the
        // indicator.
        CommonNavigator commonNavigator = new CommonNavigator(magicIndicator.getContext());
        commonNavigator.setAdjustMode(isAdjustMode);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                titleView.setNormalColor(normalColor);
                titleView.setSelectedColor(selectedColor);
                // Without this the title view keeps its own minimum scale, so unselected titles
                // shrink.
                if (!isScaleTitle) {
                    titleView.setMinScale(1.0f);
                }
                // Each title captures its own index, so tapping title 2 always moves the pager to
                // page 2.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Sizes are in dp and are converted to pixels: at density 3 the line is 48 px
                // wide, 9 px tall and sits 12 px from the bottom edge.
                float density = context.getResources().getDisplayMetrics().density;
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(3 * density);
                indicator.setLineWidth(16 * density);
                indicator.setRoundRadius(1.5f * density);
                indicator.setYOffset(4 * density);
                // One fixed colour, so the line does not change colour between tabs.
                indicator.setColors(INDICATOR_COLOR);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // A rebuilt tab row replaces the pager listener of the previous build on the same indicator.
        Object old = magicIndicator.getTag(R.id.tab_navigator_page_listener);
        if (old instanceof IndicatorPageListener) {
            viewPager.unregisterOnPageChangeCallback((IndicatorPageListener) old);
        }
        IndicatorPageListener listener = new IndicatorPageListener(magicIndicator);
        // Stored before it is registered, so the tag always names the listener that is currently
        // attached by this helper.
        magicIndicator.setTag(R.id.tab_navigator_page_listener, listener);
        viewPager.registerOnPageChangeCallback(listener);
        // Sets the selected title and the line position for the pager's current page now instead
        // of waiting for the next page change; offset 0 puts the line exactly under that title.
        commonNavigator.onPageSelected(viewPager.getCurrentItem());
        commonNavigator.onPageScrolled(viewPager.getCurrentItem(), 0f, 0);
        // Returned so callers can reach the title views, for example by casting
        // getPagerTitleView(i).
        return commonNavigator;
    }
}
