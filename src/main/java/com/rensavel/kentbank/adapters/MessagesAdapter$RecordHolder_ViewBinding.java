/*
 * Attaches the date, title and details views of a message row to a MessagesAdapter.RecordHolder by
 * resource id, and checks that each is a TextViewCustomColored. mTextViewDateTitle receives the
 * view with id title_message. unbind releases all of them and may run only once.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.rensavel.kentbank.views.TextViewCustomColored;

import hr.abba.kovanica.R;

public class MessagesAdapter$RecordHolder_ViewBinding implements Unbinder {
    private MessagesAdapter.RecordHolder target;

    public MessagesAdapter$RecordHolder_ViewBinding(MessagesAdapter.RecordHolder target, View source) {
        this.target = target;

        // Each lookup throws with the field name in its message if the layout lacks the id, so a
        // missing view is caught while the holder is built.
        target.mTextViewDateMessage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.date_message, "field 'mTextViewDateMessage'", TextViewCustomColored.class);
        target.mTextViewDateTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_message, "field 'mTextViewDateTitle'", TextViewCustomColored.class);
        target.mTextViewDetailsMessage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.details_message, "field 'mTextViewDetailsMessage'", TextViewCustomColored.class);
    }

    @Override
    public void unbind() {
        MessagesAdapter.RecordHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewDateMessage = null;
        target.mTextViewDateTitle = null;
        target.mTextViewDetailsMessage = null;
    }
}
