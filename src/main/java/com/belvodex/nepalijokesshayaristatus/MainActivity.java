/*
 * Shows the home screen: a two-column grid of fourteen categories, each a title paired with a
 * drawable, where tapping a card opens the quotes screen for that category and the heart icon
 * opens the favourites screen. Unity Ads is started with an id read from pref, which
 * SplashActivity fills from its ads response before this activity is launched. A banner is loaded
 * half a second after every resume. The top-right menu opens a small dialog for rating the app,
 * sharing a store link and switching sound on or off, with the sound choice saved through Utils.
 */
package com.belvodex.nepalijokesshayaristatus;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvodex.nepalijokesshayaristatus.Base.BaseActivity;
import com.belvodex.nepalijokesshayaristatus.Util.Constant;
import com.belvodex.nepalijokesshayaristatus.Util.RecyclerItemClickListener;
import com.belvodex.nepalijokesshayaristatus.Util.Utils;
import com.belvodex.nepalijokesshayaristatus.adaptor.homeviewadaptor;
import com.belvodex.nepalijokesshayaristatus.model.DataModel;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    private RecyclerView recyclerView;
    /**
     * Holds the DataModel cards built in onCreate; the adapter is given this list, so its order
     * decides the grid order.
     */
    ArrayList<DataModel> arrayList;
    ArrayList<String> titleList;
    /**
     * Passed to UnityAds.initialize as its test-mode flag, so false requests live ads.
     */
    boolean isTest = false;

    /**
     * Each index here pairs with the same index in titleList, so the two lists must stay in the
     * same order. The loop below sizes itself by titleList, so adding a title without a drawable
     * throws ArrayIndexOutOfBoundsException.
     */
    int[] drawableArr = {R.drawable.romentic, R.drawable.love, R.drawable.timepass, R.drawable.shayari,
            R.drawable.pagali, R.drawable.heart, R.drawable.funny, R.drawable.valentine, R.drawable.mix, R.drawable.heart_touching,
            R.drawable.jokes, R.drawable.boys, R.drawable.entertainment, R.drawable.girls};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The listener is added before initialize so that it is already registered for any events
        // that initialization produces.
        UnityAds.addListener(new UnityAdsListener());
        // If the splash request failed or was skipped, this reads whatever pref holds from an
        // earlier run, or its default for a missing key.
        UnityAds.initialize(this, pref.getString(Constant.UNITYID), isTest);

        TextView header = findViewById(R.id.actionbar_title);
        ImageView moreSetting = findViewById(R.id.more_setting);
        ImageView likeBtn = findViewById(R.id.like_img);



        Typeface typefaceMedium = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Medium.ttf");
        Typeface typefaceRegular = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Regular.ttf");


        header.setTypeface(typefaceMedium);


        recyclerView = findViewById(R.id.homeList);
        arrayList = new ArrayList<>();
        titleList = new ArrayList<>();
        titleList.add("Romantic");
        titleList.add("Lovers");
        titleList.add("Timepass");
        titleList.add("Shayari");
        titleList.add("Pagali");
        titleList.add("Heart");
        titleList.add("Funny");
        titleList.add("Valentine day");
        titleList.add("Mix");
        titleList.add("Heart touching");
        titleList.add("Jokes");
        titleList.add("Boys");
        titleList.add("Entertainment");
        titleList.add("Girls");
        // With fourteen titles this runs for i from 0 to 13; for example, i = 3 builds a DataModel
        // of "Shayari" and R.drawable.shayari.
        for (int i = 0; i < titleList.size(); i++) {
            arrayList.add(new DataModel(titleList.get(i), drawableArr[i]));
        }

        homeviewadaptor homeadaptor = new homeviewadaptor(MainActivity.this, arrayList);
        recyclerView.setAdapter(homeadaptor);
        // With span count 2, vertical and not reversed, the fourteen cards fill seven rows, and
        // the first row holds Romantic and Lovers.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MainActivity.this, 2, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);


        // RecyclerItemClickListener turns touches on the list into an item view and its adapter
        // position.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The category path passes false here, while the favourites button passes true.
                showAppoInterAds(false);
                Intent quotesIntent = new Intent(MainActivity.this, quotes_activity.class);
                // The adapter position is also the index into titleList, because arrayList was
                // built in that same order. The next screen gets both the index and the title.
                quotesIntent.putExtra("cat_position", position);
                quotesIntent.putExtra("cat_title", titleList.get(position));
                startActivity(quotesIntent);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        moreSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openSettingPage();
            }
        });
        likeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAppoInterAds(true);
                Intent intent = new Intent(MainActivity.this, favourite_activity.class);
                // The favourites screen gets only the fixed title "Favorites" and no cat_position.
                intent.putExtra("cat_title", "Favorites");
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner load is posted to the main looper 500 ms later. Each resume posts a new load,
        // and the container is looked up when the runnable runs.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                LinearLayout linearLayout = findViewById(R.id.banner_container);
                loadBannerAds(linearLayout);
            }
        }, 500);


    }


    /**
     * Builds a new Dialog on every call, so the controls and the sound checkbox state are set up
     * fresh each time the menu is opened.
     */
    private void openSettingPage() {

        final Dialog dialog = new Dialog(this);
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();
        // Changing the attributes object from the window anchors the dialog to the top-right
        // corner instead of the centre.
        wlp.gravity = Gravity.TOP | Gravity.RIGHT;
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.moresettingdialoge);
        dialog.setCanceledOnTouchOutside(true);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The width is half the screen width plus 100 pixels, so a 1080-pixel-wide screen gives a
        // 640-pixel dialog; the height follows the content.
        window.setLayout((Utils.getscreenwidth(MainActivity.this) / 2) + 100, LinearLayout.LayoutParams.WRAP_CONTENT);
        Typeface typefaceRegular = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Regular.ttf");

        TextView rateTxt;
        TextView shareTxt;
        CheckBox soundTxt;
        LinearLayout rateAppLinear;
        LinearLayout shareLinear;

        rateTxt = window.findViewById(R.id.rate_txt);
        shareTxt = window.findViewById(R.id.share_txt);
        soundTxt = window.findViewById(R.id.sound_txt);
        rateAppLinear = window.findViewById(R.id.rate_linear);
        shareLinear = window.findViewById(R.id.share_linear);

        rateTxt.setTypeface(typefaceRegular);
        shareTxt.setTypeface(typefaceRegular);

        soundTxt.setTypeface(typefaceRegular);
        rateAppLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                final String app_package_name = getPackageName();
                try {
                    // The market scheme opens the store app. If no activity can handle it, the
                    // catch opens the same listing as a web URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_package_name)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app_package_name)));
                }
            }
        });


        shareLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                final String app_package_name = getPackageName();
                try {
                    String shareText = "\nWant to donwload best status and quotes ? ";

                    shareText = shareText + "\nLet me recommend you this application\n\n";

                    shareText = shareText + "https://play.google.com/store/apps/details?id=" + app_package_name;

                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    i.putExtra(Intent.EXTRA_TEXT, shareText);
                    // The chooser asks the user for a target app every time, even if a default
                    // handler for the intent exists.
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {
                }

            }
        });

        // The checkbox state is set before the listener is attached, so this initial setChecked
        // does not write the setting again.
        if (Utils.isSoundOn(MainActivity.this)) {
            soundTxt.setChecked(true);
        } else {
            soundTxt.setChecked(false);
        }
        soundTxt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves "1" when checked and "0" when unchecked; the next time the dialog opens,
                // it reads the state back through Utils.isSoundOn.
                if (isChecked)
                    Utils.save(MainActivity.this, Constant.soundsavvalue, "1");
                else
                    Utils.save(MainActivity.this, Constant.soundsavvalue, "0");
            }
        });
        dialog.show();
    }


}
