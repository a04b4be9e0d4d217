/*
 * Shows a horizontally scrolling row of text tabs that stays in step with a ViewPager.
 * setViewPager builds one TextView per adapter page inside a SlidingTabStrip and registers an
 * internal page-change listener. As the pager moves, that listener turns the current tab white,
 * scrolls it toward the center, and forwards each event to the optional listener set by the
 * caller. Tab clicks work the other way and move the pager to the tapped tab's index.
 * lastScrollPosition is shared by every scroll request so the same x is not scrolled to twice.
 */
package com.microblink.ocr;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * scrollState keeps the last reported pager state so that onPageSelected can tell a drag or
     * settle apart from an idle change.
     */
    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {

        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            int tabStripChildCount = tabStrip.getChildCount();
            // Positions outside the tab range are ignored, for example while no tabs are built
            // yet.
            if ((tabStripChildCount == 0) || (position < 0)
                    || (position >= tabStripChildCount)) {
                return;
            }

            tabStrip.selectTab(position);

            View selectedTitle = tabStrip.getChildAt(position);
            int selectedWidth = (selectedTitle == null) ? 0 : selectedTitle.getWidth();

            // For the last tab this index is past the end, so nextTitle is null and counts as
            // width 0.
            View nextTitle = tabStrip.getChildAt(position + 1);

            // Half the sum of both widths is the distance between the two tab centers, so the
            // scroll glides from one center to the next; widths 200 and 100 at offset 0.4 give
            // (300 * 0.4 * 0.5) = 60 px.
            int extraOffset = (int) ((selectedWidth
                    + (nextTitle != null ? nextTitle.getWidth() : 0)) * positionOffset * 0.5f);

            scrollToTab(position, extraOffset);

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset,
                        positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {

            // During a drag or settle, onPageScrolled already selects and scrolls, so only a
            // selection that arrives while idle does it here.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.selectTab(position);
                scrollToTab(position, 0);
            }

            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }
    }

    /**
     * Last x handed to smoothScrollTo, compared in scrollToTab to skip repeat scrolls.
     */
    private int lastScrollPosition;

    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Sole child of this scroll view, holding one tab view per pager page in page order.
     */
    private final SlidingTabStrip tabStrip;

    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setHorizontalScrollBarEnabled(false);

        // Stretches the strip to at least the view's width when the tabs are narrower.
        setFillViewport(true);

        tabStrip = new SlidingTabStrip(context);
        tabStrip.setBackgroundColor(Color.TRANSPARENT);
        addView(tabStrip, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * One instance is shared by every tab; it finds the clicked view's index by scanning the
     * strip, and that index is the page number.
     */
    private class TabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (v.equals(tabStrip.getChildAt(i))) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    private void scrollToTab(int tabIndex, int extraOffset) {
        int tabStripChildCount = tabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0
                || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        // An unmeasured tab has width 0 and no real position yet; a later page event or
        // onAttachedToWindow retries.
        if (selectedChild == null || selectedChild.getMeasuredWidth() == 0) {
            // either selectedChild is null or it is not measured yet
            return;
        }
        // Centers the tab in the view: left 500, width 200, view width 600, no extra offset gives
        // 500 - 300 + 100 = 300.
        int scrollAmountX = selectedChild.getLeft() + extraOffset
                - getWidth() / 2 + (selectedChild.getWidth() / 2);

        if (scrollAmountX != lastScrollPosition) {
            smoothScrollTo(scrollAmountX, 0);
            lastScrollPosition = scrollAmountX;
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            // Brings the current page's tab into view once the layout is on screen.
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are cleared first, so calling this again rebuilds the row from the new pager.
        tabStrip.removeAllViews();

        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new InternalViewPagerListener());
            PagerAdapter adapter = this.viewPager.getAdapter();
            TabClickListener listener = new TabClickListener();

            // The pager must already have an adapter here, since its page count and titles drive
            // the tab list.
            for (int i = 0; i < adapter.getCount(); i++) {
                Context context = getContext();
                TextView tabView = new TextView(context);
                tabView.setBackgroundColor(Color.TRANSPARENT);
                tabView.setGravity(Gravity.CENTER);
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
                tabView.setTextColor(Color.GRAY);

                // Converts dp to pixels; on a density of 2.0 this gives 48 px sideways and 18 px
                // vertical padding.
                int hPadding = (int) (24f * getResources()
                        .getDisplayMetrics().density);
                int vPadding = (int) (9f * getResources()
                        .getDisplayMetrics().density);
                tabView.setPadding(hPadding, vPadding, hPadding, vPadding);
                // getWidth() is 0 before the first layout, so tabs built then get no minimum
                // width.
                tabView.setMinWidth(getWidth() / 3);
                tabView.setText(adapter.getPageTitle(i));
                tabView.setOnClickListener(listener);

                // The first tab starts white to match the strip's initial selected position of 0.
                if (i == 0) {
                    tabView.setTextColor(Color.WHITE);
                }

                tabStrip.addView(tabView);
            }
        }
    }
}
