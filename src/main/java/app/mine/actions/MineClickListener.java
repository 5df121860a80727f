/*
 * Handles a tap on one Mine row, picked by the index fixed at construction. Rows 0 and 1 send a
 * request through the fragment's appComponent, store the call on the fragment, then enqueue it and
 * act only in its callback. Row 2 and the default branch open a screen at once. If either request
 * fails, its message is shown as a toast and nothing else changes.
 */
package app.mine.actions;

import android.content.Intent;
import android.view.View;

import com.gallatro.sleep.ui.AgreementActivity;
import com.gallatro.sleep.ui.LoginActivity;
import com.gallatro.sleep.ui.RemoveAccountActivity;
import com.gallatro.sleep.ui.mine.MineFragment;

import app.util.PrefsUtils;
import network.ApiCallback;
import okhttp3.ResponseBody;
import toast.ToastUtils;

/**
 * Mine rows 0 log out, 1 take the assessment again, 2 privacy policy, 3 remove the account.
 */
public final class MineClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final int index;

    public MineClickListener(MineFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                fragment.signOutCall = fragment.appComponent.logout();
                fragment.signOutCall.enqueue(new ApiCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        // Stored tokens are removed only after the server accepts the logout, so
                        // on an error all four keys stay in preferences.
                        for (String key : new String[]{"auth-token", "refresh-token", "mm-token", "user_id"}) {
                            PrefsUtils.removeKey(fragment.requireContext(), key);
                        }
                        // The cleared task drops every screen of the signed-out session, so Back
                        // cannot return to it.
                        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        fragment.startActivity(intent);
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.show(fragment.requireContext(), message);
                    }
                });
                return;
            case 1:
                fragment.feedbackCall = fragment.appComponent.redoAssessment();
                fragment.feedbackCall.enqueue(new ApiCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        // The evaluation page opens only after the server accepts the redo
                        // request.
                        fragment.openWebPage("evaluation");
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.show(fragment.requireContext(), message);
                    }
                });
                return;
            case 2:
                Intent intent = new Intent(fragment.getActivity(), AgreementActivity.class);
                intent.putExtra("type", 1);
                fragment.startActivity(intent);
                return;
            // Index 3 and any other value land here, so an index outside 0 to 3 also opens account
            // removal.
            default:
                fragment.startActivity(new Intent(fragment.getActivity(), RemoveAccountActivity.class));
        }
    }
}
