package app.pay.core;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import com.tools.pay.ui.SubInfoActivity;

import app.coroutine.CoroutineLauncher;

public final class SubInfoDismissListener implements DialogInterface.OnDismissListener {
    public final SubInfoActivity subInfoActivity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SubInfoActivity subInfoActivity = this.subInfoActivity;
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(subInfoActivity), null, 0, new SubInfoLoadJob(subInfoActivity, null), 3);
    }

    public SubInfoDismissListener(SubInfoActivity subInfoActivity) {
        this.subInfoActivity = subInfoActivity;
    }
}
