// Stand-in for MPAndroidChart's YAxis: the vertical axis on the left or right of the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
