/*
 * Adapter that shows each TaskEntity's content text together with a status view whose enabled
 * state follows completion. It installs no click handling, so rows are display-only.
 */
package com.gallatro.sleep.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sleep.R;
import com.gallatro.sleep.entity.TaskEntity;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter {

    public List<TaskEntity> tasks;

    public TaskAdapter(List<TaskEntity> tasks) {
        this.tasks = tasks;
    }

    @Override
    public int getItemCount() {
        // A null task list counts as empty.
        return tasks == null ? 0 : tasks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TaskViewHolder h = (TaskViewHolder) holder;
        h.contentText.setText(tasks.get(position).getContent());
        // Only completed == 1 enables the status view; 0 or any other value disables it. The
        // status is therefore conveyed by the view's enabled state, not by changing its text.
        h.statusText.setEnabled(tasks.get(position).getCompleted() == 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_list, parent, false);
        return new TaskViewHolder(view);
    }

    public static class TaskViewHolder extends RecyclerView.ViewHolder {

        public TextView contentText;
        public TextView statusText;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.task_content);
            statusText = (TextView) itemView.findViewById(R.id.task_status);
        }

    }

}
