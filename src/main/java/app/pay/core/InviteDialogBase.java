/*
 * Builds its whole layout in code: a rounded white vertical panel holding a message line, a
 * description line and a full-width button, all hidden until they get content. The text setters
 * fill a view and show it only for non-empty text, while setButton always shows the button and
 * stores the listener. A button click runs that listener first and then dismisses through
 * DismissableDialog, so the dialog closes even when the listener is null.
 */
package app.pay.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 支付模块的提示对话框：一段消息、一段说明和一个按钮 */
public class InviteDialogBase extends DismissableDialog {
    private final TextView messageView;
    private final TextView descriptionView;
    private final TextView buttonView;
    private View.OnClickListener buttonListener;

    public InviteDialogBase(Context context) {
        super(context);
        // Sizes are dp turned into pixels: at density 3.0, pad is 60 px, the bottom and button
        // padding pad / 2 are 30 px, and the corner radius is 36 px.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * density);
        root.setBackground(bg);
        messageView = new TextView(context);
        messageView.setTextColor(Color.BLACK);
        messageView.setTextSize(16);
        messageView.setVisibility(View.GONE);
        descriptionView = new TextView(context);
        descriptionView.setTextColor(Color.DKGRAY);
        descriptionView.setTextSize(14);
        descriptionView.setVisibility(View.GONE);
        buttonView = new TextView(context);
        buttonView.setTextColor(Color.parseColor("#FF6A00"));
        buttonView.setTextSize(16);
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setPadding(pad, pad / 2, pad, pad / 2);
        buttonView.setVisibility(View.GONE);
        // The listener field is read at click time, so setButton may be called before or after the
        // dialog is shown; dismiss follows in every case.
        buttonView.setOnClickListener(v -> {
            if (buttonListener != null) buttonListener.onClick(v);
            dismiss();
        });
        root.addView(messageView);
        root.addView(descriptionView);
        root.addView(buttonView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // A transparent window background keeps the default dialog frame from covering the panel's
        // rounded corners.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
    }

    public String getMessage() {
        return messageView.getText().toString();
    }

    public void setMessage(String message) {
        messageView.setText(message);
        // Null or empty text sets GONE, so the line takes no space in the vertical layout.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public static void setMessage(InviteDialogBase dialog, String message) {
        dialog.setMessage(message);
    }

    public void setDescription(String description) {
        descriptionView.setText(description);
        descriptionView.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
    }

    public void setButton(String text, View.OnClickListener listener) {
        buttonView.setText(text);
        buttonView.setVisibility(View.VISIBLE);
        buttonListener = listener;
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        setButton(text, listener);
    }
}
