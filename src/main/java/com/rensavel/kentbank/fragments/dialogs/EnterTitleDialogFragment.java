/*
 * Shows a dialog that asks for a name and returns it to the target fragment through
 * onActivityResult, or returns a cancel result. newInstance stores a flag in the arguments, and
 * onCreateView reads it to choose between two layouts. It then binds whichever views that layout
 * has and applies the message and content text set earlier through the setters. Either layout may
 * lack some views, so each view the code touches is null-checked and the click handlers are marked
 * optional.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.rensavel.kentbank.views.TextViewCustomColored;

import hr.abba.kovanica.R;

public class EnterTitleDialogFragment extends SafeDialogFragment {

    public static final String TAG = EnterTitleDialogFragment.class.getSimpleName();
    private static final boolean DEBUG = KentBank.debug;
    @BindView(R.id.editTextEnterTemplateName)
    EditTextCustom mEditTextEnterTemplateName;
    @BindView(R.id.textViewTitle)
    TextViewCustomColored mTextViewTitle;
    @BindView(R.id.buttonSelectEnterTitle)
    Button mButtonConfirm;
    @BindView(R.id.buttonCancelEnterTitle)
    Button mButtonCancel;
    @BindView(R.id.textViewContent)
    TextViewCustom mTextViewContent;
    @BindView(R.id.textViewMessage)
    TextViewCustom mTextViewMessage;

    /**
     * Set from the arguments in onCreateView: true selects the simple_dialog layout and false
     * selects the picker_dialog layout.
     */
    private boolean hideButton;
    /**
     * Held here until onCreateView runs updateViews, so the setters must be called before the view
     * is created; later calls do not change the screen.
     */
    private String content, message;

    /**
     * When both strings are non-empty the title shows content, because it is set second and
     * overwrites message. With only one non-empty, the title shows that one; with neither, it
     * keeps its layout text. The separate message and content views are filled only when both
     * exist in the inflated layout. The length filter replaces any filters the edit text already
     * had and caps input at the integer resource.
     */
    private void updateViews() {
        if (mTextViewTitle != null) {
            if (!TextUtils.isEmpty(message)) {
                mTextViewTitle.setText(message);
            }

            if (!TextUtils.isEmpty(content)) {
                mTextViewTitle.setText(content);
            }
        }

        if (mTextViewContent != null && mTextViewMessage != null) {
            mTextViewMessage.setText(message);
            mTextViewContent.setText(content);
        }

        if (mEditTextEnterTemplateName != null) {
            mEditTextEnterTemplateName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_template_name))});
        }
    }

    public EnterTitleDialogFragment() {
        // Required empty public constructor
    }

    /**
     * The flag is stored under the hide_button key that onCreateView reads back; passing true
     * leads to the simple_dialog layout.
     */
    public static EnterTitleDialogFragment newInstance(boolean isForUnitPicker) {
        Bundle args = new Bundle();
        args.putBoolean("om.gauss.kentbank.fragments.dialogs.EnterTitleDialogFragment.hide_button", isForUnitPicker);

        EnterTitleDialogFragment fragment = new EnterTitleDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Optional
    @OnClick(R.id.buttonCancelEnterTitle)
    public void onClickButtonCancel() {
        if (DEBUG) {
            Log.d(TAG, "onClickButtonCancel() -> ");
        }
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        dismiss();
    }

    @Optional
    @OnClick(R.id.buttonSelectEnterTitle)
    public void onClickButtonConfirm() {
        if (DEBUG) {
            Log.d(TAG, "onClickButtonConfirm() -> ");
        }

        if (mEditTextEnterTemplateName == null || TextUtils.isEmpty(mEditTextEnterTemplateName.getText())) {
            Toast.makeText(getContext(), getString(R.string.enter_template_name), Toast.LENGTH_SHORT).show();
        } else {
            if (getTargetFragment() != null) {
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
                        new Intent().putExtra("com.gauss.kentbank.fragments.dialogs.EnterTitleDialogFragment.input_value", mEditTextEnterTemplateName.getText().toString()));
            }
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG) {
            Log.i(TAG, "onCreateView()");
        }

        View view;
        // The flag is read only when the key is present, so without arguments hideButton stays
        // false and the picker_dialog layout is used.
        if (getArguments() != null && getArguments().containsKey("om.gauss.kentbank.fragments.dialogs.EnterTitleDialogFragment.hide_button")) {
            hideButton = getArguments().getBoolean("om.gauss.kentbank.fragments.dialogs.EnterTitleDialogFragment.hide_button");
        }

        if (hideButton) {
            view = inflater.inflate(R.layout.simple_dialog, container, false);
        } else {
            view = inflater.inflate(R.layout.picker_dialog, container, false);
        }

        // Binding must come before updateViews, which reads the fields that the binding fills in.
        ButterKnife.bind(this, view);

        updateViews();

        return view;
    }

    @Optional
    @OnClick(R.id.buttonOk)
    public void onOkButtonClick() {
        dismiss();
    }
}
