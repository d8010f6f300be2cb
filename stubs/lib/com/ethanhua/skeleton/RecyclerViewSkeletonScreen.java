// Stand-in for Skeleton 1.1.x RecyclerViewSkeletonScreen: count rows of the skeleton layout as the adapter until hide().
package com.ethanhua.skeleton;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class RecyclerViewSkeletonScreen {
    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter originalAdapter;

    private RecyclerViewSkeletonScreen(RecyclerView recyclerView, final int layoutRes, final int count) {
        this.recyclerView = recyclerView;
        // Keeps the list's current adapter for hide(); the library restores the adapter given to
        // the builder's adapter() instead.
        originalAdapter = recyclerView.getAdapter();
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
    }

    public void hide() {
        recyclerView.setAdapter(originalAdapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private int layoutRes;
        /**
         * Stays 0 without count(), so the skeleton shows no rows; the library's builder starts at
         * ten.
         */
        private int count;

        Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** No shimmer animation in this stand-in. */
        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            return new RecyclerViewSkeletonScreen(recyclerView, layoutRes, count);
        }
    }
}
