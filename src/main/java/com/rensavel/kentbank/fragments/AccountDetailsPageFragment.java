/*
 * Supplies the title and URI of a details page. The title comes from the pageTitle field if set,
 * otherwise from the fragment's page-title argument, and otherwise from the log tag.
 */
package com.rensavel.kentbank.fragments;

import android.net.Uri;

public class AccountDetailsPageFragment extends BaseFragment {
    protected String pageTitle;
    protected Uri pageUri;


    public AccountDetailsPageFragment() {
    }

    public Uri getPageUri() {
        return pageUri;
    }

    /**
     * Once the argument key is present its value wins, even when that value is null, so
     * getLogTag() is used only when the key is absent.
     */
    public String getPageTitle() {
        String title = null;

        if(pageTitle != null) {
            title = pageTitle;
        } else {
            if(getArguments().containsKey("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title")) {
                title = getArguments().getString("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title");
            } else {
                title = getLogTag();
            }
        }

        return title;
    }
}
