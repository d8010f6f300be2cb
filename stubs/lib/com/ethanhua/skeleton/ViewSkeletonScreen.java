// Stand-in for Skeleton 1.1.x ViewSkeletonScreen: the skeleton layout takes the view's place in its parent until hide().
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen {
    private final View view;
    private final View skeleton;

    private ViewSkeletonScreen(View view, int layoutRes) {
        this.view = view;
        ViewGroup parent = (ViewGroup) view.getParent();
        skeleton = LayoutInflater.from(view.getContext()).inflate(layoutRes, parent, false);
        // The same id keeps sibling rules (e.g. RelativeLayout's layout_below) pointing at it.
        skeleton.setId(view.getId());
        int index = parent.indexOfChild(view);
        parent.removeViewAt(index);
        parent.addView(skeleton, index, view.getLayoutParams());
    }

    public void hide() {
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(skeleton);
            parent.removeViewAt(index);
            parent.addView(view, index);
        }
    }

    public static class Builder {
        private final View view;
        private int layoutRes;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** No shimmer animation in this stand-in. */
        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public ViewSkeletonScreen show() {
            return new ViewSkeletonScreen(view, layoutRes);
        }
    }
}
