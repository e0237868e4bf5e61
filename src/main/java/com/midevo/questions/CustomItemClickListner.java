/*
 * Callback for a clicked row, given its view and adapter position.
 */
package com.midevo.questions;

import android.view.View;

public interface CustomItemClickListner {
    void onItemClick(View view,int position);
}
