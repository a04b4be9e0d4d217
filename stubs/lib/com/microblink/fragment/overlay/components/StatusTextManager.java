// Stand-in for the scanning SDK's StatusTextManager: shows status messages in a text switcher, in the given text style.
package com.microblink.fragment.overlay.components;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * {@link #updateStatus(int)} switches to a new message (fading, once animation is on); the
 * immediate updates replace the shown one. While messages are disabled the switcher is hidden
 * and updates are dropped.
 */
public class StatusTextManager {

    private final TextSwitcher textSwitcher;
    private boolean statusMessagesEnabled = true;
    private CharSequence currentStatus;

    public StatusTextManager(TextSwitcher textSwitcher, final int textStyle) {
        this.textSwitcher = textSwitcher;
        final Context context = textSwitcher.getContext();
        if (textSwitcher.getChildCount() == 0) {
            textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    TextView textView = new TextView(context);
                    textView.setTextAppearance(context, textStyle);
                    textView.setGravity(Gravity.CENTER);
                    return textView;
                }
            });
        }
    }

    public void updateStatus(int messageResource) {
        CharSequence status = textSwitcher.getContext().getText(messageResource);
        if (!statusMessagesEnabled || status.equals(currentStatus)) {
            return;
        }
        currentStatus = status;
        textSwitcher.setText(status);
    }

    public void updateStatusImmediately(int messageResource) {
        updateStatusImmediately(textSwitcher.getContext().getText(messageResource));
    }

    public void updateStatusImmediately(CharSequence message) {
        if (!statusMessagesEnabled) {
            return;
        }
        currentStatus = message;
        textSwitcher.setCurrentText(message);
    }

    public void setStatusMessagesEnabled(boolean statusMessagesEnabled) {
        this.statusMessagesEnabled = statusMessagesEnabled;
        textSwitcher.setVisibility(statusMessagesEnabled ? View.VISIBLE : View.INVISIBLE);
    }

    public void setShouldAnimate(boolean shouldAnimate) {
        Context context = textSwitcher.getContext();
        textSwitcher.setInAnimation(shouldAnimate ? AnimationUtils.loadAnimation(context, android.R.anim.fade_in) : null);
        textSwitcher.setOutAnimation(shouldAnimate ? AnimationUtils.loadAnimation(context, android.R.anim.fade_out) : null);
    }
}
