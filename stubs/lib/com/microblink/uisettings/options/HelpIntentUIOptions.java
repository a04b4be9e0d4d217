// Stand-in for the scanning SDK's HelpIntentUIOptions: what the scan screen's help button opens.
package com.microblink.uisettings.options;

import android.content.Intent;

public interface HelpIntentUIOptions {
    void setHelpIntent(Intent helpIntent);

    Intent getHelpIntent();

    void setHelpAction(Runnable helpAction);

    Runnable getHelpAction();
}
