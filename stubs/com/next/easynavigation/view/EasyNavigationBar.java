// Stand-in for the EasyNavigation bottom bar library (com.next.easynavigation, not served): a plain
// view with a content area that shows one fragment at a time and a row of tabs (icon, title, badge)
// below it, with only the members MainActivity calls.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    /** Tab taps: true from either method stops the tab from being selected. */
    public interface OnTabClickListener {
        /** A tap on the tab that is already selected. */
        boolean onTabReSelectEvent(View view, int position);

        /** A tap on another tab. */
        boolean onTabSelectEvent(View view, int position);
    }

    /** Called once build() has made the tabs. */
    public interface OnTabLoadListener {
        void onTabLoadCompleteEvent();
    }

    private final FrameLayout content;
    private final LinearLayout tabBar;
    private final List<TextView> textViewList = new ArrayList<>();
    private final List<ImageView> iconViewList = new ArrayList<>();
    private final List<TextView> badgeViewList = new ArrayList<>();
    private final List<View> hintPointList = new ArrayList<>();
    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;
    private OnTabLoadListener onTabLoadListener;
    private int normalTextColor = Color.GRAY;
    private int selectTextColor = Color.BLACK;
    private int navigationHeight = 60;
    private int textSizeType = 1;
    private int currentPosition = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titles) {
        titleItems = titles;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] icons) {
        normalIconItems = icons;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] icons) {
        selectIconItems = icons;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        normalTextColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        selectTextColor = color;
        return this;
    }

    /** Height of the tab row in dp. */
    public EasyNavigationBar navigationHeight(int height) {
        navigationHeight = height;
        return this;
    }

    /** 1: sizes in dp, 2: in sp. */
    public EasyNavigationBar textSizeType(int type) {
        textSizeType = type;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        fragmentList = fragments;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager manager) {
        fragmentManager = manager;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
        return this;
    }

    public EasyNavigationBar setOnTabLoadListener(OnTabLoadListener listener) {
        onTabLoadListener = listener;
        return this;
    }

    public List<TextView> getTextViewList() {
        return textViewList;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Makes the tabs, adds the fragments to the content area and shows the first one. */
    public EasyNavigationBar build() {
        tabBar.removeAllViews();
        textViewList.clear();
        iconViewList.clear();
        badgeViewList.clear();
        hintPointList.clear();
        float density = getResources().getDisplayMetrics().density;
        tabBar.getLayoutParams().height = (int) (navigationHeight * density);
        int unit = textSizeType == 2 ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        for (int i = 0; i < titleItems.length; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            if (i < normalIconItems.length) {
                icon.setImageResource(normalIconItems[i]);
            }
            // Icon size is fixed here at 24dp, and title and badge text at 12 and 10 below, while
            // the library lets each be set through iconSize, tabTextSize and msgPointTextSize.
            column.addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
            TextView title = new TextView(getContext());
            title.setText(titleItems[i]);
            title.setTextSize(unit, 12);
            title.setTextColor(normalTextColor);
            title.setGravity(Gravity.CENTER);
            column.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            TextView badge = new TextView(getContext());
            badge.setTextSize(unit, 10);
            badge.setTextColor(Color.WHITE);
            badge.setBackgroundColor(Color.RED);
            badge.setGravity(Gravity.CENTER);
            badge.setVisibility(GONE);
            tab.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            View point = new View(getContext());
            point.setBackgroundColor(Color.RED);
            point.setVisibility(GONE);
            tab.addView(point, new FrameLayout.LayoutParams((int) (8 * density), (int) (8 * density), Gravity.TOP | Gravity.END));
            tab.setOnClickListener(v -> onTabClick(v, position));
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            textViewList.add(title);
            iconViewList.add(icon);
            badgeViewList.add(badge);
            hintPointList.add(point);
        }
        if (fragmentManager != null && !fragmentList.isEmpty()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragmentList) {
                if (!fragment.isAdded()) {
                    transaction.add(content.getId(), fragment);
                }
                transaction.hide(fragment);
            }
            transaction.commitNow();
        }
        select(0);
        if (onTabLoadListener != null) {
            onTabLoadListener.onTabLoadCompleteEvent();
        }
        return this;
    }

    private void onTabClick(View view, int position) {
        if (position == currentPosition) {
            if (onTabClickListener != null) {
                onTabClickListener.onTabReSelectEvent(view, position);
            }
            return;
        }
        if (onTabClickListener != null && onTabClickListener.onTabSelectEvent(view, position)) {
            return;
        }
        select(position);
    }

    /** Shows the tab at position and its fragment. */
    public void selectTab(int position) {
        select(position);
    }

    private void select(int position) {
        if (position < 0 || position >= textViewList.size()) {
            return;
        }
        for (int i = 0; i < textViewList.size(); i++) {
            boolean selected = i == position;
            textViewList.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
            int[] icons = selected ? selectIconItems : normalIconItems;
            if (i < icons.length) {
                iconViewList.get(i).setImageResource(icons[i]);
            }
        }
        if (fragmentManager != null && position < fragmentList.size()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragmentList.size(); i++) {
                if (i == position) {
                    transaction.show(fragmentList.get(i));
                } else {
                    transaction.hide(fragmentList.get(i));
                }
            }
            transaction.commitAllowingStateLoss();
        }
        currentPosition = position;
    }

    /** Shows or hides the small red point on a tab. */
    public void setHintPoint(int position, boolean isShow) {
        if (position >= 0 && position < hintPointList.size()) {
            hintPointList.get(position).setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    /** Shows the unread count on a tab ("99+" above 99), hidden when it is 0 or less. */
    public void setMsgPointCount(int position, int count) {
        if (position < 0 || position >= badgeViewList.size()) {
            return;
        }
        TextView badge = badgeViewList.get(position);
        if (count <= 0) {
            badge.setVisibility(GONE);
        } else {
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.setVisibility(VISIBLE);
        }
    }
}
