/*
 * A FrameLayout that inflates a layout holding a texture view and relays that view's size changes
 * to an attached player controller. The static initBase prepares the player's network cache once
 * per process, pointing it at a folder in the external cache directory. Measurement flows down:
 * onMeasure hands the parent size to the texture view, and resizeVideoView hands it a percentage,
 * so the texture view can size itself. Size changes flow back up through the layout listener to
 * the controller and its OnPlayerFuncListener, but only after setPlayer has supplied a controller.
 */
package com.youku.playersdk.videoview;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.youku.player.util.Logger;
import com.youku.playersdk.R;
import com.youku.playersdk.app.ITDPlayControl;
import com.youku.playersdk.util.Profile;
import com.youku.uplayer.LogTag;

import java.io.File;

public class TDVideoView extends FrameLayout {

	private static final String TAG = TDVideoView.class.getSimpleName();

	private NewTextureView surfaceView;

	private SharedPreferences sp;

	private LayoutInflater inflater;

	private View surfaceBlack;

	private Context mContext;

	private int mVideoWidth;

	private int mVideoHeight;

	private int lastMeasuredWidth=0;
	
	private int lastMeasuredHeight=0;

	/**
	 * 控制器
	 */
	private ITDPlayControl mPlayer;

	/** 初始化参数 */
	public static void initBase(Context context, String userAgent, String platformId) {
		initPlayer(context, userAgent);
	}

	public TDVideoView(Context context) {
		super(context);
		init(context);
	}

	public TDVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

	}

	public TDVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.yp_simple_view, null);
		addView(view);
		initLayout();
	}

	private void initLayout() {
		surfaceView = findViewById(R.id.surface_view);
		// Fires on every layout of the texture view, so the size check below keeps repeated
		// layouts at the same size from reaching the player.
		surfaceView.setLayoutChangeListener(new NewTextureView.LayoutChangeListener() {

			@Override
			public void onLayoutChange() {
				
				if(mPlayer != null && mPlayer.getPlayer() != null){
					
					int width = surfaceView.getMeasuredWidth();
					int height = surfaceView.getMeasuredHeight();
					
					// Both last sizes start at 0, so the first layout with a non-zero size always
					// gets through. A later layout at the same size is dropped. The last size is
					// recorded even when the player is released, so that size is not resent later.
					if(lastMeasuredWidth != width || lastMeasuredHeight != height){
						
						Logger.d(LogTag.TAG_PLAYER, "onLayoutChange:" + width + " " + height);
						if(mPlayer != null && !mPlayer.isReleased())
							mPlayer.changeVideoSize(width, height);
						lastMeasuredWidth = width;
						lastMeasuredHeight = height;
						if(mPlayer != null && mPlayer.getOnPlayerFuncListener() != null){
							mPlayer.getOnPlayerFuncListener().setPlayerViewScreen(width, height);
						}
					}
				}
			}
		});

	}

	public void setPlayer(ITDPlayControl player) {
		mPlayer = player;
	}

	public void resizeMediaPlayer() {
		// Restores the percentage saved under "video_size", using 100 when none is stored.
		videoSize = sp.getInt("video_size", 100);
		resizeVideoView(videoSize);
	}

	int videoSize = 100;

	/**
	 * 调整画面的尺寸
	 * 
	 * @param percent
	 *            画面的百分比
	 */
	public void resizeVideoView(int percent) {
		// Kept so the current percentage can be read back from this view.
		videoSize = percent;
		surfaceView.setViewPercent(percent);
		surfaceView.requestLayout();
	}

	public void setFullscreenBack() {
		Logger.d(TAG, "setFullscreenBack");
		// Null until the view has layout params, for example before it is added to a parent, in
		// which case nothing changes. The params object is edited in place.
		ViewGroup.LayoutParams paramsView = getLayoutParams();
		if (paramsView != null) {
			paramsView.width = LayoutParams.MATCH_PARENT;
			paramsView.height = LayoutParams.MATCH_PARENT;
			surfaceView.isFullScreen = true;
			setBackgroundColor(Color.BLACK);
		}

	}

	public NewTextureView getTextureView() {
		return surfaceView;
	}

	public void setPlayerBlack() {
		if (surfaceBlack != null)
			surfaceBlack.setVisibility(View.VISIBLE);
	}

	public void setPlayerBlackGone() {
		if (surfaceBlack != null)
			surfaceBlack.setVisibility(View.GONE);
	}

	public void recreateSurfaceHolder() {
		Logger.d(TAG, "recreateSurfaceHolder");
		if (surfaceView != null)
			surfaceView.recreateSurfaceHolder();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// Done before super.onMeasure so the texture view already knows the parent size when it is
		// measured as a child.
		surfaceView.setParentSize(width, height);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setOrientation(int orientation) {
		surfaceView.setOrientation(orientation);
	}

	public int getVideoWidth() {
		return mVideoWidth;
	}

	public int getVideoHeight() {
		return mVideoHeight;
	}

	private static void initPlayer(Context context, String ua) {
		Logger.d(TAG, "initPlayer()");
		long size = 0;
		// If storage is not mounted or the lookup throws, the empty path and a size of 0 are still
		// passed to the cache below.
		String path = "";
		try {
			if ("mounted".equals(Environment.getExternalStorageState()) && context.getExternalCacheDir() != null) {
				String cachePath = context.getExternalCacheDir().getAbsolutePath();
				Logger.d(TAG, "getExternalCacheDir().getAbsolutePath():" + cachePath);

				path = cachePath + "/youku_video_cache";
				// 缓存大小取 SD 卡可用空间的 2%，单位 MB
				size = (long) (getSdAvailableSize() * 0.02 / 1024 / 1024);
				Logger.d(TAG, "size:" + size);
			} else {
				Logger.d(TAG, "not mounted");
			}
		} catch (Exception e) {
			Logger.d(TAG, "initPlayer().Exception");
			e.printStackTrace();
		}
		Logger.d(TAG, "Youku.User_Agent:" + ua);
		// The cache is configured and started only when this Profile check is false. Its order is:
		// user agent, then DNS pre-parse, then start.
		if(!Profile.isX86CanotPlay()){
			PlayerNetCache.getInstance().setUserAgent(ua);
			PlayerNetCache.getInstance().dnsPreParse();
			PlayerNetCache.getInstance().start(path, size);
		}
	}

	private static long getSdAvailableSize() {

		File pathFile = Environment.getExternalStorageDirectory();

		android.os.StatFs statfs = new android.os.StatFs(pathFile.getPath());

		// 获取SDCard上每个block的SIZE

		long nBlocSize = statfs.getBlockSize();

		// 获取可供程序使用的Block的数量

		long nAvailaBlock = statfs.getAvailableBlocks();

		// 计算 SDCard 剩余大小Byte

		long nSDFreeSize = nAvailaBlock * nBlocSize;

		return nSDFreeSize;

	}

}
