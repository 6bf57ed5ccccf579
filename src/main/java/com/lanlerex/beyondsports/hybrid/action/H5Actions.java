package com.lanlerex.beyondsports.hybrid.action;

/**
 * The calls the app makes on the page's "lanlerex" script object.
 */
public class H5Actions {

    /**
     * Tells the page that matches changed; json is the list of changed matches.
     */
    public static String GTE_UPDATE_MATCH_STATES(String json) {
        return "javascript:lanlerex.updateMatchStates(" + json + ")";
    }
}
