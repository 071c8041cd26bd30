/*
 * Splits RecyclerView's view-holder creation into two abstract steps: a subclass first inflates
 * the row's content view, then wraps that view in its holder. Handling a change in the data is
 * also left to subclasses.
 */
package com.seltetia.matrixmobile.customrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A RecyclerView adapter whose subclasses inflate a row's content view and then wrap it in their
 * view holder.
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    protected abstract void onDataChanged();

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both steps receive the same viewType, so a subclass that picks layouts by type must
        // handle each type the same way in both.
        return onCompatCreateViewHolder(onCreateContentView(parent, viewType), viewType);
    }
}
