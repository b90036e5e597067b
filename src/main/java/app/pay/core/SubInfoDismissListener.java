/*
 * On dialog dismissal, starts SubInfoLoadJob for the held SubInfoActivity inside its lifecycle
 * scope. The job is scheduled immediately and is cancelled along with the scope when the activity
 * is destroyed.
 */
package app.pay.core;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import com.tools.pay.ui.SubInfoActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SubInfoDismissListener implements DialogInterface.OnDismissListener {
    public final SubInfoActivity subInfoActivity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SubInfoActivity subInfoActivity = this.subInfoActivity;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(subInfoActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubInfoLoadJob(subInfoActivity));
    }

    public SubInfoDismissListener(SubInfoActivity subInfoActivity) {
        this.subInfoActivity = subInfoActivity;
    }
}
