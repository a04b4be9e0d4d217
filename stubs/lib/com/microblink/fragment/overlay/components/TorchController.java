// Stand-in for the scanning SDK's TorchController: the torch button of a scanning overlay and the torch state it shows.
package com.microblink.fragment.overlay.components;

import android.view.View;
import android.widget.ImageView;

import com.microblink.fragment.overlay.listener.verification.OverlayTorchStateListener;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * The button (none when the host offers the torch elsewhere) is shown once the camera reports a
 * torch, and switches it. The listener is told whether there is a torch and when it switches.
 */
public class TorchController {

    private ImageView torchButton;
    private RecognizerRunnerView recognizerRunnerView;
    private int torchOffIcon;
    private int torchOnIcon;
    private boolean torchSupported;
    private boolean torchOn;
    private OverlayTorchStateListener torchStateListener;

    public TorchController() {
    }

    public void setup(ImageView torchButton, RecognizerRunnerView recognizerRunnerView, int torchOffIcon, int torchOnIcon) {
        this.torchButton = torchButton;
        this.recognizerRunnerView = recognizerRunnerView;
        this.torchOffIcon = torchOffIcon;
        this.torchOnIcon = torchOnIcon;
        if (torchButton != null) {
            torchButton.setVisibility(View.GONE);
            torchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateTorchState(!torchOn);
                }
            });
        }
    }

    /**
     * Called once the camera is started and knows whether it has a torch.
     */
    public void onTorchSupportStatusAvailable() {
        torchSupported = recognizerRunnerView.isCameraTorchSupported();
        torchOn = false;
        if (torchButton != null) {
            torchButton.setImageResource(torchOffIcon);
            torchButton.setVisibility(torchSupported ? View.VISIBLE : View.GONE);
        }
        if (torchStateListener != null) {
            torchStateListener.onTorchStateInitialised(torchSupported);
        }
    }

    public void updateTorchState(boolean enableTorch) {
        if (!torchSupported || !recognizerRunnerView.setTorchState(enableTorch)) {
            return;
        }
        torchOn = enableTorch;
        if (torchButton != null) {
            torchButton.setImageResource(torchOn ? torchOnIcon : torchOffIcon);
        }
        if (torchStateListener != null) {
            torchStateListener.onTorchStateChanged(torchOn);
        }
    }

    public void setTorchStateListener(OverlayTorchStateListener torchStateListener) {
        this.torchStateListener = torchStateListener;
    }
}
