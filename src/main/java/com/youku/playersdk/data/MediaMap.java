/*
 * Maps a server stream-type string to a MediaFormat holding its quality code and whether it is
 * H.265. The static initializer runs init on class load, which fills sMediaMap from the nine
 * entries of getMediaList. getMedia looks a type up and, for H.265 entries, returns null unless
 * the SDK config enables H.265 and supporth265 accepts that entry's switch index. Callers
 * therefore treat null as a stream to skip.
 */
package com.youku.playersdk.data;

import com.youku.player.util.Logger;
import com.youku.playersdk.PlayerSdkConfig;
import com.youku.playersdk.data.SdkVideoInfo.VideoQuality;
import com.youku.uplayer.MediaPlayerProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * streamtype和清晰度映射表,清晰度对应关系<br>
 * <ul>
 * <li>清晰度(format)-HD2：0；-HD：1；-SD：2；-AUTO：3；-HD3：4；-3GPHD：5；</li>
 * </ul>
 */
public class MediaMap {

    /**
     * Keyed by streamType; every lookup returns the shared MediaFormat instance, so a write to its
     * public fields changes it for all later callers.
     */
    protected static Map<String, MediaFormat> sMediaMap = null;

    
    public final static int H265_SD_SWITCH = 0;
    public final static int H265_HD_SWITCH = 1;
    public final static int H265_HD2_SWITCH = 2;
    public final static int H265_HD3_SWITCH = 3;
    private final static String TAG = "MediaMap";
    /**
     * 数据容器初始化
     */
    static {
        init();
    }

    protected static void init() {
    	
        // The null check makes a repeated init call a no-op, so the map built on class load is
        // kept.
        if (sMediaMap == null) {
            sMediaMap = new HashMap<String, MediaFormat>(10);
            List<MediaFormat> formats = getMediaList();
            for (MediaFormat media : formats) {
                sMediaMap.put(media.streamType, media);
            }
        }
    }
    
    /**
     * 码流格式数据
     * 
     */
    protected static List<MediaFormat> getMediaList() {
        List<MediaFormat> list = new ArrayList<MediaFormat>();
        list.add(new MediaFormat("3gphd", VideoQuality.VIDEO_QUALITY_3GPHD, false));
        list.add(new MediaFormat("flvhd", VideoQuality.VIDEO_QUALITY_SD, false));
        list.add(new MediaFormat("mp4hd", VideoQuality.VIDEO_QUALITY_HD, false));
        list.add(new MediaFormat("mp4hd2", VideoQuality.VIDEO_QUALITY_HD2, false));
        list.add(new MediaFormat("mp4hd3", VideoQuality.VIDEO_QUALITY_HD3, false));
        // Only the four mp5 entries are H.265 and use the four-argument constructor; their switch
        // index picks a slot in the config's getH265Switch array. The three-argument entries keep
        // index 0 but never reach supporth265, because their h265 flag is false.
        list.add(new MediaFormat("mp5sd", VideoQuality.VIDEO_QUALITY_SD, true, H265_SD_SWITCH));
        list.add(new MediaFormat("mp5hd", VideoQuality.VIDEO_QUALITY_HD, true, H265_HD_SWITCH));
        list.add(new MediaFormat("mp5hd2", VideoQuality.VIDEO_QUALITY_HD2, true, H265_HD2_SWITCH));
        list.add(new MediaFormat("mp5hd3", VideoQuality.VIDEO_QUALITY_HD3, true, H265_HD3_SWITCH));
        return list;
    }
    
    /**
     * @NOTE: 判断当前支持h265的情况下，该清晰度是否支持, 根据配置文件,在要解码的类型中
     * @param media
     * @return
     */
    private static boolean supporth265(MediaFormat media) {
    	
    	// Example: with a switch array of {1,0,1,1}, mp5sd (index 0) passes and mp5hd (index 1)
    	// fails. mp5hd3 (index 3) passes only if MediaPlayerProxy.isHD3Supported returns true. A
    	// null media, or an index outside the array, yields false.
    	boolean ret = false;
    	if(media != null) {
    		int[] types = PlayerSdkConfig.getInstance().getH265Switch();
    		int index = media.h265SwitchIndex;
    		if(index >= 0 && index < types.length) {
    			Logger.d(TAG, "supporth265 "+ media.streamType + " index="+index + " switch="+types[index]);
    			ret = (types[index] == 1);
    			
    			// 检查 h265hd3是否支持, 添加判断, 因为h265hd3需要的条件非常严格
    			if(ret && index == H265_HD3_SWITCH)
    			{
    				if(MediaPlayerProxy.isHD3Supported()) {
    					ret =  true;
    				} else {
    					ret =  false;
    				}
    			}
    		}     		
    	}
    	return ret;
    }

    /**
     * 获取码流格式
     */
    public static MediaFormat getMedia(String streamType) {
    	// The config is read on every call, so the answer for an H.265 type can change when the
    	// config changes; an unknown or null streamType yields null from the HashMap.
    	MediaFormat media = sMediaMap.get(streamType);
    	// 设置h265的开关,判断是否支持h265
    	if(media != null && media.h265) {
    		if(PlayerSdkConfig.getInstance().isUseH265()) {
    			if(!supporth265(media)) {
    				media = null;
    			}
    		} else {
    			media = null;
    		}
    	}
    	return media;
    }

    /**
     * 码流封装类,码流类型 + 清晰度 + 是否h265
     */
    public static class MediaFormat {
    	public MediaFormat(String type, int format, boolean h265) {
    		this.streamType = type;
    		this.format = format;
    		this.h265 = h265;
    	}
    	
    	/**
         * 是否支持hd3
         */
        public boolean hd3Support;
        /**
         * 码流类型
         */
        public String streamType;

        /**
         * 清晰度
         */
        public int format;
        
        /**
         * 设置是否使用h265
         */
        public boolean h265;
        
        /**
         * 设置在H265的清晰度拉取中，该设置是否支持
         */
        public int h265SwitchIndex;
        
        public MediaFormat(String type, int format, boolean h265, int h265switch) {
        	this.streamType = type;
        	this.format = format;
        	this.h265 = h265;
        	this.h265SwitchIndex = h265switch;
        }
    }
}
