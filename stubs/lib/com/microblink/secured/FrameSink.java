// Stand-in for the scanning SDK's FrameSink: where the camera hands its frames.
package com.microblink.secured;

public class FrameSink {
}
