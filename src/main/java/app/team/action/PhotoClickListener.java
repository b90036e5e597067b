/*
 * Forwards a click to a Kotlin function, passing the position fixed at construction as a boxed
 * Integer. A null function makes the click a no-op.
 */
package app.team.action;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class PhotoClickListener implements View.OnClickListener {
    public final Function1 listener;
    public final int position;

    @Override
    public final void onClick(View view) {
        Function1 function1 = this.listener;
        if (function1 != null) {
            function1.invoke(this.position);
        }
    }

    public PhotoClickListener(int i, Function1 function1) {
        this.listener = function1;
        this.position = i;
    }
}
