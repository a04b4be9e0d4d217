// Stand-in for SwipeMenuListView: a ListView whose rows slide left to show the swipe menu built by the app's SwipeMenuCreator and report menu clicks.
package com.baoyz.swipemenulistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

public class SwipeMenuListView extends ListView {
    private static final int ANIMATION_MS = 200;

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnSwipeListener onSwipeListener;
    private Interpolator openInterpolator;
    private Interpolator closeInterpolator;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float downTranslation;
    private MenuRow touchRow;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    public void setOpenInterpolator(Interpolator openInterpolator) {
        this.openInterpolator = openInterpolator;
    }

    public void setCloseInterpolator(Interpolator closeInterpolator) {
        this.closeInterpolator = closeInterpolator;
    }

    /** Wraps each row of the app's adapter with its swipe menu. */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (swiping || startSwipe(ev)) {
                    touchRow.drag(downTranslation + ev.getX() - downX);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    touchRow.settle();
                    if (onSwipeListener != null) {
                        onSwipeListener.onSwipeEnd(touchRow.position);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
        touchRow = child instanceof MenuRow ? (MenuRow) child : null;
        downTranslation = touchRow != null ? touchRow.offset : 0;
        // Touching another row closes the menus that are open.
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if (row instanceof MenuRow && row != touchRow) {
                ((MenuRow) row).close();
            }
        }
    }

    /** A sideways move longer than the touch slop on a row with a menu starts the swipe. */
    private boolean startSwipe(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (touchRow == null || touchRow.menuView == null || Math.abs(dx) < touchSlop || Math.abs(dx) < Math.abs(dy)) {
            return false;
        }
        swiping = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        if (onSwipeListener != null) {
            onSwipeListener.onSwipeStart(touchRow.position);
        }
        return true;
    }

    /** One row: the app's row view, with its menu just beyond the right edge; both slide left together. */
    private class MenuRow extends FrameLayout {
        private View content;
        private LinearLayout menuView;
        private SwipeMenu menu;
        private int position;
        private float offset;
        private ValueAnimator animator;

        MenuRow(Context context) {
            super(context);
            if (menuCreator != null) {
                menu = new SwipeMenu();
                // The library sets the row's view type on the menu before it calls the creator, so
                // menus can differ by view type. This stub passes the creator a menu with no view
                // type, so every row gets the same kind of menu.
                menuCreator.create(menu);
                menuView = new LinearLayout(context);
                List<SwipeMenuItem> items = menu.getMenuItems();
                for (int i = 0; i < items.size(); i++) {
                    menuView.addView(createItemView(items.get(i), i),
                            new LinearLayout.LayoutParams(items.get(i).getWidth(), LayoutParams.MATCH_PARENT));
                }
                addView(menuView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                        Gravity.END));
            }
        }

        private View createItemView(SwipeMenuItem item, final int index) {
            ImageView view = new ImageView(getContext());
            view.setBackground(item.getBackground());
            view.setImageDrawable(item.getIcon());
            view.setScaleType(ImageView.ScaleType.CENTER);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener that returns false (or none) leaves the menu to close.
                    if (onMenuItemClickListener == null
                            || !onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
                        close();
                    }
                }
            });
            return view;
        }

        void setContent(View view) {
            if (view == content) {
                return;
            }
            if (content != null) {
                removeView(content);
            }
            content = view;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    params != null ? params.height : LayoutParams.WRAP_CONTENT));
        }

        void drag(float translation) {
            setOffset(Math.max(-menuView.getWidth(), Math.min(0, translation)));
        }

        /** Opens when slid past half the menu's width, else closes. */
        void settle() {
            // The library also opens the menu on a fast fling, whatever the distance. Here only
            // the distance counts: a quick flick shorter than half the menu's width closes it.
            if (-offset > menuView.getWidth() / 2f) {
                animateTo(-menuView.getWidth(), openInterpolator);
            } else {
                close();
            }
        }

        void close() {
            if (offset != 0) {
                animateTo(0, closeInterpolator);
            }
        }

        private void animateTo(float target, Interpolator interpolator) {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(offset, target);
            animator.setDuration(ANIMATION_MS);
            animator.setInterpolator(interpolator);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setOffset((Float) animation.getAnimatedValue());
                }
            });
            animator.start();
        }

        /** Slides the row view left by -offset, and the menu in from the right edge behind it. */
        void setOffset(float offset) {
            this.offset = offset;
            if (content != null) {
                content.setTranslationX(offset);
            }
            if (menuView != null) {
                menuView.setTranslationX(menuView.getWidth() + offset);
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            setOffset(offset);
        }
    }

    /**
     * The library's wrapper implements WrapperListAdapter, so the app's adapter can be reached
     * from it. This one is a plain BaseAdapter, so getAdapter() gives only the wrapper.
     */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(parent.getContext());
            row.setContent(adapter.getView(position, row.content, parent));
            if (row.animator != null) {
                row.animator.cancel();
            }
            row.setOffset(0);
            row.position = position;
            return row;
        }
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }
}
