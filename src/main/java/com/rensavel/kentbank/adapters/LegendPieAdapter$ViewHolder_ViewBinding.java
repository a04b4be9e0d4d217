/*
 * Wires the colour swatch and label views of a legend row into a LegendPieAdapter.ViewHolder by
 * resource id, and clears them again. unbind works once per binding: a second call finds no target
 * and throws.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import hr.abba.kovanica.R;

public class LegendPieAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LegendPieAdapter.ViewHolder target;

    public LegendPieAdapter$ViewHolder_ViewBinding(LegendPieAdapter.ViewHolder target, View source) {
        this.target = target;

        target.viewLegendColor = butterknife.internal.Utils.findRequiredView(source, R.id.view_legend_color, "field 'viewLegendColor'");
        target.tvLegendLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_legend_label, "field 'tvLegendLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        LegendPieAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are nulled, which is what makes a repeated
        // unbind fail instead of passing silently.
        this.target = null;

        target.viewLegendColor = null;
        target.tvLegendLabel = null;
    }
}
