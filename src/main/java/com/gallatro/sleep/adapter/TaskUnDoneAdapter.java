/*
 * Adapter for rows inflated from item_task_undone, each holding a finish button. getItemCount
 * returns a fixed 0, so RecyclerView creates and binds no rows.
 */
package com.gallatro.sleep.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sleep.R;

import listener.PositionClickListener;

public class TaskUnDoneAdapter extends RecyclerView.Adapter {


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TaskUnDoneViewHolder h = (TaskUnDoneViewHolder) holder;
        // The click listener goes on the finish button rather than the whole row, and captures the
        // bound position.
        h.actionButton.setOnClickListener(new PositionClickListener(this, position));
        throw null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_undone, parent, false);
        return new TaskUnDoneViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public static class TaskUnDoneViewHolder extends RecyclerView.ViewHolder {

        public Button actionButton;

        public TaskUnDoneViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView contentText = (TextView) itemView.findViewById(androidx.transition.R.id.content);
            ImageView imageView = (ImageView) itemView.findViewById(androidx.transition.R.id.image);
            // The finish button is the only view kept in a field, and it is found by the app's own
            // R.id.btn_finish.
            actionButton = (Button) itemView.findViewById(R.id.btn_finish);
        }
    }
}
