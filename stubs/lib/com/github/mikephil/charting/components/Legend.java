// Stand-in for MPAndroidChart's Legend: the row of colour keys under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
