/*
 * Small replacement for the EasyFloat library (not served): where a float settles after a drag.
 */
package com.lzf.easyfloat.enums;

public enum SidePattern {
    /** Snaps to the left edge when the drag ends. */
    RESULT_LEFT
}
