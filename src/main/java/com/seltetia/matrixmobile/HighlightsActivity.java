/*
 * Shows the pages of one highlight, one at a time, in a WebView with next and previous buttons.
 * onCreate looks up the views, sets the title and WebView settings, then LoadHighlightsData opens
 * a progress dialog and starts asyncGetHighlightsData. That task posts the "huqid" extra and the
 * session "uuqid" and "euqid" to "getHighlightDetails". It parses the JSON array on the main
 * thread into HighlightsList, then loads the first page. onClick steps through the list with the
 * counter i, and both the toolbar back button and the back key open MeetingSchedulesActivity and
 * finish this one.
 */
package com.seltetia.matrixmobile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.seltetia.matrixmobile.CommonFunctions.CommonFunc;
import com.seltetia.matrixmobile.CommonFunctions.KeyValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HighlightsActivity extends AppCompatActivity implements View.OnClickListener{

    AppCompatImageButton ibBack;
    AppCompatSpinner select_event;
    TextView tvTitle;
    ViewFlipper viewFlipper;
    Context mainContext;
    Toolbar toolbar;
    DrawerLayout drawer;
    NavigationView navigationView;
    Button next, previous;
   /**
    * Gets the same page URLs as HighlightsList, in the same order.
    */
   public List<String> imageList = new ArrayList<String>();
    WebView webview;
    /**
     * The service URL up to its last slash, used as the base for page URLs.
     */
    String hlightsUrl ="";

    private Typeface typeace;
    private ProgressDialog progressDialog;
    /**
     * Page counter for onClick: it starts at 0 with page 0 shown, and after a forward step it is
     * one past the page on screen.
     */
    Integer i = 0;
    private List<Highlights> HighlightsList = new ArrayList<Highlights>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.highlights_activity);
        try
        {
            this.mainContext = this;
            typeace = Typeface.createFromAsset(mainContext.getAssets(), mainContext.getString(R.string.font_regular));
            findControl();
            initializeHeader();
            initializeValue();
            addEventListener();
            LoadHighlightsData();
        }
        catch (Exception ex)
        {
            ex.getMessage();
        }
    }

    /**
     * Runs after onCreate has inflated the layout, so the font walk reaches every view, and it
     * runs again on each restart.
     */
    protected void onStart(){
        super.onStart();
        overrideFonts(this, this.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth-first, recursing into each ViewGroup and setting the regular font
     * on each TextView leaf; buttons and edit texts extend TextView, so they take the first leaf
     * branch.
     */
    private void overrideFonts(final Context context, final View v) {
        try{
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(context, child);
                }
            } else if (v instanceof TextView)
            { ((TextView) v).setTypeface(this.typeace); }
            else if (v instanceof EditText) { ((EditText) v).setTypeface(this.typeace); }
            else if (v instanceof Button) { ((Button ) v).setTypeface(this.typeace); }
        }
        catch(Exception ex) { ex.getMessage();    }
    }

    private void setFlipperImage(Bitmap res) {
    }

    public void LoadHighlightsData()
    {
        try
        {
            // When offline, only a message dialog appears and no request is made.
            if(!CommonFunc.isConnected(this)){
                CommonFunc.showMessageDialog(this, "Can't connect to the network. Check your data connection and try again.");
            }
            else {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait processing request");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // The dialog can't be dismissed by back or an outside tap; its Cancel button only
                // dismisses it and does not stop the request.
                progressDialog.setCancelable(false);
                progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,"Cancel",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        dialog.dismiss();
                    }
                });
                progressDialog.show();
                // getButton only returns the dialog's buttons once show has created them, so the
                // colouring has to come after show.
                progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(this.mainContext.getResources().getColor(R.color.login_btn_submit_text));
                progressDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(this.mainContext.getResources().getColor(R.color.login_btn_submit_text));
                // The highlight id comes from the launching intent's "huqid" extra.
                asyncGetHighlightsData(getIntent().getExtras().getString("huqid"));
            }
        }
        catch(Exception ex){

        }
    }

    private void findControl()
    {
        try
        {
            toolbar = findViewById(R.id.toolbar);
            // The header colour is a session string parsed by Color.parseColor, for example
            // "#1A2B3C"; an unparsable value throws, and the catch skips the remaining lookups,
            // leaving those fields null.
            if(!CommonFunc.getSession(mainContext, "Android_color_Header").equals("") && !CommonFunc.getSession(this.mainContext, "Android_color_Header").isEmpty())
            {toolbar.setBackgroundColor(Color.parseColor(CommonFunc.getSession(mainContext, "Android_color_Header")));}
            ibBack = findViewById(R.id.ibBack);
            tvTitle = findViewById(R.id.tvTitle);
            viewFlipper = findViewById(R.id.viewFlipper);
            next = findViewById(R.id.next);
            previous  = findViewById(R.id.previous);
            webview = findViewById(R.id.webview);
        }
        catch(Exception ex){ }
    }

    private void initializeHeader()
    {
        try
        {
            this.tvTitle.setTypeface(this.typeace);
            this.tvTitle.setText(getIntent().getExtras().getString("title"));
        }
        catch(Exception ex){    ex.getMessage();        }
    }

      private void initializeValue()
    {
        try
        {
            setSupportActionBar(toolbar);

            next.setOnClickListener(this);
            previous.setOnClickListener(this);
            // Previous starts hidden because the first page is shown first.
            previous.setVisibility(View.GONE);

            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setBuiltInZoomControls(true);
            webview.getSettings().setDomStorageEnabled(true);
            webview.getSettings().setDatabaseEnabled(true);
            webview.getSettings().setDisplayZoomControls(false);
            webview.getSettings().setUseWideViewPort(true);
            webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
            webview.setVerticalScrollBarEnabled(false);
            webview.setHorizontalScrollBarEnabled(false);
            // With the wide viewport and the farthest default zoom, a scale of 1 starts the page
            // zoomed out as far as the WebView allows.
            webview.setInitialScale(1);
        }
        catch(Exception e) {  }
    }


    private void addEventListener()
    {
        try {
            // Matches onBackPressed: go to the meeting schedules screen and drop this activity
            // from the stack.
            this.ibBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent task = new Intent(HighlightsActivity.this, MeetingSchedulesActivity.class);
                    startActivity(task);
                    finish();
                }
            });


        }
        catch(Exception ex)
        {
            ex.getMessage();
        }
    }




    public void asyncGetHighlightsData(final String huqid) {
        new AsyncTask<Void, Void, String>() {
            @Override
            public String doInBackground(Void... params)
            {
                // The network call runs here off the main thread, while all list and dialog work
                // is posted to the main looper.
                try {
                    ArrayList<KeyValue> dataList = new ArrayList<KeyValue>();
                    dataList.add(new KeyValue("huqid", huqid));
                    dataList.add(new KeyValue("uuqid", CommonFunc.getSession(mainContext, "uuqid")));
                    dataList.add(new KeyValue("euqid",CommonFunc.getSession(mainContext, "euqid")));

                    String WS_Result = CommonFunc.CallRestfullWS_POST(CommonFunc.serviceURL, "getHighlightDetails", dataList);
                    // An empty response cancels the dialog through asyncServerError and leaves
                    // HighlightsList empty.
                    if(!WS_Result.equals(""))
                    {
                        Handler handler = new Handler(getMainLooper());
                        // This runnable is queued on the main looper before doInBackground
                        // returns, and AsyncTask delivers onPostExecute through the same looper
                        // afterwards, so the list is already filled when page 0 is loaded.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try
                                {  HighlightsList.clear();
                                    JSONArray arr = new JSONArray(WS_Result);
                                    if(arr.length() == 0)
                                    {

                                    }
                                    // An empty array runs no iterations, so the list stays cleared
                                    // and the dialog is still cancelled below.
                                    for(int i = 0; i< arr.length(); i++)
                                    {
                                        String jsonRecord = arr.getString(i);
                                        JSONObject jsonData = null;
                                        try {
                                            // A record that isn't a JSON object becomes an empty
                                            // object, which the length check then skips.
                                            jsonData = new JSONObject(jsonRecord);
                                        }
                                        catch (Exception ex) {
                                            jsonData = new JSONObject();
                                        }
                                        if(jsonData.length() > 0)
                                        {
                                            Highlights highlight = new Highlights();
                                             // A missing key makes getString throw; the catch
                                             // cancels the dialog through asyncServerError, and
                                             // the records already added stay in the list.
                                             String img_src = jsonData.getString( "img_src");
                                            if(CommonFunc.serviceURL != null && CommonFunc.serviceURL.length() >0)
                                            {
                                                // The base is recomputed for each record; if the
                                                // service URL has no slash, the base keeps its
                                                // earlier value, which starts as "".
                                                int endIndex = CommonFunc.serviceURL.lastIndexOf("/");
                                                if (endIndex != -1)
                                                {
                                                    hlightsUrl = CommonFunc.serviceURL.substring(0, endIndex );
                                                }
                                            }
                                            // Pipes in the stored path become slashes under the
                                            // base: a service URL "a/b/ws" and img_src
                                            // "img|hl|p1.png" give "a/b/img/hl/p1.png".
                                            img_src = hlightsUrl + "/" + img_src.replace("|","/");
                                            imageList.add(img_src);
                                            highlight.setImg_src(img_src);
                                            highlight.setPage_no(jsonData.getString("page_no"));
                                            highlight.setHduqid(jsonData.getString("hduqid"));
                                            highlight.setSubject(jsonData.getString("subject"));
                                            highlight.setHuqid(jsonData.getString("huqid"));
                                            HighlightsList.add(highlight);
                                        }
                                    }
                                    // The dialog closes only after every record has been parsed.
                                    progressDialog.cancel();
                                }
                                catch(Exception ex)  {   asyncServerError();     }
                            }
                        });
                    }
                    else
                    {
                        asyncServerError();
                    }
                }
                catch(Exception ex)
                {
                    asyncServerError();
                }
                return "";
            }

            @Override
            public void onPostExecute(String msg) {
                try {
                    // With an empty list, get(0) throws, the exception is swallowed, and the
                    // WebView stays blank.
                    webview.loadUrl(HighlightsList.get(0).getImg_src());
                    } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        }.execute();
    }



    /**
     * Posts the dialog cancel to the main looper, so both the background thread and the
     * main-thread parser can call it.
     */
    private void asyncServerError()
    {
        Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try
                {
                    progressDialog.cancel();
                }
                catch(Exception ex)  {
                    ex.getMessage();
                }
            }
        });
    }


    /**
     * Does not call super, so back always opens the meeting schedules screen instead of returning
     * to the previous screen.
     */
    public void onBackPressed()
    {
        Intent task = new Intent(this, MeetingSchedulesActivity.class);
        startActivity(task);
        finish();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning false keeps the inflated menu from being shown.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // The buttons are matched by reference against the views found in findControl.
            if (v == this.next)
            {
                // From 0 the counter first moves to 1. With 3 pages it loads page 1 and ends at 2.
                // With a single page it hides next and stays at 1.
                if(i == 0)
                {
                    i++ ;
                    if(HighlightsList.size() > i)
                    {
                        previous.setVisibility(View.VISIBLE);
                        webview.loadUrl(HighlightsList.get(i).getImg_src());
                        i++;
                    }
                    else
                    {
                        next.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // i already points at the next page: at i = 2 with 3 pages it loads page 2 and
                    // ends at 3, and at i = 3 the size check fails and next is hidden.
                    if(HighlightsList.size() > i)
                    {
                        previous.setVisibility(View.VISIBLE);
                        webview.loadUrl(HighlightsList.get(i).getImg_src());
                        i++;
                    }
                    else
                    {
                        next.setVisibility(View.GONE);
                    }
                }
            }
            else if (v == this.previous)
            {
                previous.setVisibility(View.VISIBLE);
                // i is one past the page shown, so after the decrement the page before it is
                // i - 1. Going back past page 0 makes get throw, and the catch resets i to 0.
                if(i >=0)
                {
                    i--;
                    webview.loadUrl(HighlightsList.get(i - 1).getImg_src());
                    next.setVisibility(View.VISIBLE);
                }
                else
                {
                    i =0;
                }
            }
        }
        catch(Exception ex)
        {
            // Any failure, including stepping back from page 0, resets the counter so the next
            // forward press starts again from page 1.
            i=0;
        }
    }

}
