// Stand-in for SwipeMenuListView's SwipeMenuCreator: the app fills each row's swipe menu.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
