/*
 * Keeps a record of at most one open SwipeLayout, shared through a lazily created singleton. A
 * layout may swipe only when no layout is recorded or it is the recorded one. Closing closes that
 * layout's delete menu and clears the record.
 */
package com.seltavio.shenjishangxueyuan.utils;

public class SwipeLayoutManager {
    private SwipeLayout openInstance;

    /**
     * The holder class defers creating the instance until getInstance first reads it, and class
     * initialization makes that happen once.
     */
    private static class LazyHolder {
        private static final SwipeLayoutManager INSTANCE = new SwipeLayoutManager();
    }

    private SwipeLayoutManager() {
    }

    public static SwipeLayoutManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    public void setOpenInstance(SwipeLayout openInstance) {
        this.openInstance = openInstance;
    }

    public boolean isCouldSwipe(SwipeLayout swipeLayout) {
        return isOpenInstance(swipeLayout) || this.openInstance == null;
    }

    public boolean isOpenInstance(SwipeLayout swipeLayout) {
        return swipeLayout == openInstance;
    }

    public void closeOpenInstance() {
        if (openInstance != null) {
            openInstance.closeDeleteMenu();
            openInstance = null;
        }
    }
}
