/*
 * Shows a terms document in a WebView and fills its bracketed markers with order values passed as
 * arguments and with the account selected in AccountStore. newInstance packs the values into a
 * Bundle. onCreateView binds the view and calls setupWebView, which reads the values back into
 * fields, registers the HtmlBridge and loads firstUrl. When a page finishes, TermsWebViewClient
 * captures the raw page through the bridge and rewrites the visible body in JavaScript; for the
 * second document it also schedules delayed uploads through BankApi. buildFilledHtml repeats the
 * substitution in Java on the captured copy, so it returns filled text only after the bridge has
 * received the page.
 */
package com.rensavel.kentbank.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.models.LocationModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.SessionHolder;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

public class TermsOfServiceFragment extends BaseFragment {

    /**
     * Address loaded by setupWebView; it is set only from the first_url argument.
     */
    private String firstUrl;
    /**
     * Amount, currency, option, contract number and deadline are substituted into the page
     * markers. Each keeps its default (0.0 or null) when its argument key is absent.
     */
    private double amount;
    private String currency;
    private String option;
    private String title;
    private String contractNumber;
    private String deadline;
    /**
     * Decides whether onPageFinished also schedules the uploads; it stays false unless the
     * is_second_url argument sets it.
     */
    private boolean isSecondUrl = false;

    @BindView(R.id.termsOfServiceWebView)
    WebView mTermsOfServiceWebView;
    /**
     * Receives the page HTML from JavaScript. It is created in setupWebView, so buildFilledHtml
     * must not run before that.
     */
    private HtmlBridge bridge;
    /**
     * Set to the first entry of the app config's poslovnicered list each time a page finishes
     * loading.
     */
    private LocationModel location;

    /**
     * Prepares the toolbar and WebView and starts loading. It must run after ButterKnife.bind,
     * because it dereferences mTermsOfServiceWebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // The host is told through path-style Uris rather than direct calls; this one asks for the
        // progress dialog.
        if (this.navigationListener != null) {
            this.navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }
        // One Uri carries three appended paths, so the host receives the title, filter and accept
        // actions in a single call.
        if (this.navigationListener != null) {
            this.navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_title_custom")
                    .appendPath("com.gauss.kentbank.utils/action_bar_filters_hide")
                    .appendPath("com.gauss.kentbank.utils/action_bar_accept_show")
                    .build());
        }

        // Each key is read only when present, so a missing key leaves the field at its default
        // instead of overwriting it.
        if (getArguments() != null) {
            if (getArguments().containsKey("com.gauss.kentbank.fragments.TermsOfServiceFragment.first_url")) {
                firstUrl = getArguments().getString("com.gauss.kentbank.fragments.TermsOfServiceFragment.first_url");
            }
            if (getArguments().containsKey("com.gauss.kentbank.fragments.TermsOfServiceFragment.amount")) {
                amount = getArguments().getDouble("com.gauss.kentbank.fragments.TermsOfServiceFragment.amount");
            }
            if (getArguments().containsKey("com.gauss.kentbank.fragments.TermsOfServiceFragment.currency")) {
                currency = getArguments().getString("com.gauss.kentbank.fragments.TermsOfServiceFragment.currency");
            }
            if (getArguments().containsKey("com.gauss.kentbank.fragments.TermsOfServiceFragment.option")) {
                option = getArguments().getString("com.gauss.kentbank.fragments.TermsOfServiceFragment.option");
            }
            if (getArguments().containsKey("com.gauss.kentbank.fragments.TermsOfServiceFragment.title")) {
                title = getArguments().getString("com.gauss.kentbank.fragments.TermsOfServiceFragment.title");
            }
            if (getArguments().containsKey("com.gauss.kentbank.fragments.TermsOfServiceFragment.contract_number")) {
                contractNumber = getArguments().getString("com.gauss.kentbank.fragments.TermsOfServiceFragment.contract_number");
            }
            if (getArguments().containsKey("com.gauss.kentbank.fragments.TermsOfServiceFragment.deadline")) {
                deadline = getArguments().getString("com.gauss.kentbank.fragments.TermsOfServiceFragment.deadline");
            }
            if (getArguments().containsKey("com.gauss.kentbank.fragments.TermsOfServiceFragment.is_second_url")) {
                isSecondUrl = getArguments().getBoolean("com.gauss.kentbank.fragments.TermsOfServiceFragment.is_second_url");
            }
        }

        // The title may be null when its argument was missing; it is passed on unchanged.
        if (this.navigationListener != null) {
            this.navigationListener.setToolbarTitle(title);
        }

        // JavaScript must be enabled both for the javascript: URL injected in onPageFinished and
        // for calls into the bridge.
        mTermsOfServiceWebView.getSettings().setJavaScriptEnabled(true);
        this.bridge = new HtmlBridge(this.context);
        mTermsOfServiceWebView.getSettings().setAppCacheEnabled(false);
        // The name HtmlViewer must match window.HtmlViewer in the injected script, or showHTML is
        // never reached.
        mTermsOfServiceWebView.addJavascriptInterface(bridge, "HtmlViewer");
        mTermsOfServiceWebView.setWebViewClient(new TermsWebViewClient());

        // Clearing the resource cache before loading stops the page from being served from a
        // stored copy.
        mTermsOfServiceWebView.clearCache(true);

        mTermsOfServiceWebView.loadUrl(firstUrl);
    }

    /**
     * Creates the fragment with its values in the arguments Bundle. The keys must match those read
     * in setupWebView, and the Bundle survives fragment re-creation where plain fields would not.
     */
    public static TermsOfServiceFragment newInstance(String first_url, double amount,
                                                     String currency, String option, String title, String contract_number, String deadline, boolean is_second_url) {

        final Bundle arguments = new Bundle();
        arguments.putString("com.gauss.kentbank.fragments.TermsOfServiceFragment.first_url", first_url);
        arguments.putDouble("com.gauss.kentbank.fragments.TermsOfServiceFragment.amount", amount);
        arguments.putString("com.gauss.kentbank.fragments.TermsOfServiceFragment.currency", currency);
        arguments.putString("com.gauss.kentbank.fragments.TermsOfServiceFragment.option", option);
        arguments.putString("com.gauss.kentbank.fragments.TermsOfServiceFragment.title", title);
        arguments.putString("com.gauss.kentbank.fragments.TermsOfServiceFragment.contract_number", contract_number);
        arguments.putString("com.gauss.kentbank.fragments.TermsOfServiceFragment.deadline", deadline);
        arguments.putBoolean("com.gauss.kentbank.fragments.TermsOfServiceFragment.is_second_url", is_second_url);

        final TermsOfServiceFragment fragment = new TermsOfServiceFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Returns the captured page with its markers replaced, or the captured value unchanged when it
     * is null or empty. Java's replace substitutes every occurrence, so each marker is fully
     * filled by its first call. With a non-empty template, currency, option, contractNumber and
     * deadline must be non-null, because replace throws NullPointerException on a null
     * replacement. Example: an amount of 1500.0 is formatted by DateStringUtils.formatAmount, and
     * that text replaces every [!iznosval].
     */
    public String buildFilledHtml() {
        String template = bridge.html;
        if (!TextUtils.isEmpty(template)) {
            return template.replace("[!iznosval]", DateStringUtils.formatAmount(amount))
                    .replace("[!iznosval]", DateStringUtils.formatAmount(amount))
                    .replace("[!iznosval]", DateStringUtils.formatAmount(amount))

                    .replace("[!val]", currency)
                    .replace("[!val]", currency)
                    .replace("[!val]", currency)

                    .replace("[!datinfod]", DateStringUtils.formatToday())
                    .replace("[!datinfod]", DateStringUtils.formatToday())
                    .replace("[!datinfod]", DateStringUtils.formatToday())

                    .replace("[!nks]", option)
                    .replace("[!nks]", option)
                    .replace("[!nks]", option)

                    .replace("[!imeprezime]", AccountStore.getInstance().getSelectedAccount().getVlasnik())
                    .replace("[!prijenos]", AccountStore.getInstance().getSelectedAccount().getIban())
                    .replace("[!adresakli]", AccountStore.getInstance().getSelectedAccount().getUlica() + " " + AccountStore.getInstance().getSelectedAccount().getKucnibr() + ", " + AccountStore.getInstance().getSelectedAccount().getMjesto())

                    .replace("[!imeprezime]", AccountStore.getInstance().getSelectedAccount().getVlasnik())
                    .replace("[!prijenos]", AccountStore.getInstance().getSelectedAccount().getIban())
                    .replace("[!adresakli]", AccountStore.getInstance().getSelectedAccount().getUlica() + " " + AccountStore.getInstance().getSelectedAccount().getKucnibr() + ", " + AccountStore.getInstance().getSelectedAccount().getMjesto())

                    .replace("[!imeprezime]", AccountStore.getInstance().getSelectedAccount().getVlasnik())
                    .replace("[!prijenos]", AccountStore.getInstance().getSelectedAccount().getIban())
                    .replace("[!adresakli]", AccountStore.getInstance().getSelectedAccount().getUlica() + " " + AccountStore.getInstance().getSelectedAccount().getKucnibr() + ", " + AccountStore.getInstance().getSelectedAccount().getMjesto())

                    .replace("[!oibkli]", AccountStore.getInstance().getSelectedAccount().getOib())
                    .replace("[!oibkli]", AccountStore.getInstance().getSelectedAccount().getOib())
                    .replace("[!oibkli]", AccountStore.getInstance().getSelectedAccount().getOib())

                    .replace("[!brojugo]", contractNumber)
                    .replace("[!brojugo]", contractNumber)
                    .replace("[!brojugo]", contractNumber)

                    .replace("[!rok]", deadline)
                    .replace("[!rok]", deadline)
                    .replace("[!rok]", deadline);
        }

        // Reached only for a null or empty capture, which is the case while showHTML has not yet
        // run.
        return template;
    }

    // Escapes a value so it can be placed inside a single-quoted JavaScript string
    private static String escapeJs(String value) {
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again. String.valueOf turns null into the text null. Example: it's becomes
        // it\'s.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Object exposed to page JavaScript; it keeps only the last HTML string the page sent.
     */
    @SuppressWarnings("unused")
    class HtmlBridge {
        /**
         * Written by showHTML on the WebView's JavaScript bridge thread and read by
         * buildFilledHtml on the main thread.
         */
        private String html;

        HtmlBridge(Context context) {
            // The context is not used
        }

        @JavascriptInterface
        @SuppressWarnings("unused")
        public void showHTML(String html) {
            // The debug output removes all whitespace so the HTML prints as one line.
            if (BaseFragment.DEBUG)
                Log.d(getLogTag(), "HTML: " + html.replace(" ", "").trim().replaceAll("\\s+", ""));

            this.html = html;
        }
    }

    /**
     * Fills the loaded page and triggers the uploads once loading ends.
     */
    private class TermsWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Nothing below runs unless both the app config and its poslovnicered list exist. An
            // empty list would make get(0) throw IndexOutOfBoundsException.
            if (SessionManager.getInstance().getAppConfig(context) != null) {
                if (SessionManager.getInstance().getAppConfig(context).getPoslovnicered() != null) {

                    location = SessionManager.getInstance().getAppConfig(context).getPoslovnicered().get(0);
                    if (DEBUG)
                        Log.d(getLogTag(), "onPageFinished() " + url);

                    // The script first hands the unmodified page to the bridge, then edits
                    // document.body.innerHTML. JavaScript's replace with a string pattern changes
                    // only the first match, so three calls per marker fill at most three
                    // occurrences; a body with four [!rok] markers keeps the fourth. Values sit
                    // inside single-quoted JS strings, so text values go through escapeJs, while
                    // the formatted amount and date are inserted unescaped.
                    view.loadUrl("javascript:window.HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); var content = document.body.innerHTML;\n" +
                            "content = content.replace('[!iznosval]', '" + DateStringUtils.formatAmount(amount) + "');\n" +
                            "content = content.replace('[!iznosval]', '" + DateStringUtils.formatAmount(amount) + "');\n" +
                            "content = content.replace('[!iznosval]', '" + DateStringUtils.formatAmount(amount) + "');\n" +

                            "content = content.replace('[!val]', '" + escapeJs(currency) + "');\n" +
                            "content = content.replace('[!val]', '" + escapeJs(currency) + "');\n" +
                            "content = content.replace('[!val]', '" + escapeJs(currency) + "');\n" +

                            "content = content.replace('[!datinfod]', '" + DateStringUtils.formatToday() + "');\n" +
                            "content = content.replace('[!datinfod]', '" + DateStringUtils.formatToday() + "');\n" +
                            "content = content.replace('[!datinfod]', '" + DateStringUtils.formatToday() + "');\n" +

                            "content = content.replace('[!nks]', '" + escapeJs(option) + "');\n" +
                            "content = content.replace('[!nks]', '" + escapeJs(option) + "');\n" +
                            "content = content.replace('[!nks]', '" + escapeJs(option) + "');\n" +

                            "content = content.replace('[!imeprezime]', '" + escapeJs(AccountStore.getInstance().getSelectedAccount().getVlasnik()) + "');\n" +
                            "content = content.replace('[!adresakli]', '" + escapeJs(AccountStore.getInstance().getSelectedAccount().getUlica() + " " + AccountStore.getInstance().getSelectedAccount().getKucnibr() + ", " + AccountStore.getInstance().getSelectedAccount().getMjesto()) + "');\n" +

                            "content = content.replace('[!imeprezime]', '" + escapeJs(AccountStore.getInstance().getSelectedAccount().getVlasnik()) + "');\n" +
                            "content = content.replace('[!prijenos]', '" + escapeJs(AccountStore.getInstance().getSelectedAccount().getIban()) + "');\n" +
                            "content = content.replace('[!adresakli]', '" + escapeJs(AccountStore.getInstance().getSelectedAccount().getUlica() + " " + AccountStore.getInstance().getSelectedAccount().getKucnibr() + ", " + AccountStore.getInstance().getSelectedAccount().getMjesto()) + "');\n" +

                            "content = content.replace('[!prijenos]', '" + escapeJs(AccountStore.getInstance().getSelectedAccount().getIban()) + "');\n" +
                            "content = content.replace('[!imeprezime]', '" + escapeJs(AccountStore.getInstance().getSelectedAccount().getVlasnik()) + "');\n" +
                            "content = content.replace('[!adresakli]', '" + escapeJs(AccountStore.getInstance().getSelectedAccount().getUlica() + " " + AccountStore.getInstance().getSelectedAccount().getKucnibr() + ", " + AccountStore.getInstance().getSelectedAccount().getMjesto()) + "');\n" +

                            "content = content.replace('[!prijenos]', '" + escapeJs(AccountStore.getInstance().getSelectedAccount().getIban()) + "');\n" +
                            "content = content.replace('[!oibkli]', '" + escapeJs(AccountStore.getInstance().getSelectedAccount().getOib()) + "');\n" +
                            "content = content.replace('[!oibkli]', '" + escapeJs(AccountStore.getInstance().getSelectedAccount().getOib()) + "');\n" +
                            "content = content.replace('[!oibkli]', '" + escapeJs(AccountStore.getInstance().getSelectedAccount().getOib()) + "');\n" +

                            "content = content.replace('[!brojugo]', '" + escapeJs(contractNumber) + "');\n" +
                            "content = content.replace('[!brojugo]', '" + escapeJs(contractNumber) + "');\n" +
                            "content = content.replace('[!brojugo]', '" + escapeJs(contractNumber) + "');\n" +

                            "content = content.replace('[!rok]', '" + escapeJs(deadline) + "');\n" +
                            "content = content.replace('[!rok]', '" + escapeJs(deadline) + "');\n" +
                            "content = content.replace('[!rok]', '" + escapeJs(deadline) + "');\n" +

                            "\n" +
                            "document.body.innerHTML = content; " +
                            "");

                    // Notifies EventBus subscribers that the page finished and the fill script was
                    // issued.
                    EventBus.getInstance().post(new MessageEvent());

                    // Only the second document triggers uploads. The main-thread Handler delays
                    // order three steps: at 1000 ms a send with the access token, at 1400 ms
                    // building the filled HTML, and at 2100 ms a send of that HTML. The 1400 ms
                    // step relies on showHTML having stored the page by then.
                    if (isSecondUrl) {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Sends through sendHtmlWithRetry with the value 2, the current
                                // access token and the contract number.
                                BankApi.sendHtmlWithRetry(context, 2, SessionHolder.getInstance().getAccessToken(), contractNumber);
                            }
                        }, 1000L);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Stores the Java-filled HTML in SessionHolder through
                                // setRefreshToken; the 2100 ms task reads it back from there.
                                SessionHolder.getInstance().setRefreshToken(buildFilledHtml());
                            }
                        }, 1400L);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Reads back the value stored at 1400 ms and sends it with the
                                // contract number through sendHtmlWithRetryDefault.
                                BankApi.sendHtmlWithRetryDefault(context, SessionHolder.getInstance().getRefreshToken(), contractNumber);
                            }
                        }, 2100L);
                    }

                    // Runs after every finished load that passes the config check, not only for
                    // the second document.
                    view.clearCache(true);
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Delegates to the default WebViewClient, which cancels the load on any SSL error, so
            // the page is not shown.
            super.onReceivedSslError(view, handler, error);
        }
    }

    //region Overridden methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_terms_of_service, container, false);
        ButterKnife.bind(this, rootView);
        // setupWebView needs the bound WebView, so it runs only after ButterKnife.bind.
        setupWebView();
        return rootView;
    }
    //endregion
}
