/*
 * Click handler for two home entries, chosen by index. 0 opens the evaluation route and any other
 * index the diary route. openWebPage appends the route to a fixed base address and starts
 * WebActivity with it in the url extra.
 */
package listener;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gallatro.sleep.ui.WebActivity;
import com.gallatro.sleep.ui.home.HomeFragment;

/**
 * Home entries 0 evaluation and 1 sleep diary, both web pages.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int index;

    public ImageClickListener(HomeFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        openWebPage(fragment, index == 0 ? "evaluation" : "diary");
    }

    /**
     * Package-private and static, so other listeners here can open any route the same way.
     */
    static void openWebPage(Fragment fragment, String route) {
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        intent.putExtra("url", "https://content.portal.example/pro/#/" + route);
        fragment.startActivity(intent);
    }
}
