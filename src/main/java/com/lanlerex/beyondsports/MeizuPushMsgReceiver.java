/*
 * This subclass adds nothing, so the inherited push receiver behavior runs unchanged under this
 * app's package.
 */
package com.lanlerex.beyondsports;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuPushMsgReceiver extends MeizuPushReceiver {
}
