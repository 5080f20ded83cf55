/*
 * Builds a dialog whose three bars, each 0 to 255, set the red, green and blue channels of one
 * colour. Every bar change repaints the swatch from all three bars, and OK reports that same value
 * to the listener before dismissing. The bars are read back on demand, so the dialog keeps no
 * separate colour field.
 */
package com.telmebex.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.telmebex.color.ColorSelectedListener;

/**
 * Colour picker: red, green and blue bars under a swatch of the colour they make. OK hands that
 * colour to the listener and closes the dialog.
 */
public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener,
        View.OnClickListener
{
    private final ColorSelectedListener listener;
    private final View swatch;
    private final SeekBar red, green, blue;

    public ColorPickerDialog(Context context, int theme, int initialColor,
            ColorSelectedListener listener)
    {
        super(context, theme);
        this.listener = listener;
        setTitle("Pick a colour");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        swatch = new View(context);
        layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 120);
        red = addBar(layout, Color.red(initialColor));
        green = addBar(layout, Color.green(initialColor));
        blue = addBar(layout, Color.blue(initialColor));
        Button ok = new Button(context);
        ok.setText("OK");
        ok.setOnClickListener(this);
        layout.addView(ok);
        setContentView(layout);
        // Paints the swatch with the starting colour. The arguments are ignored, so null is fine,
        // and the setProgress calls in addBar ran before their listener was set.
        onProgressChanged(null, 0, false);
    }

    private SeekBar addBar(LinearLayout layout, int value)
    {
        SeekBar bar = new SeekBar(getContext());
        // A max of 255 lets progress be used as a channel value directly.
        bar.setMax(255);
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(this);
        layout.addView(bar);
        return bar;
    }

    private int getColor()
    {
        // For example, bars at 0, 128 and 255 give opaque Color.rgb(0, 128, 255).
        return Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        swatch.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onClick(View view)
    {
        listener.onColorSelected(getColor());
        dismiss();
    }
}
