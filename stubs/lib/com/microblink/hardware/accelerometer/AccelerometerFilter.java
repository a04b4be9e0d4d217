// Stand-in for the scanning SDK's AccelerometerFilter: a filter over accelerometer samples.
package com.microblink.hardware.accelerometer;

public interface AccelerometerFilter {
    void setAlpha(float alpha);

    float getX();

    float getY();

    float getZ();

    void filter(float x, float y, float z);
}
