/*
 * Callback that receives the colour the user confirmed in a picker.
 */
package com.telmebex.color;

/**
 * Receives the colour chosen in a ColorPickerDialog.
 */
public interface ColorSelectedListener
{
    void onColorSelected(int color);
}
