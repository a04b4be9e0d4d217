/*
 * Connects KycDocumentsFragment's bound fields and click methods to the inflated layout, and
 * removes those connections in unbind. The constructor looks up every view by id, assigns it to
 * the matching fragment field, and puts a debouncing click listener on the confirm button and the
 * five capture labels. Each clickable view is also kept here so that unbind can clear its listener
 * after the fragment's fields are nulled. The fragment creates an instance through
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView, so each view has exactly one
 * instance.
 */
package com.rensavel.kentbank.fragments.kyc;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class KycDocumentsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set to null by unbind, which marks the bindings as cleared.
     */
    private KycDocumentsFragment target;

    /**
     * References kept only for the clickable views, so their listeners can be removed in unbind.
     */
    private View buttonConfirmView;
    private View passportFrontView;
    private View driverbackView;
    private View driverFrontView;
    private View idFrontView;
    private View idBackView;

    /**
     * Every lookup is required, so a layout missing any of these ids fails here with an exception
     * naming the field.
     */
    public KycDocumentsFragment_ViewBinding(final KycDocumentsFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error message when the view is missing or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'buttonConfirm', method 'onViewClicked', and method 'onViewClicked'");
        target.buttonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'buttonConfirm'", ButtonCustom.class);
        buttonConfirmView = view;
        // DebouncingOnClickListener suppresses further clicks that arrive before its re-enable
        // runs on the main thread, which limits double submits from quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Confirm calls both fragment methods in this order, so the no-argument one runs
                // before the id switch in onViewClicked(View).
                target.onViewClicked();
                target.onViewClicked(view);
            }
        });
        // Title views and the passport back label get only a field, with no click listener.
        target.passportTitle = Utils.findRequiredViewAsType(source, R.id.passportTitle, "field 'passportTitle'", TextViewCustom.class);
        view = Utils.findRequiredView(source, R.id.passportFront, "field 'passportFront' and method 'onViewClicked'");
        target.passportFront = Utils.castView(view, R.id.passportFront, "field 'passportFront'", TextViewCustom.class);
        passportFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.passportBack = Utils.findRequiredViewAsType(source, R.id.passportBack, "field 'passportBack'", TextViewCustom.class);
        target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", LinearLayout.class);
        target.idTitle = Utils.findRequiredViewAsType(source, R.id.idTitle, "field 'idTitle'", TextViewCustom.class);
        view = Utils.findRequiredView(source, R.id.idFront, "field 'idFront' and method 'onViewClicked'");
        target.idFront = Utils.castView(view, R.id.idFront, "field 'idFront'", TextViewCustom.class);
        idFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.idBack, "field 'idBack' and method 'onViewClicked'");
        target.idBack = Utils.castView(view, R.id.idBack, "field 'idBack'", TextViewCustom.class);
        idBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.idDoc = Utils.findRequiredViewAsType(source, R.id.idDoc, "field 'idDoc'", LinearLayout.class);
        target.driverTitle = Utils.findRequiredViewAsType(source, R.id.driverTitle, "field 'driverTitle'", TextViewCustom.class);
        view = Utils.findRequiredView(source, R.id.driverFront, "field 'driverFront' and method 'onViewClicked'");
        target.driverFront = Utils.castView(view, R.id.driverFront, "field 'driverFront'", TextViewCustom.class);
        driverFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.driverback, "field 'driverback' and method 'onViewClicked'");
        target.driverback = Utils.castView(view, R.id.driverback, "field 'driverback'", TextViewCustom.class);
        driverbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The driver section layout is looked up last; its visibility is set later, by
        // updateDocumentViews.
        target.driver = Utils.findRequiredViewAsType(source, R.id.driver, "field 'driver'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        KycDocumentsFragment target = this.target;
        // A second unbind on the same instance throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields stops it from holding views after its view is
        // destroyed.
        target.buttonConfirm = null;
        target.passportTitle = null;
        target.passportFront = null;
        target.passportBack = null;
        target.pass = null;
        target.idTitle = null;
        target.idFront = null;
        target.idBack = null;
        target.idDoc = null;
        target.driverTitle = null;
        target.driverFront = null;
        target.driverback = null;
        target.driver = null;

        // Listeners are removed because they capture the fragment through target.
        buttonConfirmView.setOnClickListener(null);
        buttonConfirmView = null;
        passportFrontView.setOnClickListener(null);
        passportFrontView = null;
        idFrontView.setOnClickListener(null);
        idFrontView = null;
        idBackView.setOnClickListener(null);
        idBackView = null;
        driverFrontView.setOnClickListener(null);
        driverFrontView = null;
        driverbackView.setOnClickListener(null);
        driverbackView = null;
    }
}
