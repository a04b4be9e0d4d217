// Stand-in for the scanning SDK's LifecycleObserver: told of the scanning fragment's lifecycle.
package com.microblink.fragment;

import android.content.res.Configuration;
import android.os.Bundle;

public interface LifecycleObserver {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    void onConfigurationChanged(Configuration newConfig);
}
