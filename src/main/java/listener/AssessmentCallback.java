/*
 * Callback for the home screen's assessment status. Status 1 means assessed: imageLeft is hidden
 * and imageRight shown. Any other value does the reverse. Errors become a toast in the fragment's
 * context.
 */
package listener;

import android.view.View;

import com.gallatro.sleep.entity.AssessmentStatus;
import com.gallatro.sleep.ui.home.HomeFragment;

import network.ApiCallback;
import toast.ToastUtils;

/**
 * Before the assessment the home screen offers it; after it, the plan.
 */
public final class AssessmentCallback extends ApiCallback<AssessmentStatus> {
    public final HomeFragment fragment;

    public AssessmentCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AssessmentStatus status) {
        // Only exactly 1 counts as assessed; 0, 2 or any other value shows the offer.
        boolean assessed = status.getStatus() == 1;
        fragment.binding.imageLeft.setVisibility(assessed ? View.GONE : View.VISIBLE);
        fragment.binding.imageRight.setVisibility(assessed ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(fragment.requireContext(), message);
    }
}
