// Stand-in for the scanning SDK's FocusRectangleView: the view that marks where the camera focuses.
package com.microblink.view.viewfinder;

import android.content.Context;
import android.view.View;

public class FocusRectangleView extends View {

    public FocusRectangleView(Context context) {
        super(context);
    }
}
