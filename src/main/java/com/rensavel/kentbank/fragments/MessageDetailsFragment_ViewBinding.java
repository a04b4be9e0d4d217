/*
 * Finds the three required text views of MessageDetailsFragment by id, casts each to
 * TextViewCustom and assigns it to the fragment's field. unbind clears all three fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class MessageDetailsFragment_ViewBinding implements Unbinder {

	private MessageDetailsFragment target;

	public MessageDetailsFragment_ViewBinding(MessageDetailsFragment target,View source) {
		this.target = target;

		// findRequiredViewAsType fails when the layout lacks the id or the view has a different
		// type.
		target.mTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.details_messages_title,"field 'mTitle'", TextViewCustom.class);
		target.mDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.details_messages_date, "field 'mDate'", TextViewCustom.class);
		target.mDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.details_messages_description, "field 'mDescription'", TextViewCustom.class);
	}


	@Override
	public void unbind() {
		MessageDetailsFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitle = null;
		target.mDate = null;
		target.mDescription = null;
	}
}
