package com.lanlerex.beyondsports.hybrid.h5page;

import com.alipay.mobile.nebulacore.bridge.H5BridgeImpl;

/**
 * Puts the container's JS bridge into each document the page loads, and knows whether the bridge and the
 * page's business script are in it. The script the app adds to every page (InjectUtil) is put in by
 * CommonEventPlugin.
 */
public class AlisH5ScriptLoader {
    private final AlisH5PageImpl h5Page;
    /** The page's own (business) script has run: its document has loaded. */
    boolean bizLoaded;
    /** The bridge script has run in the document. */
    boolean bridgeLoaded;

    public AlisH5ScriptLoader(AlisH5PageImpl h5Page) {
        this.h5Page = h5Page;
    }

    /** A new document starts: neither script is in it yet. */
    void reset() {
        bizLoaded = false;
        bridgeLoaded = false;
    }

    /** The document has loaded: the bridge goes in. */
    void loadScript() {
        bizLoaded = true;
        h5Page.execJavaScript4EmbedView(H5BridgeImpl.SCRIPT, value -> bridgeLoaded = true);
    }
}
