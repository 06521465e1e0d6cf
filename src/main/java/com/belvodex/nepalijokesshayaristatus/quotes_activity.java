/*
 * Lists a category's quotes, chosen by the cat_position and cat_title extras, in a multiple-choice
 * list whose checks mirror the favourite set in Pref. A tap flips a check, and setFavourite stores
 * the change. Subclasses change the source through quotes() and the tap handling through
 * setFavourite.
 */
package com.belvodex.nepalijokesshayaristatus;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.nepalijokesshayaristatus.Base.BaseActivity;
import com.belvodex.nepalijokesshayaristatus.Util.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/** The quotes of one category; a tap marks or unmarks one as favourite. */
public class quotes_activity extends BaseActivity {
    ArrayAdapter<String> adapter;
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quotes);
        ((TextView) findViewById(R.id.quotes_title)).setText(getIntent().getStringExtra("cat_title"));
        // quotes() runs before list and adapter are set, so an override may use pref but not those
        // two.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, quotes());
        list = findViewById(R.id.quotes_list);
        list.setAdapter(adapter);
        showMarks();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView has already flipped the check before this runs, so isItemChecked gives
                // the new state.
                setFavourite(adapter.getItem(position), list.isItemChecked(position));
            }
        });
    }

    protected List<String> quotes() {
        // Position 3 looks up the array named cat3. A name with no array gives id 0, and
        // getStringArray then throws.
        int id = getResources().getIdentifier("cat" + getIntent().getIntExtra("cat_position", 0), "array", getPackageName());
        // Copied into an ArrayList because ArrayAdapter.remove, used for favourites, cannot shrink
        // the fixed-size list that Arrays.asList gives.
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(id)));
    }

    void showMarks() {
        Set<String> favourites = pref.getSet(Constant.FAVOURITES);
        for (int i = 0; i < adapter.getCount(); i++) {
            list.setItemChecked(i, favourites.contains(adapter.getItem(i)));
        }
    }

    protected void setFavourite(String quote, boolean favourite) {
        Set<String> favourites = pref.getSet(Constant.FAVOURITES);
        if (favourite) {
            favourites.add(quote);
        } else {
            favourites.remove(quote);
        }
        pref.putSet(Constant.FAVOURITES, favourites);
    }
}
