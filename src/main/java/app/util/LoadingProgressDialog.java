/*
 * A ProgressDialog whose content is replaced by the inflated loading layout when the dialog is
 * created.
 */
package app.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.gallatro.sleep.databinding.DialogLoadingBinding;

/**
 * The loading dialog shown while a request runs.
 */
public class LoadingProgressDialog extends ProgressDialog {

    public LoadingProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the view after super.onCreate replaces the default spinner-and-message layout.
        setContentView(DialogLoadingBinding.inflate(getLayoutInflater()).getRoot());
    }
}
