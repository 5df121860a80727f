/*
 * Adapter that turns each TabEntity into a row whose label and indicator reflect its select flag.
 * A click on a row goes through a PositionClickListener built from the adapter and the row
 * position. The tabs list is held by reference, so after a caller changes selection flags, the
 * adapter must be notified before rows redraw.
 */
package com.gallatro.sleep.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sleep.R;
import com.gallatro.sleep.entity.TabEntity;

import listener.AdapterListener;
import listener.PositionClickListener;

import java.util.List;

public class LeftTabAdapter extends RecyclerView.Adapter {

    public AdapterListener listener;
    public List<TabEntity> tabs;

    public LeftTabAdapter(List<TabEntity> tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before the tabs are known.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TabViewHolder h = (TabViewHolder) holder;
        TabEntity tab = tabs.get(position);
        h.labelText.setText(tab.getLabel());
        // Only select == 1 marks the active tab: a 16sp highlighted label with the indicator
        // shown. Any other value gives a 14sp grey label, and GONE removes the indicator from
        // layout entirely.
        if (tab.getSelect() == 1) {
            h.labelText.setTextColor(Color.parseColor("#FF5D52FF"));
            h.labelText.setTextSize(16);
            h.indicatorView.setVisibility(View.VISIBLE);
        } else {
            h.labelText.setTextColor(Color.parseColor("#ADACAD"));
            h.labelText.setTextSize(14);
            h.indicatorView.setVisibility(View.GONE);
        }
        // A new listener is made on every bind to capture the current position. If rows move
        // without being rebound, that captured position can be stale.
        h.itemView.setOnClickListener(new PositionClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_left, parent, false);
        return new TabViewHolder(view);
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {

        public TextView labelText;
        public View indicatorView;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            labelText = (TextView) itemView.findViewById(R.id.tab_text);
            indicatorView = itemView.findViewById(R.id.divider);
        }
    }

}
