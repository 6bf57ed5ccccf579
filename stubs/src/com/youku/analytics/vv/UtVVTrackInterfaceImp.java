/* Stand-in for the video analytics SDK's base of play trackers (the player SDK's Track); it adds nothing. */
package com.youku.analytics.vv;

public class UtVVTrackInterfaceImp {
}
