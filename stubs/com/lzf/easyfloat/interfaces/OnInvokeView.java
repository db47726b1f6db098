/*
 * Small replacement for the EasyFloat library (not served): receives the inflated float view.
 */
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
