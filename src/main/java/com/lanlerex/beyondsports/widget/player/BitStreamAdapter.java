/*
 * A list adapter for video quality choices. Each row inflates bitstream_layout and shows the label
 * looked up from the stream's quality type in sBitStreamMap, followed by its audio language.
 */
package com.lanlerex.beyondsports.widget.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.youku.playersdk.data.BitStream;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 清晰度列表适配器
 *
 */
public class BitStreamAdapter extends BaseAdapter {

    private Context mContext;
    private List<BitStream> mBitStreamList;
    /**
     * Maps quality type codes to display labels, and is shared by every adapter instance.
     */
    static Map<Integer, String> sBitStreamMap = new HashMap<>();

    static {
        sBitStreamMap.put(5, "省流");
        sBitStreamMap.put(2, "标清");
        sBitStreamMap.put(1, "高清");
        sBitStreamMap.put(0, "超清");
        sBitStreamMap.put(4, "1080P");
    }

    /**
     * The list is kept by reference, not copied, so changes made to it by the caller show up in
     * getCount and getView.
     */
    public BitStreamAdapter(Context context, List<BitStream> list) {
        mContext = context;
        mBitStreamList = list;

    }

    @Override
    public int getCount() {
        return mBitStreamList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBitStreamList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions.
        return position;
    }

    private String getBitStreamText(BitStream bitstream) {

        // A quality type missing from the map gives null, and string concatenation then yields the
        // text "null" followed by the language.
        String tmp = sBitStreamMap.get(bitstream.getQualityType());
        String retStr = tmp + bitstream.getAudioLang();

        return retStr;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bitstream_layout, null);
        if (view != null) {
            TextView vstream = view.findViewById(R.id.bitstream_content);
            String bitstream = getBitStreamText(mBitStreamList.get(position));
            String text = bitstream;

            vstream.setText(text);
        }

        return view;
    }
}
