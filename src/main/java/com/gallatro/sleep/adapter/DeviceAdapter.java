/*
 * RecyclerView adapter whose holders inflate R.layout.item and keep a reference to the name text
 * view. getItemCount returns a fixed 0, so RecyclerView never asks this adapter to bind a row.
 */
package com.gallatro.sleep.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sleep.R;

public class DeviceAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        TextView nameText = ((DeviceViewHolder) holder).nameText;
        throw null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves the inflated view unattached so RecyclerView can add it itself,
        // while the parent still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Only the name view is kept in a field for later binding.
     */
    public static class DeviceViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public DeviceViewHolder(@NonNull View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.name);
            TextView cancelText = (TextView) view.findViewById(R.id.id);
        }

    }

}
