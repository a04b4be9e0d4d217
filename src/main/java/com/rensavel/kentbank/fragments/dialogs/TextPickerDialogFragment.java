/*
 * Shows a list of strings in a title-less dialog and hands the tapped string to a listener. The
 * items come through the constructor and the listener through setItemListener. setItemListener
 * must be called before the view is created, because setupRecyclerView passes the listener into
 * the adapter once. onCreateDialog shapes the window first, then onCreateView binds the
 * RecyclerView and fills it.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class TextPickerDialogFragment extends DialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    ArrayList<String> items;
    TextPickerRecyclerAdapter.OnTextSelectListener itemListener;


    public TextPickerDialogFragment() {
        // The fragment manager recreates a shown dialog through this constructor, without the
        // items or the listener, so onCreate closes it.
    }

    public TextPickerDialogFragment(ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (items == null) {
            dismiss();
        }
    }

    /**
     * Runs after binding, so recyclerView is set. The adapter keeps the list reference and the
     * listener as they stand at this moment, so a later setItemListener call doesn't reach it.
     */
    private void setupRecyclerView(){
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        TextPickerRecyclerAdapter adapter = new TextPickerRecyclerAdapter(getContext(), items, itemListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Window features must be requested before content is set, and the view from onCreateView
        // is attached only after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Makes the window span the full width while its height wraps the list.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        if (dialog.getWindow() != null) {
            // Replaces the default dialog background with the app's white colour resource.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorWhitePrimary)));
        }

        return dialog;
    }


    public void setItemListener(TextPickerRecyclerAdapter.OnTextSelectListener textSelectListener){
        this.itemListener = textSelectListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.text_picker_dialog, container, false);

        ButterKnife.bind(this, v);

        setupRecyclerView();

        return v;
    }
}
