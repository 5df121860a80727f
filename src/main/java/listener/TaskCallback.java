/*
 * Fills the home fragment's task list from a successful API response and redraws it, or shows the
 * error message as a toast on failure.
 */
package listener;

import com.gallatro.sleep.entity.Task;
import com.gallatro.sleep.ui.home.HomeFragment;

import network.ApiCallback;
import toast.ToastUtils;

/**
 * Today's tasks into the home task list.
 */
public final class TaskCallback extends ApiCallback<Task> {
    public final HomeFragment fragment;

    public TaskCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Task task) {
        // Clearing before adding replaces the list, so a repeated response does not duplicate
        // rows.
        fragment.tasks.clear();
        fragment.tasks.addAll(task.getList());
        fragment.taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(fragment.requireContext(), message);
    }
}
