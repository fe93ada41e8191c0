/*
 * Wrapper that lets Gson parse an object whose "SearchResults" array holds search responses.
 * DocumentsContentsPresenter builds that object by hand from each streamed line.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model.local;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMSearchResponse;

public class EDRMDocumentList {

    private static final String SEARCH_RESULTS = "SearchResults";

    @SerializedName(SEARCH_RESULTS)
    private ArrayList<EDRMSearchResponse> searchResponseArrayList;

    /**
     * Null when the parsed JSON had no "SearchResults" key.
     */
    public ArrayList<EDRMSearchResponse> getSearchResponseArrayList() {
        return searchResponseArrayList;
    }
}
