/*
 * The quote screen, fed from the stored favourite set rather than from a category array.
 */
package com.belvodex.nepalijokesshayaristatus;

import com.belvodex.nepalijokesshayaristatus.Util.Constant;

import java.util.ArrayList;
import java.util.List;

/** The quotes marked as favourite; unmarking one takes it off the list. */
public class favourite_activity extends quotes_activity {
    @Override
    protected List<String> quotes() {
        return new ArrayList<>(pref.getSet(Constant.FAVOURITES));
    }

    @Override
    protected void setFavourite(String quote, boolean favourite) {
        super.setFavourite(quote, favourite);
        adapter.remove(quote);
        // List check marks belong to positions, so after a removal they are set again from the
        // stored set.
        showMarks();
    }
}
