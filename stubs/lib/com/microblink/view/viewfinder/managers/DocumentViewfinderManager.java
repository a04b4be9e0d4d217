// Stand-in for the scanning SDK's DocumentViewfinderManager: shows a message and an icon over the document viewfinder, and fades them out.
package com.microblink.view.viewfinder.managers;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.microblink.view.viewfinder.ViewfinderShapeView;

public class DocumentViewfinderManager {

    private final ViewfinderShapeView viewfinder;
    private final TextView messageView;
    private final ImageView iconView;

    public DocumentViewfinderManager(ViewfinderShapeView viewfinder, TextView messageView, ImageView iconView) {
        this.viewfinder = viewfinder;
        this.messageView = messageView;
        this.iconView = iconView;
    }

    /**
     * Fills the viewfinder with the colour and shows the message and the icon in it.
     */
    public void showSplashScreen(CharSequence message, int iconResource, int colorResource) {
        viewfinder.animate().cancel();
        viewfinder.setBackgroundColor(viewfinder.getResources().getColor(colorResource));
        viewfinder.setAlpha(1f);
        messageView.setText(message);
        messageView.setAlpha(1f);
        messageView.setVisibility(View.VISIBLE);
        iconView.setImageResource(iconResource);
        iconView.setAlpha(1f);
        iconView.setVisibility(View.VISIBLE);
    }

    /**
     * After the delay, fades the splash out over the duration, then runs onCleared.
     */
    public void clearSplashScreen(int delayMs, final int durationMs, final Runnable onCleared) {
        viewfinder.postDelayed(new Runnable() {
            @Override
            public void run() {
                messageView.animate().alpha(0f).setDuration(durationMs);
                iconView.animate().alpha(0f).setDuration(durationMs);
                viewfinder.animate().alpha(0f).setDuration(durationMs).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        messageView.setVisibility(View.INVISIBLE);
                        iconView.setVisibility(View.INVISIBLE);
                        viewfinder.setBackgroundColor(Color.TRANSPARENT);
                        viewfinder.setAlpha(1f);
                        if (onCleared != null) {
                            onCleared.run();
                        }
                    }
                });
            }
        }, delayMs);
    }
}
