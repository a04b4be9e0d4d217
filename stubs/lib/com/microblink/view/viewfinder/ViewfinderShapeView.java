// Stand-in for the scanning SDK's ViewfinderShapeView: the viewfinder frame a document is held in.
package com.microblink.view.viewfinder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderShapeView extends View {

    public ViewfinderShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
