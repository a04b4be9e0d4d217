// Stand-in for the scanning SDK's CameraSettingsUIOptions: the camera settings of a scan screen.
package com.microblink.uisettings.options;

import com.microblink.hardware.camera.VideoResolutionPreset;

public interface CameraSettingsUIOptions {
    void setCameraVideoPreset(VideoResolutionPreset cameraVideoPreset);

    VideoResolutionPreset getCameraVideoPreset();

    void setUsingLegacyCameraAPI(boolean usingLegacyCameraAPI);

    boolean getUsingLegacyCameraAPI();
}
