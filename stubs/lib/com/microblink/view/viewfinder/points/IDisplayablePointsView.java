// Stand-in for the scanning SDK's IDisplayablePointsView: a view that shows detected points over the camera preview.
package com.microblink.view.viewfinder.points;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;

public interface IDisplayablePointsView {
    void addDisplayablePointsDetection(DisplayablePointsDetection detection);

    void setDisplayablePointsDetection(DisplayablePointsDetection detection);

    void setHostActivityOrientation(Orientation orientation);

    void clearDisplayedContent();
}
