/*
 * Callback interface reporting a clicked item as a single string result.
 */
package com.rensavel.kentbank.callbacks;

public interface ItemClickListener {
    void onItemClicked(String result);
}
