/*
 * Screen for composing sticker text. The user picks a preset phrase from a sample list, a font
 * from a preview grid and a colour from a swatch grid, and each choice is applied to one EditText.
 * Three tab labels switch which of the three views is visible. Choosing save copies the text,
 * colour, typeface and size into static fields on EditActivity, sets RESULT_OK and finishes; no
 * data intent is attached, so the values travel only through those statics.
 */
package com.telmebex.fontmagic;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Date;

public class TextActivity extends android.support.v7.app.AppCompatActivity {

    private GridView colorGrid=null;
    private GridView fontGrid=null;
    private ListView sampleList=null;
    EditText editText=null;
    /**
     * Patterns for android.text.format.DateFormat. "hh:mm a" gives 12-hour time such as 03:07 PM,
     * while HH gives 24-hour time such as 15:07. MMM and MMMM give short and full month names, and
     * EEE and EEEE give short and full day names.
     */
    private String timeAmPmFormat = "hh:mm a" ;
    private String timeSecondsFormat = "HH:mm:ss" ;
    private String timeFormat = "HH:mm" ;
    private String dateNumericFormat = "dd/MM/yyyy" ;
    private String dateLongFormat = "dd MMMM yyyy" ;
    private String dateUsFormat = "MM/dd/yyyy" ;
    private String dateMonthShortFormat = "MMM dd, yyyy" ;
    private String dateMonthLongFormat = "MMMM dd, yyyy" ;
    private String dayShortFormat = "EEE" ;
    private String dayLongFormat = "EEEE" ;
    private TextView sampleTextView=null;
    private TextView styleTextView=null;
    private TextView colorTextView=null;
    private AdView adView=null;
    private com.google.android.gms.ads.InterstitialAd interstitialAd=null;
    /**
     * Replaced in onCreate and then shared by SampleTextAdapter and SampleTextClickListener, so a
     * row position indexes the same element in both.
     */
    ArrayList sampleTexts=new ArrayList();
    /**
     * One instance serves all three tab labels and dispatches on the clicked view's id.
     */
    private View.OnClickListener tabClickListener=new TabClickListener(this);


    /**
     * Each show method sets all three label backgrounds and all three views' visibility, so any
     * tab can be shown from any state; the views must already have been found in onCreate.
     */
    final void showColorTab()
    {
        sampleTextView.setBackgroundColor(getResources().getColor(R.color.transparent));
        colorTextView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        styleTextView.setBackgroundColor(getResources().getColor(R.color.transparent));
        colorGrid.setVisibility(View.VISIBLE);
        fontGrid.setVisibility(View.GONE);
        sampleList.setVisibility(View.GONE);
    }
    final void showFontTab()
    {
        sampleTextView.setBackgroundColor(getResources().getColor(R.color.transparent));
        colorTextView.setBackgroundColor(getResources().getColor(R.color.transparent));
        styleTextView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        colorGrid.setVisibility(View.GONE);
        fontGrid.setVisibility(View.VISIBLE);
        sampleList.setVisibility(View.GONE);
    }
    final void showSampleTab()
    {
        sampleTextView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        colorTextView.setBackgroundColor(getResources().getColor(R.color.transparent));
        styleTextView.setBackgroundColor(getResources().getColor(R.color.transparent));
        colorGrid.setVisibility(View.GONE);
        fontGrid.setVisibility(View.GONE);
        sampleList.setVisibility(View.VISIBLE);
    }

    /**
     * Publishes the editor's current state to EditActivity's static fields and then closes this
     * screen with RESULT_OK.
     */
    private void returnSelection()
    {
        EditActivity.textColor=editText.getCurrentTextColor();
        EditActivity.stickerText=editText.getText().toString();
        EditActivity.textTypeface=editText.getTypeface();
        // getTextSize returns the size in pixels, not in scaled sp units.
        EditActivity.textSize=editText.getTextSize();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Builds eighteen entries: eight fixed phrases, then ten renderings of one captured instant.
     * At 15:07:09, for example, the first three time items read 15:07, 03:07 PM and 15:07:09.
     */
    private ArrayList buildSampleTexts()
    {
        ArrayList sampleTexts=new ArrayList();
        // One Date feeds every format so all samples show the same instant; the list is built only
        // in onCreate, so the times do not advance while this screen stays open.
        Date now = new Date();
        String timeText = DateFormat.format(timeFormat, now).toString();
        String timeAmPm = DateFormat.format(timeAmPmFormat, now).toString();
        String timeSec = DateFormat.format(timeSecondsFormat, now).toString();
        String dateNum = DateFormat.format(dateNumericFormat, now).toString();
        String dateUs = DateFormat.format(dateUsFormat, now).toString();
        String dateShort = DateFormat.format(dateMonthShortFormat, now).toString();
        String dateLong = DateFormat.format(dateMonthLongFormat, now).toString();
        String dateLongDayFirst = DateFormat.format(dateLongFormat, now).toString();
        String day = DateFormat.format(dayShortFormat, now).toString();
        String dayLong = DateFormat.format(dayLongFormat, now).toString();

        sampleTexts.add("Happy birthday");
        sampleTexts.add("Merry Christmas");
        sampleTexts.add("I love you");
        sampleTexts.add("Chat With You Later");
        sampleTexts.add("See You Later");
        sampleTexts.add("Check your Email");
        sampleTexts.add("See You Online");
        sampleTexts.add("See You Tomorrow");
        sampleTexts.add(timeText);
        sampleTexts.add(timeAmPm);
        sampleTexts.add(timeSec);
        // dd/MM/yyyy puts the day first and MM/dd/yyyy puts the month first, so the fifth of March
        // reads 05/03 in one and 03/05 in the other.
        sampleTexts.add(dateNum);
        sampleTexts.add(dateUs);
        sampleTexts.add(dateShort);
        sampleTexts.add(dateLong);
        sampleTexts.add(dateLongDayFirst);
        sampleTexts.add(day);
        sampleTexts.add(dayLong);
        return sampleTexts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_activity_one);
        // Requests a full-screen window, which hides the status bar for this activity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Built before any adapter is created, because SampleTextAdapter keeps a reference to this
        // list.
        sampleTexts=buildSampleTexts();

        colorGrid=(GridView)findViewById(R.id.colorgrid);

        ColorGridAdapter colorGridAdapter=new ColorGridAdapter(this);
        colorGrid.setAdapter(colorGridAdapter);
        editText=(EditText)findViewById(R.id.edittext);
        // The colour listener reads the ColorDrawable background that ColorGridAdapter sets on
        // each swatch, so the two classes must keep that pairing.
        colorGrid.setOnItemClickListener(new TextColorClickListener(this));

        fontGrid=(GridView)findViewById(R.id.fontgrid);

        fontGrid.setAdapter(new FontPreviewAdapter(this));
        // The typeface listener takes the font from the tapped preview TextView instead of loading
        // it again from fontPaths.
        fontGrid.setOnItemClickListener(new TypefaceClickListener(this));

        sampleList=(ListView)findViewById(R.id.sample_text_list);

        SampleTextAdapter sampleTextAdapter=new SampleTextAdapter(this,sampleTexts);
        sampleList.setAdapter(sampleTextAdapter);
        sampleList.setOnItemClickListener(new SampleTextClickListener(this));

        sampleTextView=(TextView)findViewById(R.id.sample_textview);
        colorTextView=(TextView)findViewById(R.id.color_textview);
        styleTextView=(TextView)findViewById(R.id.style_textview);
        sampleTextView.setOnClickListener(tabClickListener);
        colorTextView.setOnClickListener(tabClickListener);
        styleTextView.setOnClickListener(tabClickListener);
        // Only the sample label is highlighted at start; no show method runs here, so which of the
        // three views is visible at launch comes from the layout.
        sampleTextView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.text_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean returnStatus=true;
        int id = item.getItemId();

        // Up navigation skips returnSelection, so EditActivity's static fields are left unchanged.
        if (id == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
        }
        else if(id==R.id.save)
        {
            returnSelection();
        }
        else
            returnStatus=super.onOptionsItemSelected(item);
        // True for the two ids handled here; otherwise whatever the superclass returns.
        return returnStatus;
    }

}
