/*
 * Supplies the title and URI of an e-goods details page. The title comes from the pageTitle field
 * if set, otherwise from this class's own page-title argument key, and otherwise from the log tag.
 */
package com.rensavel.kentbank.fragments;

import android.net.Uri;

public class EGoodsDetailsPageFragment extends BaseFragment {
    protected String pageTitle;
    protected Uri pageUri;


    public EGoodsDetailsPageFragment() {
    }

    public Uri getPageUri() {
        return pageUri;
    }

    /**
     * Once the argument key is present its value wins, even when that value is null. This key
     * differs from the AccountDetailsPageFragment key.
     */
    public String getPageTitle() {
        String title = null;

        if(pageTitle != null) {
            title = pageTitle;
        } else {
            if(getArguments().containsKey("com.gauss.kentbank.fragments.EGoodsDetailsPageFragment.bundle_key_page_title")) {
                title = getArguments().getString("com.gauss.kentbank.fragments.EGoodsDetailsPageFragment.bundle_key_page_title");
            } else {
                title = getLogTag();
            }
        }

        return title;
    }
}
