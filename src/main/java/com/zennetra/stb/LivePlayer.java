package com.zennetra.stb;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Player to play live TV channel.
 *
 */
public class LivePlayer  extends MediaPlayer {
    private static final String TAG = "LivePlayer";
    private static final boolean DEBUG = false;

    public static final String EXTRA_PLAY_CHANNEL_ID = "android.stb.EXTRA_PLAY_CHANNEL_ID";
    /**
     * Written by setSource, open(String), playChan, playTp, playByPid, dostart, dostop, pausePlay,
     * resumePlay and close, and read by almost every public method to accept or refuse a call, so
     * a new state transition has to be added to these checks as well.
     */
    protected int mPlayerState = 0; // Reference LivePlayer.PLAYER_STATE_XXXX below

    private StbContext mStbContext = null;
    /**
     * Preferred context for the AudioManager lookup in getAudioMgr and for the pause broadcast
     * sent in initPlayer. The one-argument constructor takes it from the StbContext, and the
     * three-argument constructor takes it from the caller.
     */
    public Context mContext = null; // Used for callback.

    /**
     * onMediaPlayerMsg receives the MediaPlayer events forwarded by the listeners near the end of
     * this class, with 'what' set to NOTIFY_MEDIAPLYER_ERROR, NOTIFY_MEDIAPLYER_INFO or
     * NOTIFY_MEDIAPLYER_VIDEOSIZE. The whole listener is also handed to
     * StbContext.setOnLivePlayListener together with this player.
     */
    public interface  	OnPlayListener {
        public abstract void 	onMediaPlayerMsg(int what, int extra, int value);
        public abstract void 	onLivePlayAudioEvt(int what, AudioPlayingStatus status);
        public abstract void 	onLivePlayVideoEvt(int what, VideoPlayingStatus status);
    }

    /**
     * Play channel callback for async use only when open, to get result.
     * may need to check channelID to know is you need response.
     */
    public interface ChannelPlayCallback {
        /**
         * In this class it is called only from PlayThread, after a queued OP_CHAN play has run,
         * with PLAY_CHANNEL_OK or PLAY_CHANNEL_FAILED and the channel id that was stored in the
         * message.
         */
        public abstract void onChannelPlayResult(int errCode, int whichChannelID);
    }

    /**
     * Set only by the three-argument constructor; while it is null, results of queued channel
     * plays are simply not reported.
     */
    private ChannelPlayCallback mChannelPlayCallback =  null;

    public static final int AV_NULL = 0x0000; // at nothing
    public static final int AV_CTRL_TYPE_APP = 0x0001; // call by application for user's control
    public static final int AV_CTRL_TYPE_CA = 0x0002; // call by CA for CA's control

    /**
     * AUDIO and VIDEO reuse the bit values 1 and 2 of the control types, so mAvPlayState can hold
     * both as the mask AUDIO | VIDEO = 3. It also means controlAvPlaying(int, boolean) treats
     * AV_CTRL_TYPE_APP and AUDIO as the same bit.
     */
    public static final int AUDIO = AV_CTRL_TYPE_APP;
    public static final int VIDEO = AV_CTRL_TYPE_CA;

    /**
     * Range that setAudioVolume and setAudioVolumeByUI accept for each side before scaling it to
     * the music stream's own maximum; values outside 0..31 are refused with -1.
     */
    public static final int AUDIO_VOLUME_MIN = 0;
    public static final int AUDIO_VOLUME_MAX = 31;

    /**
     * Codes that appear in AudioTrackInfo.mStreamType and AudioPlayingStatus.mStreamType;
     * AUDIO_STREAM_TYPE_NUMS is one past the last code, so valid codes are 0 to 16.
     */
    public static final int AUDIO_STREAM_TYPE_NONE   =      0;
    /** MPEG-1 audio */
    public static final int AUDIO_STREAM_TYPE_MPEG1    =      1;
    /** MPEG-2 audio */
    public static final int AUDIO_STREAM_TYPE_MPEG    =      2;
    /** MP3 */
    public static final int AUDIO_STREAM_TYPE_MP3    =      3;
    /** AAC */
    public static final int AUDIO_STREAM_TYPE_AAC         =      4;
    /** AAC+ (AAC-LC extended with SBR/PS) */
    public static final int AUDIO_STREAM_TYPE_AAC_PLUS    =      5;
    /** AC3 (Dolby Digital) */
    public static final int AUDIO_STREAM_TYPE_AC3   	=      6;
    /** AC3+(Dolby Digital Plus) - E-AC3 */
    public static final int AUDIO_STREAM_TYPE_AC3_PLUS  	=      7;
    /** DTS */
    public static final int AUDIO_STREAM_TYPE_DTS          =      8;
    /** LPCM for Blu-ray */
    public static final int AUDIO_STREAM_TYPE_LPCM_BLURAY          =      9;
    /** PCM */
    public static final int AUDIO_STREAM_TYPE_PCM          =      10;
    /** WMA Std */
    public static final int AUDIO_STREAM_TYPE_WMA_STD = 11;
    /** WMA Pro */
    public static final int AUDIO_STREAM_TYPE_WMA_PRO = 12;
    /** DRA */
    public static final int AUDIO_STREAM_TYPE_DRA          =      13;
    /** RA */
    public static final int AUDIO_STREAM_TYPE_COOK          =      14;
    /** AVS */
    public static final int AUDIO_STREAM_TYPE_AVS          =      15;
    /** WAVE */
    public static final int AUDIO_STREAM_TYPE_WAVE          =      16;

    public static final int AUDIO_STREAM_TYPE_NUMS = 17;

    /**
     * adjustAudioChannel cycles through these four values when it falls back to StbConfig,
     * wrapping from STEREO (3) to MONO (0) on raise and from MONO to STEREO on lower.
     */
    public static final int AUDIO_CHANNEL_MODE_MONO = 0;
    public static final int AUDIO_CHANNEL_MODE_RIGHT = 1;
    public static final int AUDIO_CHANNEL_MODE_LEFT = 2;
    public static final int AUDIO_CHANNEL_MODE_STEREO = 3;



    // Player callback events, USE IT FROM PUBLIC AND OPEN API /////////////
    public static final int MEDIAPLYER_MSG_INFO_PLAY_READY      = 1;

    public static final int MEDIAPLYER_MSG_INFO_PLAY_GRAB        = 300;

    // Player callback error number , USE IT FROM PUBLIC AND OPEN API /////////////
    /**
     * The player just pushed to by the system caused something horrible to happen,
     * and we have lost control. The player should be released immediately, and
     * upper application should re-init it.
     */
    public static final int MEDIAPLAYER_ERROR_SERVER_DIED =      MEDIA_ERROR_SERVER_DIED;


    // When open player could set class callback, it will get those msg set by SET_OnPlayListener.
    // use same as the open api MediaPlayer.MEDIA_ERROR_XXX
    private OnPlayListener  mPlayListener = null;

    // Channel change playing events
    public static final int CHANNEL_CHANGE_PLAYING_FINISHED = 301;
    public static final int CHANNEL_CHANGE_PLAYING_START = 302;
    public static final int CHANNEL_CHANGE_PLAYING_STOP = 303;
    public static final int CHANNEL_CHANGE_PLAYING_UNLOCKED = 304;
    public static final int CHANNEL_CHANGE_PLAYING_ENCRYPT = 305;
    public static final int CHANNEL_CHANGE_PLAYING_UNENCRYPT = 306;
    public static final int CHANNEL_CHANGE_PLAYING_AVLOST = 307;
    public static final int CHANNEL_CHANGE_PLAYING_AVRESUME = 308;
    public static final int CHANNEL_CHANGE_PLAYING_SIGNALLOST = 309;
    public static final int CHANNEL_CHANGE_PLAYING_SIGNALRESUME = 310;

    /**
     * Open and start play normal stream as MediaPlayer, such as mp3/wma/aac,streaming,etc.
     * User current no directly to use this state, can't protect.constant value 0x00,
     */
    protected static final int OP_NULL = 0;
    // set channel before open; constant value 0x01,
    protected static final int             OP_CHAN = 1;
    // set the serviceid and tpid before open;constant value 0x02,
    protected static final int             OP_SERVICE = 2;
    // set the audpid videpid and pcrpid before open;constant value 0x03,
    protected static final int             OP_PID = 3;
    protected static final int             OP_MOSAIC = 4;
    // player state
    protected static final int          PLAYER_STATE_IDLE =    0;
    /**
     * setSource and open(String) set PREPARED, dostart moves PREPARED or STOP to PLAYING,
     * pausePlay and resumePlay swap PLAYING and PAUSE, dostop moves PLAYING or PAUSE to STOP, and
     * a failed data source sets ERROR, from which the next open resets the MediaPlayer first. The
     * play* methods also jump straight from any of PREPARED, STOP or PAUSE to PLAYING.
     */
    protected static final int          PLAYER_STATE_PREPARED = 2;
    protected static final int          PLAYER_STATE_PLAYING = 3;
    protected static final int          PLAYER_STATE_PAUSE = 4;
    protected static final int          PLAYER_STATE_STOP = 5;
    protected static final int          PLAYER_STATE_ERROR = 6;
    // av play state
    protected static final int          FLAG_NULL = 0x0000;
    /**
     * As a start or stop mode, FLAG_NORMAL drives MediaPlayer start()/stop() directly and
     * FLAG_INVOKE sends LIVE_INVOKE_PLAY_START_STOP. As an AV mask in mAvPlayState, FLAG_NULL
     * means neither audio nor video is marked playing.
     */
    protected static final int          FLAG_NORMAL = 0x0001;
    protected static final int          FLAG_INVOKE = 0x0002;
    // start play mode
    private int                         mStartMode;

    /**
     * OP_OPEN_MAX is OP_MOSAIC, so isOpened() also counts a mosaic open, while the other
     * open-state checks in this class use OP_PID as their upper bound.
     */
    protected static final int OP_OPEN_MIN = OP_CHAN;
    protected static final int OP_OPEN_MAX   = OP_MOSAIC;

    // opentype
    protected int                       openType;
    // av play
    private int                         mAvPlayState;
    // oveall play info
    private PlaySetting                 mPlaySettting;

    // just used when do super.setDataSource as superStart to get invoke
    private boolean                     mbSuperStart;

    /**
     * Video stop mode plus a window rectangle, sent field by field with LIVE_INVOKE_PLAY_SETTING.
     * The player keeps one instance in mPlaySettting, and getPlaySetting refills and returns that
     * same object.
     */
    public static class PlaySetting{
        public  int                         mVideoStopMode;             // video stop mode
        public int mVideoX ;
        public int mVideoY ;
        public int mVideoWidh ;
        public int mVideoHeight ;

        public PlaySetting(){
            mVideoStopMode = VIDEO_STOP_MODE_BLACK;
            mVideoX = 0;
            mVideoY = 0;
            mVideoWidh = 0;
            mVideoHeight = 0;
        }

        /**
         * Field-wise copy, so that setPlaySetting keeps its own instance and does not hold on to
         * the caller's object.
         */
        public void copy(PlaySetting src){
            mVideoStopMode = src.mVideoStopMode;
            mVideoX = src.mVideoX;
            mVideoY = src.mVideoY;
            mVideoWidh = src.mVideoWidh;
            mVideoHeight = src.mVideoHeight;
        }
    }

    // LIVE(TV) PLayer invoke parameters
    private static int MAX_CMD_DATA_COUNT = 4;

    /**
     * Each invoke request starts with one of these ids, made as 0x00FF0000 plus a small offset;
     * the ints written after it depend on the id. Several ids take a sub-command int next, for
     * example 0 to read and 1 to write for LIVE_INVOKE_PLAY_SETTING and LIVE_INVOKE_PLAY_ZORDER.
     */
    private static int PLAY_INVOKE_ID_BASE          = 0x00FF0000;
    private static int LIVE_INVOKE_PLAY_CHANNEL     = PLAY_INVOKE_ID_BASE + 0x0001;
    private static int LIVE_INVOKE_PLAY_SERVICE     = PLAY_INVOKE_ID_BASE + 0x0002;
    private static int LIVE_INVOKE_PLAY_PID             = PLAY_INVOKE_ID_BASE + 0x0003;
    private static int LIVE_INVOKE_PLAY_SETTING      = PLAY_INVOKE_ID_BASE + 0x0004;
    private static int LIVE_INVOKE_CONTROL_PLAY      = PLAY_INVOKE_ID_BASE + 0x0005;
    private static int LIVE_INVOKE_SWITCH_PLAY      = PLAY_INVOKE_ID_BASE + 0x0006;
    private static int LIVE_INVOKE_MIX_AUDIO_PLAY      = PLAY_INVOKE_ID_BASE + 0x0007;
    private static int LIVE_INVOKE_MIX_AUDIO_STOP      = PLAY_INVOKE_ID_BASE + 0x0008;
    /**
     * Sub-command 1 asks for the track count, 2 for the current track index, and 3 followed by an
     * index for that track's details; the video track id uses the same three sub-commands.
     */
    private static int LIVE_INVOKE_GET_AUDIO_TRACK      = PLAY_INVOKE_ID_BASE + 0x0009;
    private static int LIVE_INVOKE_GET_VIDEO_TRACK      = PLAY_INVOKE_ID_BASE + 0x000a;
    private static int LIVE_INVOKE_SET_PLAY_TRACK      = PLAY_INVOKE_ID_BASE + 0x000b;
    private static int LIVE_INVOKE_GET_PLAY_INFO      = PLAY_INVOKE_ID_BASE + 0x000c;
    private static int LIVE_INVOKE_CONFIG_PLAY_EVT      = PLAY_INVOKE_ID_BASE + 0x000d;
    /**
     * Sub-command 1 sets the output window (invokeVideoView), 2 sets the rectangle that
     * getVideoInput later reads back with sub-command 3; 1 and 2 are followed by x, y, width and
     * height.
     */
    private static int LIVE_INVOKE_PLAY_VIDEO_VIEW      = PLAY_INVOKE_ID_BASE + 0x000e;
    /**
     * Sub-command 1 starts play (dostart); 2 stops it and is followed by a video stop mode
     * (dostop).
     */
    private static int LIVE_INVOKE_PLAY_START_STOP      = PLAY_INVOKE_ID_BASE + 0x000f;
    private static int LIVE_INVOKE_PLAY_URL      = PLAY_INVOKE_ID_BASE + 0x0010;

    // MEDIAPlAYER parameters
    private static int MEDIAPLAYER_INVOKE_PLAY_ZORDER = PLAY_INVOKE_ID_BASE + 0x0011;
    private static int MEDIAPLAYER_INVOKE_GET_DECODERID = PLAY_INVOKE_ID_BASE + 0x0012;
    private static int MEDIAPLAYER_INVOKE_SET_SUBSURFACE = PLAY_INVOKE_ID_BASE + 0x0013;
    private static int MEDIAPLAYER_INVOKE_PLAY_VOLUME = PLAY_INVOKE_ID_BASE + 0x0014;

    /**
     * Video stop mode : freeze at the last picture
     */
    public static final int VIDEO_STOP_MODE_FREEZE = 0;

    /**
     * Video stop mode : change to black
     */
    public static final int VIDEO_STOP_MODE_BLACK = 1;

    public static final int VIDEO_STREAM_TYPE_NONE              =     0;
    /** MPEG-1 Video */
    public static final int VIDEO_STREAM_TYPE_MPEG1             =     1;
    /** MPEG-2 Video */
    public static final int VIDEO_STREAM_TYPE_MPEG2           =     2;
    /** MPEG-4 part2 Video - MPEG-4 */
    public static final int VIDEO_STREAM_TYPE_MPEG4_PART2          =     3;
    /** H263 */
    public static final int VIDEO_STREAM_TYPE_H263               =     4;
    /** AVC(H264) - MPEG-4 Part 10 */
    public static final int VIDEO_STREAM_TYPE_H264             =     5;
    /** VC-1 Video */
    public static final int VIDEO_STREAM_TYPE_VC1                =     6;
    /** VC-1 SM (SMPTE 421M) */
    public static final int VIDEO_STREAM_TYPE_VC1_SM                =     7;
    /** DIVX 3.11 */
    public static final int VIDEO_STREAM_TYPE_DIVX_311       =     8;
    /** AVS Video */
    public static final int VIDEO_STREAM_TYPE_AVS             =     9;
    /** VP6 Video */
    public static final int VIDEO_STREAM_TYPE_VP6                =     10;
    /** VP6F Video */
    public static final int VIDEO_STREAM_TYPE_VP6F               =     11;
    /** RV40 Video */
    public static final int VIDEO_STREAM_TYPE_RV40               =     12;
    /** MJPEG Video */
    public static final int VIDEO_STREAM_TYPE_MJPEG              =     13;
    /** SORENSON Video */
    public static final int VIDEO_STREAM_TYPE_SORENSON           =     14;
    /** RAW Video */
    public static final int VIDEO_STREAM_TYPE_RAW           =     15;
    /** HEVC/H265 */
    public static final int VIDEO_STREAM_TYPE_HEVC        =     16;

    public static final int VIDEO_STREAM_TYPE_NUMS              =     17;

    // tpId values that select play by frequency data
    private static final int TP_SERVICE = -1;
    /**
     * These negative tp ids tell playTp which open to fall back to: with TP_SERVICE the first id
     * is a service id and openService is used, with TP_PMT it is a PMT pid and openByPmt is used;
     * any other value opens by tp id.
     */
    private static final int TP_PMT = -2;

    // MSG 0 protect
    private static final int            PLAY_MSG_NULL = 0;
    // play type
    private static final int            PLAY_MSG_OPEN = 1;
    /**
     * PlayThread handles CLOSE, PLAY, STOP, SETWIN and SETFCCLIST; any other id reaches its
     * default branch and is only logged. PLAY_MSG_NULL is what invalid() writes into a finished
     * message.
     */
    private static final int            PLAY_MSG_CLOSE = 2;
    private static final int            PLAY_MSG_PLAY = 3;
    private static final int            PLAY_MSG_STOP = 4;
    private static final int            PLAY_MSG_PAUSE = 5;
    private static final int            PLAY_MSG_RESUME = 6;    
    private static final int            PLAY_MSG_RESET = 7;
    private static final int            PLAY_MSG_SETWIN = 8;
    private static final int            PLAY_MSG_SETFCCLIST = 9;

    /**
     * Fetched lazily by getAudioMgr and then cached for the life of the player.
     */
    private AudioManager                 mAudioMgr = null;
    
    /**
     * ERROR, INFO and VIDEOSIZE below are the 'what' values that the MediaPlayer listeners pass to
     * OnPlayListener.onMediaPlayerMsg; the event sub-codes after NOTIFY_DVBPLAY_EVT are the ids
     * that configPlayEvt checks.
     */
    private static final int            NOTIFY_DVBPLAY_BASE                                        = 0x300000;
    /** unknow */
    public  static final int            NOTIFY_UNKNOWN                                                    = NOTIFY_DVBPLAY_BASE + 0x000;
    /** send error event */
    public  static final int            NOTIFY_MEDIAPLYER_ERROR                                            = NOTIFY_DVBPLAY_BASE + 0x001;
    /** send info event */
    public  static final int            NOTIFY_MEDIAPLYER_INFO                                            = NOTIFY_DVBPLAY_BASE + 0x002;
    /** | 	common | video size changed */
    public  static final int            NOTIFY_MEDIAPLYER_VIDEOSIZE                                        = NOTIFY_DVBPLAY_BASE + 0x003;

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //event notify
    /** common | play event */
    public  static final int            NOTIFY_DVBPLAY_EVT                                                 = NOTIFY_DVBPLAY_BASE + 0x004;
    public  static final int            NOTIFY_DVBPLAY_EVT_ERROR                                         = 0xfff0;
    public  static final int            NOTIFY_DVBPLAY_EVT_ERROR_EX_CAP                                     = 0xfff1;
    public  static final int            NOTIFY_DVBPLAY_EVT_CLOSE                                        = 0xff00;
    public  static final int            NOTIFY_DVBPLAY_EVT_OPEN                                        = 0xff01;
    //video event
    /** video | video stream is connected but not displayed , ready to be synchronized for display */
    public  static final int            NOTIFY_DVBPLAY_EVT_VID_DECODE_START                                = 0x0;
    /** video | video stream connection to MVP is disconnected (video decoder is stopped) */
    public  static final int            NOTIFY_DVBPLAY_EVT_VID_DECODE_STOPPED                            	= 0x1;
    /** video | new frame decoded but not ready to be displayed */
    public  static final int            NOTIFY_DVBPLAY_EVT_VID_NEW_PICTURE_DECODED                        	= 0x2;
    /** video | new frame ready to be displayed */
    public  static final int            NOTIFY_DVBPLAY_EVT_VID_NEW_PICTURE_TO_BE_DISPLAYED                	= 0x3;
    /** video | video source changed */
    public  static final int            NOTIFY_DVBPLAY_EVT_VID_SOURCE_CHANGED                                = 0x4;
    /** video | video aspect ratio is changed */
    public  static final int            NOTIFY_DVBPLAY_EVT_VID_ASPECT_RATIO_CHANGE                        	= 0x5;
    /** video | video frame rate is changed */
    public  static final int            NOTIFY_DVBPLAY_EVT_VID_FRAME_RATE_CHANGE                        	= 0x6;
    /** video | video stream format is changed */
    public  static final int            NOTIFY_DVBPLAY_EVT_VID_STREAM_FORMAT_CHANGE                        	= 0x7;
    /** video | out of sync occurs */
    public  static final int            NOTIFY_DVBPLAY_EVT_VID_OUT_OF_SYNC                                = 0x8;
    /** video | back to sync */
    public  static final int            NOTIFY_DVBPLAY_EVT_VID_BACK_TO_SYNC                                = 0x9;
    /** video | problem in the stream data management ex: invalid start code prefix, forbidden code, SEI or extension with wrong data, ... */
    public  static final int            NOTIFY_DVBPLAY_EVT_VID_DATA_ERROR                                    = 0xa;
    /** video | because of overflow some part of the stream is lost */
    public  static final int            NOTIFY_DVBPLAY_EVT_VID_DATA_OVERFLOW                                = 0xb;
    /** video | not enough data for decoding */
    public  static final int            NOTIFY_DVBPLAY_EVT_VID_DATA_UNDERFLOW                                = 0xc;
    /** video | decoder impossible to perform, ex: decoder occupied by another process, ... */
    public  static final int            NOTIFY_DVBPLAY_EVT_VID_IMPOSSIBLE_WITH_MEM_PROFILE                    = 0xd;
    /** video | picture decoding error, ex: too many errors to display a correct picture */
    public  static final int            NOTIFY_DVBPLAY_EVT_VID_PICTURE_DECODING_ERROR                        = 0xe;
    /** video | source format change to 3D */
    public  static final int            NOTIFY_DVBPLAY_EVT_VID_3D_TV                                 		= 0xf;
    //audio event
    static final int            NOTIFY_DVBPLAY_EVT_AUD_BASE                                        = 0x10;
    /** audio | audio stream is connected (as video) */
    public  static final int            NOTIFY_DVBPLAY_EVT_AUD_DECODE_START                                = NOTIFY_DVBPLAY_EVT_AUD_BASE + 0x0;
    /** audio | audio stream disconnect */
    public  static final int            NOTIFY_DVBPLAY_EVT_AUD_DECODE_STOPPED                                = NOTIFY_DVBPLAY_EVT_AUD_BASE + 0x1;
    /** audio | new audio frame is decoded */
    public  static final int            NOTIFY_DVBPLAY_EVT_AUD_NEW_FRAME                                    = NOTIFY_DVBPLAY_EVT_AUD_BASE + 0x2;
    /** audio | change to new audio stream */
    public  static final int            NOTIFY_DVBPLAY_EVT_AUD_SOURCE_CHANGED                                = NOTIFY_DVBPLAY_EVT_AUD_BASE + 0x3;
    /** audio | problem in the stream data management ex: not supported, wrong layer, ... */
    public  static final int            NOTIFY_DVBPLAY_EVT_AUD_DATA_ERROR                                    = NOTIFY_DVBPLAY_EVT_AUD_BASE + 0x4;
    /**  audio | PCM sound card buffer is empty */
    public  static final int            NOTIFY_DVBPLAY_EVT_AUD_PCM_UNDERFLOW                                = NOTIFY_DVBPLAY_EVT_AUD_BASE + 0x5;
    /** audio | fifo between the decoder & the PCM player is full */
    public  static final int            NOTIFY_DVBPLAY_EVT_AUD_FIFO_OVERF                                    = NOTIFY_DVBPLAY_EVT_AUD_BASE + 0x6;
    /** audio | data in fifo fall under low level */
    public  static final int            NOTIFY_DVBPLAY_EVT_AUD_LOW_DATA_LEVEL                                = NOTIFY_DVBPLAY_EVT_AUD_BASE + 0x7;
    /** audio | out of synchronization */
    public  static final int            NOTIFY_DVBPLAY_EVT_AUD_OUT_OF_SYNC                                = NOTIFY_DVBPLAY_EVT_AUD_BASE + 0x8;
    /** audio | back to synchronization */
    public  static final int            NOTIFY_DVBPLAY_EVT_AUD_IN_SYNC                                    = NOTIFY_DVBPLAY_EVT_AUD_BASE + 0x9;
    /** audio | synchronized for the first time */
    public  static final int            NOTIFY_DVBPLAY_EVT_AUD_FIRST_IN_SYNC                                = NOTIFY_DVBPLAY_EVT_AUD_BASE + 0xa;
    //stream data event
    static final int            NOTIFY_DVBPLAY_EVT_INJECT_BASE                                        = 0x1b;
    /** injector | the decoder completed it buffers and receives less data than expected (or no data) */
    public  static final int            NOTIFY_DVBPLAY_EVT_INJECT_DATA_UNDERFLOW                                = NOTIFY_DVBPLAY_EVT_INJECT_BASE + 0x0;
    /** injector | the injected data are more than what the decoder may accept */
    public  static final int            NOTIFY_DVBPLAY_EVT_INJECT_DATA_OVERFLOW                                    = NOTIFY_DVBPLAY_EVT_INJECT_BASE + 0x1;
    /** injector | injection impossible with the memory profile */
    public  static final int            NOTIFY_DVBPLAY_EVT_INJECT_IMPOSSIBLE_WITH_MEM_PROFILE                    = NOTIFY_DVBPLAY_EVT_INJECT_BASE + 0x2;
    //HDMI
    static final int            NOTIFY_DVBPLAY_EVT_HDMI_BASE                                            = 0x1e;
    /** hdmi | The HDMI plug in */
    public  static final int            NOTIFY_DVBPLAY_EVT_HDMI_PLUG_IN                                            = NOTIFY_DVBPLAY_EVT_HDMI_BASE + 0x0;
    /** hdmi | The HDMI plug out */
    public  static final int            NOTIFY_DVBPLAY_EVT_HDMI_PLUG_OUT                                        = NOTIFY_DVBPLAY_EVT_HDMI_BASE + 0x1;
    /** hdmi | HDMI Edit Fail */
    public  static final int            NOTIFY_DVBPLAY_EVT_HDMI_EDIT_FAIL                                        = NOTIFY_DVBPLAY_EVT_HDMI_BASE + 0x2;
    /** hdmi | HDMI need hdcp fail */
    public  static final int            NOTIFY_DVBPLAY_EVT_HDMI_HDCP_FAIL                                        = NOTIFY_DVBPLAY_EVT_HDMI_BASE + 0x3;
    /** hdmi | HDMI hdcp success */
    public  static final int            NOTIFY_DVBPLAY_EVT_HDMI_HDCP_SUCCESS                                = NOTIFY_DVBPLAY_EVT_HDMI_BASE + 0x4;

    /**
     * Chosen by setPlayDecoder. When it is above zero, setSource appends 'decoderid=N;' to the
     * play URL, so PLAY_DECODER_ID_AUTO (0) adds nothing and the player picks the decoder.
     */
    private int 	mDecodeId;
    public static final int PLAY_DECODER_ID_AUTO = 0;
    public static final int PLAY_DECODER_ID_MAIN = 1;
    public static final int PLAY_DECODER_ID_AUX = 2;

    /**
     * Values accepted by setPlayShowOrder; any other value is refused with -1 before a request is
     * built.
     */
    public static final int PLAY_ZORDER_MOVETOP = 0;
    public static final int PLAY_ZORDER_MOVEUP = 1;
    public static final int PLAY_ZORDER_MOVEBOTTOM = 2;
    public static final int PLAY_ZORDER_MOVEDOWN = 3;

    /**
     * Results passed to ChannelPlayCallback.onChannelPlayResult; PlayThread only ever passes the
     * first two.
     */
    public static final int PLAY_CHANNEL_OK = 0;
    public static final int PLAY_CHANNEL_FAILED = -1;
    public static final int PLAY_CHANNEL_FAILED_WITH_BAD_PARAM = -2;
    
    /**
     * Window asked for by setVideoView before the player was opened. onPrepared applies it when
     * width and height are both positive and then resets all four to -1, so it is applied once.
     * Only the last call made before open is kept.
     */
    int mNeedWinX = -1;
    int mNeedWinY = -1;
    int mNeedWinW = -1;
    int mNeedWinH = -1;

    /**
     * Pending fast-channel-change list: mFccObjChan is the channel it was set for, maFccPlayList
     * is the caller's array (kept by reference, not copied), and mFccNum is how many leading
     * entries to send. openChan and playChan consume it and reset mFccNum to 0, so a list goes out
     * with one play only.
     */
    int mFccObjChan = -1;
    int[] maFccPlayList = null;
    int mFccNum = 0;

    /**
     * Sets the initial state, then initPlayer installs the MediaPlayer listeners and starts the
     * PlayThread, and only then are the Looper and StbContext checked. mContext comes from the
     * StbContext, and no ChannelPlayCallback is set.
     */
    public LivePlayer(StbContext stbContext){
        mStbContext = stbContext;
        mContext = mStbContext.getContext();
        mChannelPlayCallback = null;
        openType = OP_NULL;
        mPlaySettting = new PlaySetting();
        mPlayerState = PLAYER_STATE_IDLE;
        mAvPlayState = FLAG_NULL;
        mStartMode = FLAG_NULL;
        mDecodeId= PLAY_DECODER_ID_AUTO;

        initPlayer();

        // MediaPlayer posts its callbacks through the creating thread's Looper or the main Looper,
        // so without either one none of the listeners in this class could be called.
        if ((Looper.myLooper() == null) && (Looper.getMainLooper() == null)) {
            Log.w(TAG,"LivePlayer didn't create in main thread, no exist looper for play msg notify");
            throw new RuntimeException("Bad player context, not exist looper");
        }
        
        if(mStbContext == null){
            Log.w(TAG,"Construct LivePlayer with null StbContext");
            throw new NullPointerException("Construct LivePlayer with null StbContext");
        }
        
        Log.d(TAG, "+++ Live Player to create no callback by:" + stbContext.getContext());
    }

    /**
     * Same setup as the one-argument constructor, except that the context used for audio and for
     * the pause broadcast is the caller's, and playCallback receives the results of queued channel
     * plays.
     */
    public LivePlayer(StbContext stbContext,Context context,ChannelPlayCallback playCallback){
        mStbContext = stbContext;
        mContext = context;
        mChannelPlayCallback = playCallback;
        openType = OP_NULL;
        mPlaySettting = new PlaySetting();
        mPlayerState = PLAYER_STATE_IDLE;
        mAvPlayState = FLAG_NULL;
        mStartMode = FLAG_NULL;
        mDecodeId= PLAY_DECODER_ID_AUTO;

        initPlayer();

        if ((Looper.myLooper() == null) && (Looper.getMainLooper() == null)) {
            Log.w(TAG,"LivePlayer didn't create in main thread, no exist looper for play msg notify");
            throw new RuntimeException("Bad player context, not exist looper");
        }

        if(mStbContext == null){
            Log.w(TAG,"Construct LivePlayer with null StbContext");
            throw new NullPointerException("Construct LivePlayer with null StbContext");
        }
        
        Log.d(TAG, "+++ Live Player to callback create by:" + mContext);
    }

    /**
     * Sends an ordered broadcast whose action and 'command' extra ask the music service to pause;
     * a null context makes it do nothing. initPlayer sends a similar but non-ordered broadcast
     * with a different action.
     */
    public static void  pauseMusicService(Context context){
        Log.d(TAG,"----> to sendOrderedBroadcast music to pause by "+context);
        if(context != null){
            Intent freshIntent = new Intent();
            freshIntent.setAction("com.android.music.musicservicecommand.pause");
            freshIntent.putExtra("command", "pause");
            context.sendOrderedBroadcast(freshIntent,null);
        }
    }

    /*
     ** Set the decoder id used to play.
     ** // paras
     *    int  decodeId ; // 0: auto ; 1: main decode ; 2: aux decode ;
     ** // return
     *  int , return old decodeId, -1 on failure.
     ** // note
     *    Only valid in IDLE state, before open.
     ** ///
     */
    
    public int setPlayDecoder(int decodeId)
    {
        int retDecodeId = -1;
        
        if(decodeId != PLAY_DECODER_ID_AUTO && decodeId != PLAY_DECODER_ID_MAIN && decodeId != PLAY_DECODER_ID_AUX){
            Log.e(TAG, "setPlayDecoder>>> set bad decodeId=" + decodeId);
        }
        else{
            // The decoder id only reaches the player through the URL built in setSource, so
            // changing it after open could not take effect; outside IDLE it is refused with -1.
            // Example: setPlayDecoder(2) in IDLE with the default setting returns 0, and later
            // opens add 'decoderid=2;'.
            if(mPlayerState != PLAYER_STATE_IDLE){
                Log.e(TAG, "setPlayDecoder>>>just IDLE state can set decoder");
            }
            else{
                retDecodeId = mDecodeId;
                mDecodeId = decodeId;
                Log.d(TAG, "setPlayDecoder>>> set  decodeId:" + retDecodeId + " ===> " + decodeId);
            }
        }
    
        return retDecodeId;
    }

    /**
     * The decoder this player plays on: before open, the one set by setPlayDecoder; once opened,
     * the one the player reports (auto resolves to main or aux there), or the set one if it
     * can't tell.
     */
    public int getDecoderId()
    {
        int ret = mDecodeId;

        if(openType != OP_NULL){
            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();

            request.writeInt(MEDIAPLAYER_INVOKE_GET_DECODERID);
            // super_invoke returns 0 whenever it returns at all, so this branch runs unless invoke
            // throws, and the first reply int is the decoder id itself rather than a status.
            if (super_invoke(request, replay) == 0) {
                replay.setDataPosition(0);
                int decodeId = replay.readInt();
                if (decodeId > 0) {
                    ret = decodeId;
                }
            }
            replay.recycle();
            request.recycle();
        }

        return ret;
    }

    /**
     * Returns 0 every time it returns; an exception from MediaPlayer.invoke is not caught and
     * reaches the caller. So the 'ret == 0' checks after it in this class pass whenever control
     * gets there, and the real status is the first int in the reply. Being protected, a subclass
     * can override it to change where requests go.
     */
    protected int super_invoke(Parcel request,Parcel replay)
    {
        // Forward , throw any RunTimeException to the APP to notify.
        super.invoke(request, replay);

        return 0;
    }

    /**
     * Sends LIVE_INVOKE_PLAY_ZORDER with sub-command 1 and the order. It accepts only the four
     * PLAY_ZORDER values and an openType from OP_CHAN to OP_PID, returning -1 otherwise, and after
     * the invoke it returns the player's reply status.
     */
    public int setPlayShowOrder(int order)
    {
        int ret = -1; //
        if(order != PLAY_ZORDER_MOVETOP && order != PLAY_ZORDER_MOVEUP && order != PLAY_ZORDER_MOVEBOTTOM && order != PLAY_ZORDER_MOVEDOWN){
            Log.e(TAG, "setPlayShowOrder>>> set bad order=" + order);
        }
        else if(openType < OP_OPEN_MIN || openType > OP_PID){
            Log.e(TAG, "setPlayShowOrder>>>not open state");
        }
        else
        {
            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();
    
            request.writeInt(MEDIAPLAYER_INVOKE_PLAY_ZORDER);
            request.writeInt(1);
            request.writeInt(order);
            ret = super_invoke(request, replay);
            if (ret == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                if (ret!= 0) {
                    Log.e(TAG, "setPlayShowOrder>>>Failed to invoke set play order reply:" + ret);
                }
            } else {
                Log.e(TAG, "setPlayShowOrder>>>>Failed to invoke play order set:" + ret);
            }
            replay.recycle();
            request.recycle();
        }
        
        return ret;
    }
    
    /**
     * Sub-command 0 reads the order, and the first reply int is returned as it is, so a negative
     * reply and the not-open -1 look the same to the caller.
     */
    public int getPlayShowOrder()
    {
        int ret = -1; //
        if(openType < OP_OPEN_MIN || openType > OP_PID){
            Log.e(TAG, "getPlayShowOrder>>>not open state");
        }
        else
        {
            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();
    
            request.writeInt(MEDIAPLAYER_INVOKE_PLAY_ZORDER);
            request.writeInt(0);
            ret = super_invoke(request, replay);
            if (ret == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                Log.d(TAG,"getPlayShowOrder>>>lay order reply:" + ret);
            } else {
                Log.e(TAG, "getPlayShowOrder>>>>Failed to invoke play order set:" + ret);
            }
            replay.recycle();
            request.recycle();
        }
        
        return ret;
    }

    /**
     * one listener only.
     * When open player could set class callback, it will get those msg
     *  use same as the open api MediaPlayer.MEDIA_ERROR_XXX
     * //
     */
    public void setOnPlayListener(OnPlayListener listener )
    {
        // Only one listener is held. Each call replaces it and passes the new value, null
        // included, to StbContext.setOnLivePlayListener; close() uses this with null.
        mPlayListener = listener;
        mStbContext.setOnLivePlayListener(this,mPlayListener);
        Log.d(TAG, "set live player msg listener:"+mPlayListener);
    }

    /**
     * Open a channel, please implement video as you video setting first!
     * @see setVideoView.
     * param playPara: int[0]=serviceType,int[1]=service channel,int[2]=channel index.
     * param headers : http header
     * return : 0: set ok; < 0 : failed;
     * //
     */
    public int open(int playPara[], Map<String, String> headers)
    {
        // playPara must have at least three entries, because openChan reads indices 0 to 2 without
        // checking its length.
        return openChan(playPara, headers);
    }

    public int open(int channelId, Map<String, String> headers)
    {
        int[] playPara = new int[3];
        playPara[0]=-1;
        playPara[1]=channelId;
        playPara[2]=-1;
        return openChan(playPara, headers);
    }

    /**
     * open live player service
     * param playPara: int[0]=serviceType,int[1]=service channel,int[2]=channel index
     * param headers : http header
     * return : 0: set ok; < 0 : failed;
     * //
     */
    private int openChan(int playPara[],Map<String, String> headers)
    {
        int ret;
        int serviceType;
        int channelId;
        int index;
        String setCmd;
        String strfcc;
        
        // Opening is allowed only from IDLE or ERROR, and -1 is returned otherwise. In ERROR,
        // setSource resets the MediaPlayer before setting the new data source.
        if(mPlayerState != PLAYER_STATE_IDLE && mPlayerState != PLAYER_STATE_ERROR){
            Log.e(TAG, "openChan>>>Bad stte to open live player");
            ret = -1;
        }
        else
        {
            serviceType=playPara[0];
            channelId=playPara[1];
            index=playPara[2];

            setCmd="dvb://live/channel?"+channelId+";type="+serviceType+";index="+index+";";
            
            // append a pending fcc list to the play command.
            if(mFccNum > 0){
                // A list stored for another channel is still appended; the mismatch is only
                // logged.
                if(mFccObjChan != channelId){
                    Log.e(TAG, "openChan>>>why error? mFccObjChan="+mFccObjChan+" objChan="+channelId);
                }
                
                // Example: mFccNum 3 with list {5, 7, 9} appends 'fcc_list=3:5,7,9;'. mFccNum is
                // then cleared so that the same list is not sent again by a later play.
                strfcc = "fcc_list="+mFccNum+":"+maFccPlayList[0];
                for(int i=1;i<mFccNum;i++){
                    strfcc += ","+maFccPlayList[i];
                }
                strfcc+=";";
                setCmd += strfcc;
                Log.d(TAG, "openChan>>>mFccNum="+mFccNum+" playCmd="+setCmd);                
                mFccNum = 0;
            }
                
            checkSetHeader(headers);

            // setSource sets mPlayerState to PREPARED or ERROR; openType becomes OP_CHAN whatever
            // it returns, and a failure shows only in the -1 return and the ERROR state, which a
            // later open accepts.
            ret = setSource(setCmd, headers);

            openType = OP_CHAN;
        }
        
        return ret;
    }

    /**
     * Set DataSource source by TP id , 
     * please implement video as you video setting first!
     * @see setVideoView.
     * param serviceId : the service Id you want to open.
     * param tpId : TP id.
     * param headers : http header
     * return : 0: open ok; < 0 : failed;
     * ////
     */
    public int open(int serviceId,int tpId, Map<String, String> headers)
    {
        return openTp(serviceId, tpId, null, headers);
    }

    /**
     * Set DataSource source
     * param serviceId  : the service Id you want to open.
     * param frequency  : in KHz;
     * param symbolRate : in KHz;
     * param polarity   : mode
     * return : 0: open ok; < 0 : failed;
     * //
     */
    public int openService(int serviceId,int frequency,int symbolRate,int polarity)
    {
        // Example: frequency 514000, symbol rate 6875 and polarity 0 format to '514000.6875.0;',
        // which openTp appends together with TP_SERVICE as the tp id.
        String frequencyPara = String.format("%d.%d.%d;", frequency, symbolRate, polarity);
        return openTp(serviceId, TP_SERVICE, frequencyPara, null);
    }

    /**
     * Set DataSource source by PMT pid
     * @see setVideoView.
     * param pmtPid  : the pmt pid you want to open.
     * param frequency : in KHz;
     * param symbolRate: in KHz;
     * param polarity : mode
     * return : 0: open ok; < 0 : failed;
     * //
     */
    public int openByPmt(int pmtPid,int frequency,int symbolRate,int polarity)
    {
        // Same URL as openService, but the PMT pid takes the service id's place and TP_PMT is
        // passed as the tp id.
        String frequencyPara = String.format("%d.%d.%d;", frequency, symbolRate, polarity);
        return openTp(pmtPid, TP_PMT, frequencyPara, null);
    }

    private int openTp(int serviceId,int tpId,String frequencyPara, Map<String, String> headers)
    {
        int ret;

        if(mPlayerState != PLAYER_STATE_IDLE && mPlayerState != PLAYER_STATE_ERROR){
            Log.e(TAG, "Bad state to open media player");
            ret = -1;
        }
        else
        {
            String setCmd = "dvb://live/service?" + serviceId + ";tpid=" + tpId + ";";
            if (frequencyPara != null) {
                setCmd += ";frequency=" + frequencyPara;
            }

            checkSetHeader(headers);
            ret = setSource(setCmd, headers);
            openType = OP_SERVICE;
        }

        return ret;
    }

    /**
     * Set DataSource source by service and frequency,
     * please implement video as you video setting first!
     * @see setVideoView.
     * param serviceId  : the service Id you want to open.
     * param freq       : in KHz;
     * param qam        : qam mode.
     * param symb       : in KHz;
     * return : 0: open ok; < 0 : failed;
     * /////
     */
    @SuppressWarnings("unused")
    private int openTp(int serviceId, int freq, int qam, int symb, Map<String, String> headers)
    {
        int ret;

        if((mPlayerState != PLAYER_STATE_IDLE) && (mPlayerState != PLAYER_STATE_ERROR)){
            Log.e(TAG, "Bad stte to open media player");
            ret = -1;
        }
        else
        {
            String setCmd = "dvb://live/service?" + serviceId + ";frequency=" + freq + "." + symb + "." + qam + ";";

            checkSetHeader(headers);
            ret = setSource(setCmd, headers);
            openType = OP_SERVICE;
        }
        
        return ret;
    }

    /**
     * Set DataSource source by pid , 
     * please implement video as you video setting first!
     * @see setVideoView.
     * param audPid  : the aud pid you want to open.
     * param vidPid  : the vid pid you want to open.
     * param pcrpid  : the pcr pid yo want to open.
     * param headers : http header
     * return : 0: open ok; < 0 : failed;
     * //
     */
    public int open(int audPid, int vidPid, int pcrPid, Map<String, String> headers)
    {
        return openPid(audPid, vidPid, pcrPid, null, headers);
    }

    /**
     * Open by pid on the given frequency, 
     * please implement video as you video setting first!
     * @see setVideoView.
     * param audPid : audio pid.
     * param vidPid : video pid.
     * param pcrPid : pcr pid.
     * param frequency : in KHz;
     * param symbolRate: in KHz;
     * param polarity:  mode
     * return : 0: open ok; < 0 : failed;
     * //
     */
    public int open(int audPid,int vidPid,int pcrPid,int frequency,int symbolRate,int polarity)
    {
        // The frequency string ends with ';' and is appended straight after the pid part by
        // openPid, so pids 256, 257, 256 on 474000/6875/0 end with 'pcr=256;474000.6875.0;'.
        String frequencyPara = String.format("%d.%d.%d;", frequency, symbolRate, polarity);
        return openPid(audPid, vidPid,pcrPid, frequencyPara, null);
    }

    private int openPid(int audPid, int vidPid,int pcrPid, String frequencyPara, Map<String, String> headers)
    {
        int ret;

        if((mPlayerState != PLAYER_STATE_IDLE) && (mPlayerState != PLAYER_STATE_ERROR)){
            Log.e(TAG, "Bad stte to open media player");
            ret = -1;
        }
        else
        {
            // Both pids are written with an 'mpeg2.' prefix, whatever the stream type, and in
            // decimal: pids 0x100, 0x101 and pcr 0x100 give
            // 'aud=mpeg2.256;vid=mpeg2.257;pcr=256;'.
            String setCmd = "dvb://live/pid?0;aud=mpeg2."+audPid+";vid=mpeg2."+vidPid+";pcr="+pcrPid+";";
            if (frequencyPara != null) {
                setCmd += frequencyPara;
            }
            Log.d(TAG, "===> to open:" + setCmd);

            checkSetHeader(headers);
            ret = setSource(setCmd, headers);
            openType = OP_PID;
        }

        return ret;
    }

    /**
     * Set DataSource source by raw dvb pid url , 
     * please implement video as you video setting first!
     * @see setVideoView.
     * param url : the dvb url you want to open.
     * return : 0: open ok; < 0 : failed;
     * //
     */
    public int open(String url)
    {
        int ret;
        String preUrl = "dvb://live/pid?";
        
        if(url == null){
            Log.e(TAG, "Bad dvb url to open media player");
            ret = -1;
        }
        else if(!url.startsWith(preUrl)){
            Log.e(TAG, "Bad dvb url to open media player:"+url);
            ret = -1;
        }
        else if((mPlayerState != PLAYER_STATE_IDLE) && (mPlayerState != PLAYER_STATE_ERROR)){
            // Since && binds tighter than ||, this reads: refuse unless opened by pid AND either
            // PREPARED, or STOP with mbSuperStart still true, which means it was stopped through
            // invoke after a normal MediaPlayer start. Every other state gives -1.
            if(openType != OP_PID || (mPlayerState != PLAYER_STATE_STOP || !mbSuperStart) && mPlayerState != PLAYER_STATE_PREPARED){
                Log.e(TAG, "Bad state to open media player mPlayerState="+mPlayerState);
                ret = -1;
            }
            else{
                Log.w(TAG, "### Re-open media player when mPlayerState="+mPlayerState+" URL:" + url);
                Parcel request = super.newRequest();
                Parcel replay = Parcel.obtain();

                // Instead of a new data source, the URL is sent to the running player with
                // LIVE_INVOKE_PLAY_URL. On a 0 reply the state returns to PREPARED, so startPlay
                // can start it again.
                request.writeInt(LIVE_INVOKE_PLAY_URL);
                request.writeString(url);
                ret = super_invoke(request, replay);
                if (ret == 0) {
                    replay.setDataPosition(0);
                    ret = replay.readInt();
                    if (ret!= 0) {
                        Log.e(TAG, "open>>>Failed to invoke reopen reply:" + ret);
                    }
                } else {
                    Log.e(TAG, "open>>>>Failed to invoke reopen:" + ret);
                }

                replay.recycle();
                request.recycle();

                // A failed re-open leaves openType and mPlayerState as they were.
                if (ret == 0) {
                    openType = OP_PID;
                    mPlayerState = PLAYER_STATE_PREPARED;
                }
            }
        }
        else
        {
            Log.d(TAG, "===> to open url:" + url);
            try {
                // MediaPlayer accepts a new data source only after reset() has taken it out of its
                // error state, so a player left in ERROR is reset first.
                if (mPlayerState == PLAYER_STATE_ERROR) {
                    super.reset();
                }
                // Unlike setSource, this path uses prepareAsync and appends no decoder id. It
                // returns before the player is ready, mPreparedListener fires later, and the state
                // is already set to PREPARED here.
                super.setDataSource(url, null);
                super.prepareAsync();
            } catch (Exception ex) {
                Log.w(TAG, "Unable to open content: " + url, ex);
                mPlayerState = PLAYER_STATE_ERROR;
                return -1;
            }

            ret = 0;
            openType = OP_PID;
            mPlayerState = PLAYER_STATE_PREPARED;
        }

        return ret;
    }

    /**
     * Set video window position & size , you may implement it async by your UI task for some play scene.
     * return : 0: set ok; < 0 : failed;
     * /
     */
    public int setVideoView(int x, int y,int width,int height)
    {
        int ret;
        
        // Before open the window is only stored and 0 is returned; onPrepared applies it once the
        // source is prepared.
        if(openType < OP_OPEN_MIN || openType > OP_PID){
            Log.e(TAG, "setVideoView>>>not open state, try asyn call...");
            mNeedWinX = x;
            mNeedWinY = y;
            mNeedWinW = width;
            mNeedWinH = height;
            ret = 0;
        }
        else{
            ret = invokeVideoView(x, y, width, height);
        }
        
        return ret;
    }

    /**
     * Set video window position & size , you may implement it async by your UI task for some play scene.
     * return : 0: set ok; < 0 : failed;
     * //
     */
    private int invokeVideoView(int x, int y,int width,int height)
    {
        int ret;

        if(openType < OP_OPEN_MIN || openType > OP_PID){
            Log.e(TAG, "invokeVideoView>>>not open state");
            ret = -1;
        }
        else
        {
            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();

            // Sub-command 1 followed by x, y, width and height. setVideoView, onPrepared and
            // PlayThread's SETWIN message all come through here; it returns -1 when not open and
            // otherwise the player's reply status.
            request.writeInt(LIVE_INVOKE_PLAY_VIDEO_VIEW);
            request.writeInt(1);
            request.writeInt(x);
            request.writeInt(y);
            request.writeInt(width);
            request.writeInt(height);
            ret = super_invoke(request, replay);
            if (ret == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                 if (ret!= 0) {
                    Log.e(TAG, "invokeVideoView>>>Failed to invoke set video view reply:" + ret);
                }
            } else {
                Log.e(TAG, "invokeVideoView>>>>Failed to invoke video view set:" + ret);
            }
            replay.recycle();
            request.recycle();
        }

        return ret;
    }

    /**
     * Same request layout as invokeVideoView but with sub-command 2, the rectangle that
     * getVideoInput reads back. Unlike setVideoView there is no deferral: before open it returns
     * -1.
     */
    public int setVideoInput(int x, int y, int width, int height) {
        int ret;
        
        if(openType < OP_OPEN_MIN || openType > OP_PID){
            Log.e(TAG, "setVideoInput>>>not open state");
            ret = -1;
        }
        else
        {
            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();
            
            request.writeInt(LIVE_INVOKE_PLAY_VIDEO_VIEW);
            request.writeInt(2);
            request.writeInt(x);
            request.writeInt(y);
            request.writeInt(width);
            request.writeInt(height);
            ret = super_invoke(request, replay);
            if (ret == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                 if (ret!= 0) {
                    Log.e(TAG, "setVideoInput>>>Failed to invoke set video view reply:" + ret);
                }
            } else {
                Log.e(TAG, "setVideoInput>>>>Failed to invoke video view set:" + ret);
            }
            replay.recycle();
            request.recycle();
        }

        return ret;
    }

    public Rect getVideoInput()
    {
        Rect videoInput = null;
        
        if(openType < OP_OPEN_MIN || openType > OP_PID){
            Log.e(TAG, "getVideoInput>>>not open state");
        }
        else
        {
            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();
    
            request.writeInt(LIVE_INVOKE_PLAY_VIDEO_VIEW);
            request.writeInt(3);
            int ret = super_invoke(request, replay);
            if (ret == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                if (ret != 0) {
                    Log.e(TAG, "getVideoInput>>>Failed to invoke set video view reply:" + ret);
                } else {
                    videoInput = new  Rect(0,0,0,0);
                    videoInput.left = replay.readInt();
                    videoInput.top = replay.readInt();

                    // The reply gives x, y, width and height after the status; turning them into a
                    // Rect adds width and height, so 10, 20, 640, 360 becomes Rect(10, 20, 650,
                    // 380).
                    videoInput.right = videoInput.left + replay.readInt();
                    videoInput.bottom= videoInput.top +replay.readInt();

                    Log.d(TAG,"getVideoInput>>>video input:" + videoInput);
                }
            } else {
                Log.e(TAG, "getVideoInput>>>>Failed to invoke video view set:" + ret);
            }
            replay.recycle();
            request.recycle();
        }
        
        return videoInput;
    }
    
    /** Return True if in open-ing state
     * // 
     */
    public boolean isOpened()
    {
        // Unlike the OP_PID upper bound used by most checks, this also counts OP_MOSAIC as open;
        // switchPlayService relies on it.
        return openType >= OP_OPEN_MIN && openType <= OP_OPEN_MAX;
    }

    /**
     * Set play setting 
     * parma playset : Set wanted play setting.
     * return : 0: set ok; < 0 : failed;
     * //
     */
    public int setPlaySetting(PlaySetting playSet)
    {
        int ret ;
        
        if(openType < OP_OPEN_MIN || openType > OP_PID){
            Log.e(TAG, "setPlaySetting>>>Must set play when open state");
            ret = -1;
        }
        else
        {
            // Passing back the object returned by getPlaySetting is the same instance, so the copy
            // is skipped; any other object is copied in and not kept.
            if(mPlaySettting != playSet){
                mPlaySettting.copy(playSet);
            }
            
            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();
    
            // Payload order after the id: sub-command 1, stop mode, x, y, width, height.
            // getPlaySetting reads the reply in the same order.
            request.writeInt(LIVE_INVOKE_PLAY_SETTING);
            request.writeInt(1);
            request.writeInt(mPlaySettting.mVideoStopMode);
            request.writeInt(mPlaySettting.mVideoX);
            request.writeInt(mPlaySettting.mVideoY);
            request.writeInt(mPlaySettting.mVideoWidh);
            request.writeInt(mPlaySettting.mVideoHeight);
    
            ret = super_invoke(request, replay);
            if (ret == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                if (ret!= 0) {
                    Log.e(TAG, "setPlaySetting>>>Failed to invoke play set reply:" + ret);
                }
            } else {
                Log.e(TAG, "setPlaySetting>>>Failed to invoke play set:" + ret);
            }
    
            replay.recycle();
            request.recycle();
        }
        
        return ret;
    }
    
    public PlaySetting getPlaySetting()
    {
        PlaySetting playSet = null;
        int ret;
        
        if(openType < OP_OPEN_MIN || openType > OP_PID){
            Log.e(TAG, "Must get setting when open state");
        }
        else
        {
            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();
    
            request.writeInt(LIVE_INVOKE_PLAY_SETTING);
            request.writeInt(0);
            ret = super_invoke(request, replay);
            if (ret == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                if (ret!= 0) {
                    Log.e(TAG, "getPlaySetting>>>Failed to invoke get set reply:" + ret);
    
                } else {
                    mPlaySettting.mVideoStopMode=replay.readInt();
                    mPlaySettting.mVideoX =replay.readInt();
                    mPlaySettting.mVideoY=replay.readInt();
                    mPlaySettting.mVideoWidh=replay.readInt();
                    mPlaySettting.mVideoHeight=replay.readInt();
                }
            } else {
                Log.e(TAG, "getPlaySetting>>>Failed to invoke get set:" + ret);
            }
            replay.recycle();
            request.recycle();
            // The internal instance is returned, not a copy, so a caller's edits change what
            // setPlaySetting sends next. When the reply status is not 0 the previous values are
            // returned unchanged.
            playSet = mPlaySettting;
        }
        
        return playSet;
    }

    /**
     * Start play 
     * Do play again if player has paused/stopped.
     * return : 0: start ok; < 0 : failed;
     * //
     */
    public int startPlay()
    {
        // Uses an invoke start once the MediaPlayer has been started normally (mbSuperStart true)
        // and a normal start before that. So the first start after an open goes through
        // MediaPlayer.start(), and restarts after an invoke stop go through invoke.
        return dostart(mbSuperStart?FLAG_INVOKE:FLAG_NORMAL);
    }

    /**
     * Start play
     * @limit <tips: here can't change from old start mode!>
     * param startMode: normal or invoke, just valid as current super start is true.
     * return : 0: start ok; < 0 : failed;
     * //
     */
    public int startPlay(int startFlag)
    {
        // An invoke start is refused until a normal start has happened, so startFlag is forced to
        // 0 (normal) and only a warning is logged.
        if(!mbSuperStart && startFlag != 0){ // ignore to change start flag
            Log.w(TAG, "startPlay>>>bad state to start by startFlag!= 0 at mbSuperStart="+mbSuperStart);
            startFlag = 0;
        }
        
        return dostart(startFlag != 0 ? FLAG_INVOKE  : FLAG_NORMAL);
    }

    /**
     * Stop play , just stop, maintain play can be continue!
     * return : 0: stop ok; < 0 : failed;
     * //
     */
    public int stopPlay()
    {
        // Stops through invoke with video stop mode -1 and leaves mbSuperStart as it is, so the
        // next startPlay() restarts through invoke. PlayThread's STOP message runs this overload.
        return dostop(FLAG_INVOKE,-1); 
    }
    
    /**
     * Stop play , just stop, maintain play can be continue!
     * param bCanRePlay   : true: re-play same source;
     *         bCanRePlay   : false: no remember, user must re-call open/play API
     * return : 0: stop ok; < 0 : failed;
     * //
     */
    public int stopPlay(boolean bCanRePlay)
    {
        // true stops through invoke and leaves the MediaPlayer started underneath. false calls
        // MediaPlayer.stop() and clears mbSuperStart, so a following startPlay() chooses the
        // normal start.
        return dostop(bCanRePlay ? FLAG_INVOKE : FLAG_NORMAL, -1);
    }

    /**
     * Stop play , just stop, maintain play can be continue!
     * @limit <tips: here  can't change from old start mode!>
     * param  bCanRePlay   : true: re-play same source;
     *         bCanRePlay   : false: no remember, user must re-call open/play API
     *  param vidStopMode  ; 0=freeze/1=black.
     * return : 0: stop ok; < 0 : failed;
     * //
     */
    public int stopPlay(boolean bCanRePlay,int vidStopMode)
    {
        // vidStopMode is sent only on the invoke path; a normal stop ignores it.
        return dostop(bCanRePlay ? FLAG_INVOKE : FLAG_NORMAL,  vidStopMode);
    }

    /**
     * close player
     * return : 0: close ok; < 0 : failed;
     * //
     */
    public int close()
    {
        // Listeners are detached first, so no MediaPlayer callback reaches the OnPlayListener
        // while the player is being released.
        super.setOnPreparedListener(null);
        super.setOnErrorListener(null);
        super.setOnInfoListener(null);
        super.setOnVideoSizeChangedListener(null);

        // The thread leaves its loop the next time it checks getRuning, after the current message
        // or a 10 ms sleep; close does not wait for it. When close itself runs on the PlayThread
        // for a CLOSE message, this ends that same loop.
        if(mPlayThread != null){
            Log.d(TAG, "close>>>to do stop play thread");
            mPlayThread.stopRuning();
            mPlayThread = null;
        }
        
        if(mPlayListener != null){
            Log.d(TAG, "close>>>term init resource");
            setOnPlayListener(null);
        }

        // check
        if(mPlayerState == PLAYER_STATE_IDLE){
            // In IDLE nothing was opened, so only the MediaPlayer is released and the state fields
            // stay as they were. After release() this MediaPlayer cannot be used again, and a new
            // LivePlayer is needed.
            Log.w(TAG, "close>>>Not open state, so only release player");
            super.release();
        }
        else{
            // Pending messages are dropped before release, so none of them can run against a
            // released player afterwards.
            clearMsg();
            
            super.release();
            
            mPlayerState = PLAYER_STATE_IDLE;
            mAvPlayState = FLAG_NULL;
            mStartMode = FLAG_NULL;
            openType = OP_NULL;
            Log.d(TAG, "Close>>>+++++ close finished +++");
        }
        
        return 0;
    }

    // Do operator adjust faster   /////////////// 
    /**
     * Player async operator:  set video window view.
     * param x : x position to adjusted.
     * param y : y postion to adjusted.
     * param width : width position to adjusted.
     * param height : height position to adjusted.
     * return : 0: op ok; < 0 : op failed;
     * //
     */
    public int setVideoViewAsyn(int x, int y,int width,int height)
    {
        int ret = 0;

        if(mPlayThread == null){
            Log.e(TAG, "### Close state to do setVideoViewAsyn");
            ret = -1;
        }
        else
        {
            // Needs the PlayThread, which exists from construction until close. pushMsg merges
            // this with a SETWIN already at the tail of the queue, so quick successive resizes
            // collapse into the latest one.
            PlayMsg doMsg = new PlayMsg("setVideoView", PLAY_MSG_SETWIN);
            doMsg.mData[0] = x;
            doMsg.mData[1] = y;
            doMsg.mData[2] = width;
            doMsg.mData[3] = height;

            pushMsg(doMsg);
        }

        return ret;
    }

    /**
     * Player async operator: Stop player asynchronously .
     * return : 0: op ok; < 0 : op failed;
     * //
     */
    public int doStopAsyn()
    {
        int ret = 0;
        if(mPlayThread == null){
            Log.e(TAG, "### Close state to do doStopAsyn");
            ret = -1;
        }
        else{
            // PlayThread runs stopPlay() for this, an invoke stop with video stop mode -1; the
            // queued result is not reported.
            PlayMsg doMsg = new PlayMsg("doStopAsyn", PLAY_MSG_STOP);
            pushMsg(doMsg);
        }

        return ret;
    }

    /**
     * Player async operator: Close player asynchronously .
     * return : 0: op ok; < 0 : op failed;
     * //
     */
    public int doCloseAsyn()
    {
        int ret = 0;
        if(mPlayThread == null){
            Log.e(TAG, "### Close state to do doCloseAsyn");
            ret = -1;
        }
        else
        {
            // PlayThread calls close() for this, which also stops the PlayThread's own loop.
            PlayMsg doMsg = new PlayMsg("doCloseAsyn", PLAY_MSG_CLOSE);

            pushMsg(doMsg);
        }

        return ret;
    }

    /**
     * Player async operator: Play channel asynchronously .
     * param channelId : channel id.
     * return : 0: op ok; < 0 : op failed;
     * //
     */
    public int doPlayAsyn(int channelId)
    {
        // Fills service type and index with -1, as open(int, Map) does; playChanAsyn then decides
        // whether to play at once or queue.
        int[] playPara = new int[3];
        playPara[0]=-1;
        playPara[1]=channelId;
        playPara[2]=-1;
        return playChanAsyn(playPara);
    }

    /**
     * Player async operator: Play channel asynchronously .
     * playPara: int[0]=serviceType,int[1]=service channel,int[2]=channel index.
     * return : 0: op ok; < 0 : op failed;
     * //
     */
    public int doPlayExAsyn(int[] playPara)
    {
        return playChanAsyn(playPara);
    }

    /**
     * Player async operator: Play channel asynchronously with a fcc list.
     * playPara: int[0]=serviceType,int[1]=service channel,int[2]=channel index.
     * aFccList: service list will play.
     * fccNum: service num of will play list.
     * return : 0: op ok; < 0 : op failed;
     * //
     */    
    public int doPlayExAsyn(int[] playPara,int[] aFccList,int fccNum)
    {
        int ret;
        
        // The list is stored only when fccNum fits the array; an invalid list is ignored and the
        // play goes ahead without it. It is stored before the play is started or queued, so
        // openChan or playChan finds it either way.
        if(aFccList != null && aFccList.length > 0 && fccNum > 0 && fccNum <= aFccList.length){
            setFccPlayList(playPara[1],aFccList,fccNum);            
        }        
        
        ret = doPlayExAsyn(playPara);
        
        return ret;
    }

    /**
     * Stores the list for the next channel play. It is synchronized on this player, the same lock
     * playChan holds while reading and clearing these fields, since that read may happen on the
     * PlayThread.
     */
    synchronized int setFccPlayList(int nChanId,int[] aFccList,int fccNum)
    {
        int ret = -1;
        
        if(aFccList == null || aFccList.length < 1 || fccNum < 1 || fccNum > aFccList.length){
            Log.e(TAG, "setFccPlayList>>>bad param "+fccNum);
        }
        else
        {
            mFccObjChan=nChanId;
            maFccPlayList = aFccList;
            mFccNum = fccNum;
            ret = 0;
            Log.d(TAG, "setFccPlayList>>>pre-do fcc list mFccObjChan="+mFccObjChan+" mFccNum="+mFccNum);
        }
        
        return ret; 
    }

    public int setFccPlayListAsyn(int[] aFccList,int fccNum)
    {
        int ret = 0;

        if(aFccList == null || aFccList.length  < 1 || fccNum < 1 || fccNum > aFccList.length){
            Log.e(TAG, "setFccPlayList>>>bad param "+fccNum);
            ret = -1;
        }
        else
        {
            // Before open, the list is stored with target channel -1 and waits for the next
            // openChan, which logs the channel mismatch but still appends it.
            if(openType < OP_OPEN_MIN || openType > OP_PID){
                ret = setFccPlayList(-1,aFccList,fccNum);            
            }
            else
            {
                // Once open, the list is stored and a SETFCCLIST message carrying fccNum is
                // queued. The thread sends it only if mFccNum still equals that count, so a list
                // of another length stored in the meantime makes this message a no-op.
                synchronized (this) {
                maFccPlayList = aFccList;
                mFccNum = fccNum;
                }
                PlayMsg doMsg = new PlayMsg("setFccList", PLAY_MSG_SETFCCLIST);
                doMsg.mData[0] = fccNum;
                doMsg.mData[1] = 0;
                doMsg.mData[2] = 0;
                doMsg.mData[3] = 0;
                pushMsg(doMsg);
            }
        }
        
        return ret;
    }
    
    int setFccPlayList(int fccNum)
    {
        int ret = -1;
        
        // The message is also dropped when a channel play has already consumed the list and reset
        // mFccNum to 0. After a send, mFccNum is cleared so the list is not sent again.
        if(maFccPlayList != null && fccNum > 0 && fccNum == mFccNum && mFccNum <= maFccPlayList.length){
            ret =  setFccPlayList(maFccPlayList,mFccNum);
            mFccNum = 0;
        }
        else{
            Log.d(TAG, "Data change>>"+fccNum+" mFccNum="+mFccNum);
        }
        
                
        return ret;
    }

    public int setFccPlayList(int[] aFccList,int fccNum)
    {
        int ret = -1;

        if(aFccList == null || aFccList.length < 1 || fccNum < 1 || fccNum > aFccList.length){
            Log.e(TAG, "setFccPlayList>>>bad param "+fccNum);
        }
        else
        {
            // The list can only be sent once a source is prepared; outside PREPARED, STOP, PLAYING
            // and PAUSE, -1 is returned and nothing is stored.
            if(mPlayerState != PLAYER_STATE_PREPARED && mPlayerState != PLAYER_STATE_STOP && mPlayerState != PLAYER_STATE_PLAYING && mPlayerState != PLAYER_STATE_PAUSE){
                Log.e(TAG, "setFccPlayList>>>No open state so lost "+fccNum);
                ret = -1;
            }
            else 
            {
                Parcel request = super.newRequest();
                Parcel replay = Parcel.obtain();

                // Sends the list alone as a channel request whose service type, channel and index
                // are all -1, followed by the count and the ids; list {5, 7} with count 2 gives
                // -1, -1, -1, 2, 5, 7 after the id.
                request.writeInt(LIVE_INVOKE_PLAY_CHANNEL);
                request.writeInt(-1);
                request.writeInt(-1);
                request.writeInt(-1);
                
                request.writeInt(fccNum);
                if(fccNum > 0){
                    for(int i=0;i<fccNum;i++){
                        request.writeInt(aFccList[i]);
                    }
                }
                                    
                ret = super_invoke(request, replay);
                if (ret == 0) {
                    replay.setDataPosition(0);
                    ret = replay.readInt();
                     if (ret!= 0) {
                        Log.e(TAG, "setFccPlayList>>>Failed to invoke play fcc reply:" + ret);
                    } else {
                        Log.d(TAG,"setFccPlayList>>> Ok set fccNum="+fccNum+" state ="+mPlayerState);                    
                    }
                } else {
                    Log.e(TAG, "setFccPlayList>>>Failed to invoke play fcc :" + ret);
                }
                replay.recycle();
                request.recycle();
            }
        }
        
        return ret; 
    }
    
    
    /**
     * Player async operator: Play channel asynchronously, plays at once when not opened.
     * playPara: int[0]=serviceType,int[1]=service channel,int[2]=channel index.
     * return : 0: op ok; < 0 : op failed;
     * //
     */
    private int playChanAsyn(int[] playPara)
    {
        int ret = 0;

        // When not open, the play runs synchronously on the caller's thread and its result is
        // returned. Once open, it is queued and 0 only means queued, with the result reported
        // later to ChannelPlayCallback.
        if(openType < OP_OPEN_MIN || openType > OP_PID){
            ret = playChan(playPara); // do play sync!
        }
        else
        {
            PlayMsg doMsg = new PlayMsg("playChanAsyn", PLAY_MSG_PLAY);
            doMsg.mData[0] = OP_CHAN;
            doMsg.mData[1] = playPara[0];
            doMsg.mData[2] = playPara[1];
            doMsg.mData[3] = playPara[2];

            pushMsg(doMsg);
        }

        return ret;
    }

    /**
     * Player operator: Start play by channel id
     * param channelId  : channel Id 
     * return : 0: op ok; < 0 : op failed;
     * //
     */
    public int doPlay(int channelId) {
        // Synchronous counterpart of doPlayAsyn(int): it opens and starts, or switches in place,
        // on the caller's thread.
        int[] params = new int[3];
        params[0] = -1; 
        params[1] = channelId;
        params[2] = -1;
        return playChan(params);
    }
    
    public int doPlayEx(int[] params) {
        return playChan(params);
    }
    /**
     * Player operator: Start play a channel
     * param params : int[0]=serviceType,int[1]=service channel,int[2]=channel index.
     * return : 0: op ok; < 0 : op failed;
     * //
     */
    private int playChan(int[] params)
    {
        int ret;
        
        // In PREPARED, STOP, PLAYING or PAUSE the channel is switched in place with
        // LIVE_INVOKE_PLAY_CHANNEL; in IDLE or ERROR the source is opened and then started
        // normally.
        if ((mPlayerState == PLAYER_STATE_PREPARED) || (mPlayerState == PLAYER_STATE_STOP)
                || (mPlayerState == PLAYER_STATE_PLAYING) || (mPlayerState == PLAYER_STATE_PAUSE)){

            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();

            request.writeInt(LIVE_INVOKE_PLAY_CHANNEL);
            request.writeInt(params[0]);
            request.writeInt(params[1]);
            request.writeInt(params[2]);
            
            // The fcc fields are read and cleared under the same lock that setFccPlayList uses. A
            // count of 0 is still written, so the request always has a count after type, channel
            // and index.
            synchronized (this) {
            request.writeInt(mFccNum);
            if(mFccNum > 0){            
                if(mFccObjChan != params[1]){
                     Log.e(TAG, "playChan>>>why error? mFccObjChan="+mFccObjChan+" objChan="+params[1]);
                }
            
                for(int i=0;i<mFccNum;i++){
                    request.writeInt(maFccPlayList[i]);
                }

                Log.d(TAG, "playChan>>>chan="+params[1]+" with fcc list ="+mFccNum);
            }
            mFccNum = 0;
            }
                                
            ret = super_invoke(request, replay);
            if (ret == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                if (ret!= 0) {
                    Log.e(TAG, "Failed to invoke play channel reply:" + ret);
                } else {
                    // A successful in-place switch marks both audio and video playing and the
                    // start as invoke, and the state becomes PLAYING even when it was STOP or
                    // PAUSE before.
                    mAvPlayState = AUDIO | VIDEO;
                    mPlayerState = PLAYER_STATE_PLAYING;
                    mStartMode = FLAG_INVOKE;
                }
            } else {
                Log.e(TAG, "Failed to invoke play channel :" + ret);
            }
            replay.recycle();
            request.recycle();
        }
        else{
            // After openChan, dostart(FLAG_NORMAL) calls MediaPlayer.start() and sets
            // mbSuperStart, so later startPlay() calls after an invoke stop use invoke.
            ret = openChan(params, null);
            if(ret != 0){
                Log.e(TAG, "playChan>>>Failed to open channelId:" + params[1]);
                return -1;
            }
            else{
                ret = dostart(FLAG_NORMAL);
            }
        }

        Log.d(TAG, "Start play channel:" + params[1] + " : " + (ret == 0 ? "Success" : "Failed")+" - "+mPlayerState);
        
        return ret;
    }

    /**
     * Player async operator: Start play by service ID , TP ID and asyn.
     * param serviceId  : service Id 
     * param tpId : TP id
     * return : 0: op ok; < 0 : op failed;
     * //
     */
    public int doPlayAsyn(int serviceId, int tpId)
    {
        int ret = 0;

        // Same pattern as playChanAsyn: synchronous before open, queued once open. A queued
        // service play's result is not reported to ChannelPlayCallback; only channel plays are.
        if(openType < OP_OPEN_MIN || openType > OP_PID){
            ret = doPlay(serviceId, tpId); // do play sync!
        }
        else
        {
            PlayMsg doMsg = new PlayMsg("playTp", PLAY_MSG_PLAY);
            // mData[3] keeps its default -1 for a service play, and PlayThread passes only
            // mData[1] and mData[2] on to doPlay.
            doMsg.mData[0] = OP_SERVICE;
            doMsg.mData[1] = serviceId;
            doMsg.mData[2] = tpId;
            pushMsg(doMsg);
        }

        return ret;
    }

    /**
     * Player operator: Start play by service ID , TP ID
     * param serviceId  : service Id 
     * param tpId : tp id
     * return : 0: op ok; < 0 : op failed;
     * //
     */
    public int doPlay(int serviceId,int tpId)
    {
        // Frequency, symbol rate and polarity are sent as -1 in the in-place request when called
        // from here.
        return playTp(serviceId, tpId, -1, -1, -1);
    }

    /**
     * Player operator: Start play by service ID on the given frequency
     * param serviceId : service Id 
     * param frequency : in KHz;
     * param symbolRate: in KHz;
     * param polarity :  mode
     * return : 0: op ok; < 0 : op failed;
     * //
     */
    public int doPlayService(int serviceId,int frequency ,int symbolRate,int polarity)
    {
        return playTp(serviceId, TP_SERVICE, frequency, symbolRate, polarity);
    }

    /**
     * Player operator: Start play by PMT pid on the given frequency
     * param pmtPid    : pmt pid 
     * param frequency : in KHz;
     * param symbolRate: in KHz;
     * param polarity :  mode
     * return : 0: op ok; < 0 : op failed;
     * //
     */
    public int doPlayByPmt(int pmtPid,int frequency ,int symbolRate,int polarity)
    {
        return playTp(pmtPid, TP_PMT, frequency, symbolRate, polarity);
    }

    private int playTp(int serviceId,int tpId,int frequency ,int symbolRate,int polarity)
    {
        int ret = -1;

        if ((mPlayerState == PLAYER_STATE_PREPARED) || (mPlayerState == PLAYER_STATE_STOP)
                || (mPlayerState == PLAYER_STATE_PLAYING) || (mPlayerState == PLAYER_STATE_PAUSE)){

            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();

            // Request layout after the id: service id, tp id, frequency, symbol rate, polarity.
            request.writeInt(LIVE_INVOKE_PLAY_SERVICE);
            request.writeInt(serviceId);
            request.writeInt(tpId);
            request.writeInt(frequency);
            request.writeInt(symbolRate);
            request.writeInt(polarity);
            ret = super_invoke(request, replay);
            if (ret == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                if (ret!= 0) {
                    Log.e(TAG, "Failed to invoke play service reply:" + ret);
                } else {
                    mAvPlayState = AUDIO | VIDEO;
                    mPlayerState = PLAYER_STATE_PLAYING;
                    mStartMode = FLAG_INVOKE;
                }
            } else {
                Log.e(TAG, "Failed to invoke play service:" + ret);
            }
            replay.recycle();
            request.recycle();
        }
        else{
            // The fallback open depends on tpId: TP_SERVICE opens by service and frequency, TP_PMT
            // by PMT pid and frequency, and any other value by tp id with no frequency. Any open
            // failure returns -1.
            if(tpId == TP_SERVICE)
            {
                ret = openService(serviceId, frequency, symbolRate, polarity);
            }
            else if(tpId == TP_PMT)
            {
                ret = openByPmt(serviceId, frequency, symbolRate, polarity);
            }
            else
            {
                ret = openTp(serviceId, tpId, null, null);
            }
            
            if(ret != 0){
                Log.e(TAG, "Failed to open serviceId:" + serviceId+" tpId:"+tpId);
                return -1;
            }
            else{
                ret = dostart(FLAG_NORMAL);
            }
        }

        Log.d(TAG, "Start play service:" + serviceId+"-"+tpId + " : " + (ret == 0 ? "Success" : "Failed"));
        return ret;
    }

    /**
     * Player async operator: Start play by pids and asyn.
     * param audPid : audio pid
     * param vidPid : video pid
     * param pcrPid : pcr pid
     * return : 0: op ok; < 0 : op failed;
     * //
     */
    public int doPlayAsyn(int audPid, int vidPid,int pcrPid)
    {
        int ret = 0;

        // Synchronous before open, queued once open, like the other doPlayAsyn overloads; the
        // queued result is only logged.
        if(openType < OP_OPEN_MIN || openType > OP_PID){
            ret = doPlay(audPid, vidPid, pcrPid); // do play sync!
        }
        else
        {
            PlayMsg doMsg = new PlayMsg("playPid", PLAY_MSG_PLAY);
            doMsg.mData[0] = OP_PID;
            doMsg.mData[1] = audPid;
            doMsg.mData[2] = vidPid;
            doMsg.mData[3] = pcrPid;
            pushMsg(doMsg);
        }

        return ret;
    }

    /**
     * Player operator: Play dvb data source by audPid/vidPid/pcrpid
     * param audPid    : aud pid 
     * param vidPid    : vid pid 
     * param pcrPid    : pcr pid 
     * return : 0: op ok; < 0 : op failed;
     * //
     */
    public int doPlay(int audPid,int vidPid,int pcrPid)
    {
        // Passes -1 for frequency, symbol rate and polarity. If the player is not open yet, the
        // fallback open formats them into '-1.-1.-1;' at the end of the pid URL.
        return playByPid(audPid, vidPid, pcrPid, -1, -1, -1);
    }

    /**
     * Player operator: play dvb data source by audPid/vidPid/pcrpid
     * param audPid    : aud pid 
     * param vidPid    : vid pid 
     * param pcrPid    : pcr pid 
     * param frequency : in KHz;
     * param symbolRate: in KHz;
     * param polarity  : mode
     * return : 0: op ok; < 0 : op failed;
     * //
     */
    private int playByPid(int audPid,int vidPid,int pcrPid,int frequency ,int symbolRate,int polarity)
    {
        int ret;

        if ((mPlayerState == PLAYER_STATE_PREPARED) || (mPlayerState == PLAYER_STATE_STOP)
                || (mPlayerState == PLAYER_STATE_PLAYING) || (mPlayerState == PLAYER_STATE_PAUSE)){

            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();

            // Request layout after the id: audio, video and pcr pids, then frequency, symbol rate
            // and polarity.
            request.writeInt(LIVE_INVOKE_PLAY_PID);
            request.writeInt(audPid);
            request.writeInt(vidPid);
            request.writeInt(pcrPid);
            request.writeInt(frequency);
            request.writeInt(symbolRate);
            request.writeInt(polarity);
            ret = super_invoke(request, replay);
            if (ret == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                if (ret!= 0) {
                    Log.e(TAG, "Failed to invoke play pid reply:" + ret);
                } else {
                    mAvPlayState = AUDIO | VIDEO;
                    mPlayerState = PLAYER_STATE_PLAYING;
                    mStartMode = FLAG_INVOKE;
                }
            } else {
                Log.e(TAG, "Failed to invoke play pid:" + ret);
            }
            replay.recycle();
            request.recycle();
        }
        else if(open(audPid, vidPid, pcrPid, frequency, symbolRate, polarity) != 0){
            Log.e(TAG, "Failed to open pid:"+audPid+" - "+vidPid+" - "+pcrPid);
            return -1;
        }
        else{
            // The fallback open goes through open(int, int, int, int, int, int), so the pid URL
            // carries the frequency part; on success the source is started with a normal
            // MediaPlayer start.
            ret = dostart(FLAG_NORMAL);
        }

        Log.d(TAG, "Start play pid:" + audPid + " - " + vidPid + " - "+pcrPid+" : " + (ret == 0 ? "Success" : "Failed"));
        return ret;
    }

    // pause, should at playing state
    /**
     * Pause player
     * return : 0: op ok; < 0 : op failed;
     * //
     */
    public int pausePlay()
    {
        int ret;
        
        if(mPlayerState != PLAYER_STATE_PLAYING){
            Log.e(TAG, "Bad state to pause:" + mPlayerState);
            ret = -1;
        }
        else
        {
            // Pauses through MediaPlayer.pause() however playback was started, normal or invoke.
            super.pause();
            mPlayerState = PLAYER_STATE_PAUSE;
            ret = 0;
        }
        
        return ret;
    }

    /**
     * Resume player 
     * return : 0: op ok; < 0 : op failed;
     * //
     */
    public int resumePlay()
    {
        int ret;
        
        if(mPlayerState != PLAYER_STATE_PAUSE){
            Log.e(TAG, "Bad state to resume play:" + mPlayerState);
            ret = -1;
        }
        else
        {
            // MediaPlayer.start() resumes from PAUSE; mbSuperStart and mStartMode are left as they
            // were.
            super.start();
            mPlayerState = PLAYER_STATE_PLAYING;
            ret = 0;
        }
        
        return ret;
    }

    /**
     * switch video service 
     * param  switchId: switch direction passed to the player
     * return : <0 error.
     * //
     */
    public int switchPlayService(int switchId)
    {
        int ret = -1;

        // Pending queued messages are dropped first, and a playing source is stopped through
        // invoke before the switch request is sent.
        clearMsg();
        
        if(mPlayerState == PLAYER_STATE_PLAYING){
            dostop(FLAG_INVOKE,-1);
        }
        
        // The switch itself does not change mPlayerState, so a player that was PLAYING stays in
        // STOP after this method.
        if(!isOpened()){
            Log.e(TAG, "switchPlayService>>>Not open player");
            ret = -1;
        }
        else
        {        
            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();

            request.writeInt(LIVE_INVOKE_SWITCH_PLAY);
            request.writeInt(switchId);
            ret = super_invoke(request, replay);
            if (ret == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                if (ret!= 0) {
                    Log.e(TAG, "Failed to invoke switch play reply:" + ret);
                }
            } else {
                Log.e(TAG, "Failed to invoke switch play:" + ret);
            }
            replay.recycle();
            request.recycle();
        }

        return ret;
    }

    /**
     * ctrl audio/video.
     * param avFlag : AUDIO/VIDEO
     * paran bPlay  : play or stop for param of avFlag player
     * return : <0 ,error 0=ok.
     * //
     */
    public int controlAvPlaying(int avFlag, boolean bPlay)
    {
        int ret = 0;
        
        // Accepts only AUDIO (1) or VIDEO (2), and only while PLAYING.
        if (avFlag != AV_CTRL_TYPE_APP && avFlag != AV_CTRL_TYPE_CA) {
            Log.e(TAG, "Bad params:" + avFlag);
            ret = -1;
        }
        else if(mPlayerState != PLAYER_STATE_PLAYING){
            Log.e(TAG, "Only playing state to control AV, now state:" + mPlayerState);
            ret = -1;
        }
        else
        {
            Log.d(TAG, "***** mAvPlayState="+mAvPlayState+" AVFLAG:" + avFlag + " bPlaying:" + bPlay);
    
            // Asking for a bit that is already in the wanted state returns 0 without any invoke.
            // Example: with state 3 (both playing), stopping AUDIO gives 3 & ~1 = 2; stopping
            // audio again returns 0 at once.
            if(bPlay){
                if((mAvPlayState & avFlag) != FLAG_NULL){
                    Log.e(TAG, "Already playing state:" + (avFlag == AV_CTRL_TYPE_APP ? "Audio" : "Video"));
                    return 0;
                }
                else{
                    mAvPlayState |= avFlag;
                }
            }
            else{
                if((mAvPlayState & avFlag) == FLAG_NULL){
                    Log.e(TAG, "Already stop state:" + (avFlag == AV_CTRL_TYPE_APP ? "Audio" : "Video"));
                    return 0;
                }
                else{
                    mAvPlayState &= ~avFlag;
                }
            }
    
            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();
    
            request.writeInt(LIVE_INVOKE_CONTROL_PLAY);
            // Sub-command 0 marks the short form: only avFlag and the play flag follow.
            request.writeInt(0);
            request.writeInt(avFlag);
            request.writeInt(bPlay?1:0);
            ret = super_invoke(request, replay);
            if (ret == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                if (ret!= 0) {
                    Log.e(TAG, "Failed to invoke control play reply:" + ret);
                }
            } else {
                Log.e(TAG, "Failed to invoke control play:" + ret);
            }
    
            replay.recycle();
            request.recycle();
        }
        
        return ret;
    }

    /**
     * ctrl audio/video by CA or APP.
     * param ctrlType : use AV_CTRL_TYPE_CA/AV_CTRL_TYPE_APP to control by CA/APP.
     * param avFlag   : flag of audio/video .
     * paran bPlay    : play or stop for the param of avFlag player
     * param vidStopMode : VIDEO_STOP_MODE_FREEZE/VIDEO_STOP_MODE_BLACK
     * return : <0 ,error 0=ok.
     * //
     */
    public int controlAvPlaying(int ctrlType, int avFlag, boolean bPlay, int vidStopMode)
    {
        int ret = -1;
        
        if(ctrlType != AV_CTRL_TYPE_CA && ctrlType != AV_CTRL_TYPE_APP){
            Log.e(TAG, "controlAvPlayingEX >>>Bad params ctlType:" + ctrlType);
        }
        else if(avFlag != AUDIO && avFlag != VIDEO){
            Log.e(TAG, "controlAvPlayingEX >>>Bad params avFlag:" + avFlag);
        }
        else if(vidStopMode != VIDEO_STOP_MODE_FREEZE && vidStopMode != VIDEO_STOP_MODE_BLACK){
            Log.e(TAG, "controlAvPlayingEX >>>Bad params stopMode:" + vidStopMode);
        }
        else if(mPlayerState != PLAYER_STATE_PLAYING){
            Log.e(TAG, "controlAvPlayingEX >>>Only playing state to control AV, now state:" + mPlayerState);
        }
        else
        {
            Log.d(TAG, "controlAvPlayingEX >>>mAvPlayState=" + mAvPlayState + " AVFLAG:" + avFlag + " bPlaying:" + bPlay);
    
            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();
    
            // Sub-command 1 adds the controller type and the video stop mode. This form neither
            // reads nor updates mAvPlayState.
            request.writeInt(LIVE_INVOKE_CONTROL_PLAY);
            request.writeInt(1);
            request.writeInt(avFlag);
            request.writeInt(bPlay?1:0);
            request.writeInt(ctrlType);
            request.writeInt(vidStopMode);
            ret = super_invoke(request, replay);
            if (ret == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                if (ret!= 0) {
                    Log.e(TAG, "controlAvPlayingEX >>>Failed to invoke control play reply:" + ret);
                }
            } else {
                Log.e(TAG, "controlAvPlayingEX >>>Failed to invoke control play:" + ret);
            }
    
            replay.recycle();
            request.recycle();
        }
        
        return ret;
    }

    public boolean 	isPlaying()
    {
        boolean ret;

        // Reports false outside PLAYING without asking MediaPlayer, so a paused or invoke-stopped
        // player reads as not playing.
        if(mPlayerState != PLAYER_STATE_PLAYING){
            ret = false;
        }
        else{
            ret =  super.isPlaying();
        }

        return ret;
    }

    /**
     * Set the SubSurfaceHolder to player for pip
     * param sh this surface holder to set.
     */
    public void setSubDisplay(SurfaceHolder sh) {
        Surface mSubSurface;
        // A null holder leads to a null surface, and setSubSurface then sends a request holding
        // only its id.
        if (sh != null) {
            mSubSurface = sh.getSurface();
        } else {
            mSubSurface = null;
        }
        setSubSurface(mSubSurface);
    }

    /**
     * Set the Surface to player to show pip
     * param surface : Set the Surface to player to show pip
     * return 0 = OK.
     */
    public int setSubSurface(Surface surface) {

        Parcel request = newRequest();
        Parcel reply = Parcel.obtain();

        // The id written here is the literal 5328, not one of the PLAY_INVOKE_ID_BASE ids. invoke
        // is called directly rather than through super_invoke, so exceptions reach the caller and
        // the first reply int is the status.
        request.writeInt(5328);

        if (surface != null)
            surface.writeToParcel(request, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        invoke(request, reply);

        reply.setDataPosition(0);
        int ret = reply.readInt();
        reply.recycle();
        request.recycle();
        if (ret != 0) {
            Log.e(TAG, "setSubSurface failed , ret = " + ret);
        } else {
            Log.d(TAG, "setSubSurface Sucessfull !");
        }
        return ret;
    }

    // /////////////////////////////////////////////////////////////////////////////////////
    // audio and vidoe ctrl
    // //
    /**
     * Cycle the audio channel mode. 
     * param direction : 1 or -1
     *        flags    : passed to AudioManager
     */
    public void adjustAudioChannel(int direction,int flags)
    {
        // Only ADJUST_RAISE (1) and ADJUST_LOWER (-1) are accepted; other directions return
        // without doing anything.
        if (direction != AudioManager.ADJUST_RAISE
                && direction != AudioManager.ADJUST_LOWER) {
            Log.e(TAG,"adjustAudioChannel>>> bad param");
            return;
        }

        Class<?> clazz; 
        Method mInvoke = null;

        if(getAudioMgr() == null){
            Log.e(TAG, "Failed to  get Audio manager");
            mInvoke = null;
        }
        else // use none public api!!!
        {
            // Looks up adjustAudioChannel(int, int) on the AudioManager's runtime class by
            // reflection. getDeclaredMethod only finds methods declared on that exact class, and
            // any failure to find or call it falls back to StbConfig below.
            clazz = mAudioMgr.getClass();
            try {
                mInvoke = clazz.getDeclaredMethod("adjustAudioChannel",new Class[] { Integer.TYPE,Integer.TYPE });
                mInvoke.invoke(mAudioMgr,new Object[] { new Integer(direction),new Integer(flags) });
                Log.d(TAG,"adjustAudioChannel>>>invoke AudioManager:"+direction);
            } catch (Exception e) {
                Log.e(TAG,"AudioManager not has adjustAudioChannel method, so call StbConfig ex:"+e);
                mInvoke = null;
            }
        }

        // The fallback steps the mode and wraps it inside 0..3: raising from STEREO (3) gives MONO
        // (0), lowering from MONO gives STEREO.
        if(mInvoke == null){
            int nCur = getAudioChannelMode();
            int nSet = nCur;

            if(direction > 0){
                nSet++;
            }
            else{
                nSet--;
            }
        
            if(nSet < 0){
                nSet = 3;
            }
            if(nSet > 3){
                nSet = 0;
            }
            Log.d(TAG,"adjustAudioChannel>>>cur="+nCur+" -->"+nSet);
            setAudioChannelMode(nSet);
        }
    }

    /**
     * Set play audio channel mode. 
     * param channelMode : one of AUDIO_CHANNEL_MODE_XXX.
     * return: 0 OK.
     */
    public int setAudioChannelMode(int channelMode) {
        return StbConfig.setAudioChannelMode(channelMode);
    }

    /**
     * Get play audio channel mode. 
     * return: one of AUDIO_CHANNEL_MODE_XXX.
     */
    public int getAudioChannelMode() {
        return StbConfig.getAudioChannelMode();
    }

    /**
     * set mediaPlayer audio volume . 
     * param VolumeLeft   : left volume setting.
     * param VolumeRight : right volume setting.
     * return : 0: setting ok; <0: failed.
     * //
     */
    public int setAudioVolume(int leftVolume, int rightVolume)
    {
        int ret;
        int nMax = 0;
        int index = 0;
        // FLAG_PLAY_SOUND alone, so no volume UI is shown.
        int flags = AudioManager.FLAG_PLAY_SOUND;

        if (leftVolume < AUDIO_VOLUME_MIN || rightVolume < AUDIO_VOLUME_MIN ||
            leftVolume > AUDIO_VOLUME_MAX || rightVolume > AUDIO_VOLUME_MAX)
        {
            Log.e(TAG, "setAudioVolume>>> bad params=" + leftVolume + " " + rightVolume);
            ret = -1;
        }
        else if(getAudioMgr() == null){
            Log.e(TAG, "Failed to  get Audio manager");
            ret = -1;
        }
        else
        {
            nMax = mAudioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // A maximum of 0 or below falls back to 31, the same scale as the inputs.
            if(nMax <= 0){
                Log.e(TAG, "Bad music max volume:"+nMax);
                nMax = AUDIO_VOLUME_MAX;
            }
    
            // map to the android music stream volume range
            float fLeft = (float)((double)leftVolume/(double)AUDIO_VOLUME_MAX);
            float fRight = (float)((double)rightVolume/(double)AUDIO_VOLUME_MAX);
    
            // Left and right are averaged as fractions of 31, scaled to the music stream maximum
            // and truncated. With a maximum of 15, left 31 and right 16 give 15 * (1.0 + 0.516) /
            // 2 = 11.37, so index 11.
            index = (int)(nMax * (fLeft + fRight) / 2.0F);
            mAudioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, index,flags);
            ret = 0;
        }
        
        return ret;
    }

    /**
     * set mediaPlayer audio volume . 
     * param VolumeLeft   : left volume setting.
     * param VolumeRight : right volume setting.
     * return : 0: setting ok; <0: failed.
     * //
     */
    public int setAudioVolumeByUI(int leftVolume, int rightVolume)
    {
        int ret;
        int nMax = 0;
        int index = 0;
        // FLAG_SHOW_UI makes the system volume panel appear. This is the only difference from
        // setAudioVolume.
        int flags = AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND;

        if (leftVolume < AUDIO_VOLUME_MIN || rightVolume < AUDIO_VOLUME_MIN ||
            leftVolume > AUDIO_VOLUME_MAX || rightVolume > AUDIO_VOLUME_MAX)
        {
            Log.e(TAG, "Bad audio volume scope:" + leftVolume+"-"+rightVolume);
            ret = -1;
        }
        else if(getAudioMgr() == null){
            Log.e(TAG, "Failed to  get Audio manager");
            ret = -1;
        }
        else
        {
            nMax = mAudioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if(nMax <= 0){
                Log.e(TAG, "Bad music max volume:"+nMax);
                nMax = AUDIO_VOLUME_MAX;
            }

            // map to the android music stream volume range
            float fLeft = (float)((double)leftVolume/(double)AUDIO_VOLUME_MAX);
            float fRight = (float)((double)rightVolume/(double)AUDIO_VOLUME_MAX);
            
            index = (int)(nMax * (fLeft + fRight) / 2.0F);
            mAudioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, index,flags);
            ret = 0;
        }

        return ret;
    }

    /**
     * get mediaPlayer audio volume . 
     * param volume : array of reply setting: [0] left volume,[1] right volume.
     * return : 0: success; <0: failed.
     * //
     */
    public int getAudioVolume(int[] volume)
    {
        int ret;
        
        if(volume == null || volume.length < 2){
            Log.e(TAG, "getAudioVolume>>>Bad input params");
            ret = -1;
        }
        else if(getAudioMgr() == null){
            Log.e(TAG, "Failed to  get Audio manager");
            ret = -1;            
        }
        else
        {
            // The music stream has one level, so both slots get the same raw index on the stream's
            // own scale, not 0..31. A volume set with left 31 and right 16 on a 15-step stream
            // reads back as 11 and 11.
            int nCur = mAudioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
            volume[0] = nCur;
            volume[1] = nCur;
    
            Log.d(TAG,"getAudioVolume>>>volume reply:"+volume[0]+" - "+volume[1]);
            ret = 0;
        }
        
        return ret;
    }

    /** 
     * Set audio mute state of the music stream.
     * param bMute : mute on/off
     * @link getAudioMuteState
     * retrun 0 is ok.
     */
    public int setAudioMuteState(boolean bMute) {
        // Returns 0 without checking anything; the mute state comes from the platform stream mute
        // call, and getAudioMuteState reads it back.
        getAudioMgr().setStreamMute(AudioManager.STREAM_MUSIC, bMute);

        return 0;
    }

    /** get Audio Mute state 
     * retrun  boolean of mute .
     */
    public boolean getAudioMuteState() {
        return getAudioMgr().isStreamMute(AudioManager.STREAM_MUSIC);
    }

    // /////////////////////////////////////////////////////////////////////////
    /**
     * get audio tracks number of a source 
     * return : < 0 : op failed;
     * //
     */
    public int getAudioTracksNum()
    {
        int ret;
        
        if(openType == OP_NULL){
            Log.e(TAG, "getAudioTracksNum>>>Not open player");
            ret = -1;
        }
        else
        {
            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();

            // Sub-command 1; the first reply int is the count itself, not a status, and -1 is
            // returned only when not opened.
            request.writeInt(LIVE_INVOKE_GET_AUDIO_TRACK);
            request.writeInt(1);
            int ret0 = super_invoke(request, replay);
            if (ret0 == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                Log.d(TAG,"invoke get audio track reply:"+ret);
            } else {
                Log.e(TAG, "Failed to invoke get audio track :" + ret0);
                ret = -1;
            }
            replay.recycle();
            request.recycle();
        }
        
        return ret;
    }

    /**
     * get current audio track index of a source , not pid .
     * return : < 0 : op failed;
     * //
     */
    public int getAudioCurTrackIndex()
    {
        int ret;
        
        if(openType == OP_NULL){
            Log.e(TAG, "getAudioCurTrackIndex>>>Not open player");
            ret = -1;
        }
        else
        {
            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();
    
            // Sub-command 2; the first reply int is the current track's position in the track
            // list, not its pid.
            request.writeInt(LIVE_INVOKE_GET_AUDIO_TRACK);
            request.writeInt(2);
            int ret0 = super_invoke(request, replay);
            if (ret0 == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                Log.d(TAG,"invoke get audio track index reply:"+ret);
            } else {
                Log.e(TAG, "Failed to invoke get audio track index:" + ret0);
                ret = -1;
            }
            replay.recycle();
            request.recycle();
        }
        
        return ret;
    }

    /**
     * get media audio track info
     * param index : track index.
     * return : null: failed.
     * //
     */
    public AudioTrackInfo getAudioTrack(int index)
    {
        AudioTrackInfo audioInfo = null;
        
        if(openType == OP_NULL){
            Log.e(TAG, "getAudioTrack>>>Not open player");
        }
        else
        {
            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();
    
            // Sub-command 3 followed by the index. On a 0 status, AudioTrackInfo reads the track
            // fields from the rest of the same reply.
            request.writeInt(LIVE_INVOKE_GET_AUDIO_TRACK);
            request.writeInt(3);
            request.writeInt(index);
            int ret = super_invoke(request, replay);
            if (ret == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                if (ret == 0) {
                    Log.d(TAG,"invoke get audio track info reply:"+ret);                
                    audioInfo = new AudioTrackInfo(replay); 
                } else {
                    Log.e(TAG, "Failed to get audio track info:" + ret);            
                }
            } else {
                Log.e(TAG, "Failed to invoke get audio track info:" + ret);
            }
            replay.recycle();
            request.recycle();
        }
    
        return audioInfo;
    }

    /**
     * get video tracks number of a source 
     * return : < 0 : op failed;
     * //
     */ 
    public int getVideoTracksNum()
    {
        int ret;
        
        if(openType == OP_NULL){
            Log.e(TAG, "getVideoTracksNum>>>Not open player");
            ret = -1;
        }
        else
        {
            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();
    
            // Video counterpart of getAudioTracksNum, sub-command 1, count returned as it is.
            request.writeInt(LIVE_INVOKE_GET_VIDEO_TRACK);
            request.writeInt(1);
            int ret0 = super_invoke(request, replay);
            if (ret0 == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                Log.d(TAG,"invoke get video track reply:"+ret);
            } else {
                Log.e(TAG, "Failed to invoke get video track :" + ret0);
                ret = -1;
            }        
            replay.recycle();
            request.recycle();        
        }
        
        return ret;
    }

    /**
     * get current video track index of a source , not pid .
     * return : < 0 : op failed;
     * //
     */
    public int getVideoCurTrackIndex()
    {
        int ret;
        
        if(openType == OP_NULL){
            Log.e(TAG, "getVideoCurTrackIndex>>>Not open player");
            ret = -1;
        }
        else
        {
            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();
    
            // Sub-command 2; the first reply int is the current video track's position in the
            // track list.
            request.writeInt(LIVE_INVOKE_GET_VIDEO_TRACK);
            request.writeInt(2);
            int ret0 = super_invoke(request, replay);
            if (ret0 == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                Log.d(TAG,"invoke get video track index reply:"+ret);
            } else {
                Log.e(TAG, "Failed to invoke get video track  index:" + ret0);
                ret = -1;
            }    
            replay.recycle();
            request.recycle();
        }
        
        return ret;
    }

    /**
     * get media video track info
     * param index : track index.
     * return : null: failed.
     * //
     */
    public VideoTrackInfo getVideoTrack(int index)
    {
        VideoTrackInfo videoInfo = null;
        
        if(openType == OP_NULL){
            Log.e(TAG, "getVideoTrack>>>>Not open player");
        }
        else
        {
            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();
    
            // Sub-command 3 followed by the index; on a 0 status VideoTrackInfo parses the
            // remaining reply.
            request.writeInt(LIVE_INVOKE_GET_VIDEO_TRACK);
            request.writeInt(3);
            request.writeInt(index);
            int ret = super_invoke(request, replay);
            if (ret == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                if (ret == 0) {
                    Log.d(TAG,"invoke get video track info reply:"+ret);                
                    videoInfo = new VideoTrackInfo(replay); 
                } else {
                    Log.e(TAG, "Failed to get video track info:" + ret);            
                }
            } else {
                Log.e(TAG, "Failed to invoke get video track info:" + ret);
            }
            replay.recycle();
            request.recycle();
        }
        
        return videoInfo;
    }

    /**
     * Switch play audio or video track index.
     * param avFlag: self descrip!
     * param trackIndex: get by index form API getVideoTrack/getAudioTrack.
     * return: 0: success; other flase.
     * //
     */
    public int setPlayTrack(int avFlag,int trackIndex)
    {
        int ret;
        
        if(openType == OP_NULL){
            Log.e(TAG, "setPlayTrack>>>Not open player");
            ret = -1;
        }
        else
        {
            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();
    
            // avFlag is sent unchecked; trackIndex is the list position from getAudioCurTrackIndex
            // or getVideoCurTrackIndex, not a pid.
            request.writeInt(LIVE_INVOKE_SET_PLAY_TRACK);
            request.writeInt(avFlag);
            request.writeInt(trackIndex);
            int ret0 = super_invoke(request, replay);
            if (ret0 == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                if (ret!= 0) {
                    Log.e(TAG, "Failed to invoke set play track reply:" + ret);
                }
            } else {
                Log.e(TAG, "Failed to invoke set play track :" + ret0);
                ret = -1;
            }
            replay.recycle();
            request.recycle();
        }

        return ret;
    }

    /**
     * get playing info.
     * return :  null : error; 
     * //
     */
    public PlayingInfo getPlayingInfo()
    {
        PlayingInfo playingInfo = null;

        if(openType == OP_NULL){
            Log.e(TAG, "getPlayingInfo>>>Not open player");
        }
        else
        {
            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();
    
            // No sub-command follows the id; on a 0 status PlayingInfo reads twelve more ints from
            // the reply.
            request.writeInt(LIVE_INVOKE_GET_PLAY_INFO);
            int ret = super_invoke(request, replay);
            if (ret == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                if (ret!= 0) {
                    Log.e(TAG, "getPlayingInfo>>>Failed to invoke reply:" + ret);
                } else {
                    playingInfo = new PlayingInfo(replay);
                    Log.d(TAG,"getPlayingInfo>>>invoke get  info reply:" + playingInfo);                
                }
            } else {
                Log.e(TAG, "Failed to invoke  info:" + ret);
            }
            replay.recycle();
            request.recycle();
        }
        
        return playingInfo;
    }
    
    /**
     * Enable the event of callback to APP , depend on the chip , didn't support maybe.
     * param evtId : callback evt id for config enable/disable.
     * param enableFlag ; player event callback enable flag.
     * return :  0 : ok; < 0 : error;
     * //
     */
    public int configPlayEvt(int evtId, int enableFlag)
    {
        int ret = -1;
        
        // Accepts video codes 0x0 to 0xf, audio codes 0x10 to 0x1a and injector codes 0x1b to
        // 0x1d; HDMI codes from 0x1e and the 0xff00 and 0xfff0 codes are refused with -1.
        if (evtId < NOTIFY_DVBPLAY_EVT_VID_DECODE_START || evtId > NOTIFY_DVBPLAY_EVT_INJECT_IMPOSSIBLE_WITH_MEM_PROFILE) {
            Log.e(TAG, "Bad evt to config:"+evtId);
            ret = -1;
        }
        else if(openType == OP_NULL){
            Log.e(TAG, "configPlayEvt>>>Not open player");
        }
        else
        {
            Parcel request = super.newRequest();
            Parcel replay = Parcel.obtain();
    
            request.writeInt(LIVE_INVOKE_CONFIG_PLAY_EVT);
            request.writeInt(evtId);
            request.writeInt(enableFlag);
            int ret0 = super_invoke(request, replay);
            if (ret0 == 0) {
                replay.setDataPosition(0);
                ret = replay.readInt();
                if (ret != 0) {
                    Log.e(TAG, "Bad to invoke config evt reply:" + evtId);
                }
            } else {
                Log.e(TAG, "Failed to invoke config evt :" + evtId);
                ret = -1;
            }
            replay.recycle();
            request.recycle();
        }
        
        return ret;
    }
    
    // /////////////////////////////////////////////////////////////////////////////////
    /**
     * Control avplay. 
     * param startMode: FLAG_NORMAL starts the MediaPlayer, FLAG_INVOKE starts by invoke.
     */
    protected int dostart(int startMode)
    {
        int ret = 0;
        
        // Starting is allowed only from PREPARED or STOP. FLAG_NORMAL calls MediaPlayer.start()
        // and sets mbSuperStart; FLAG_INVOKE sends sub-command 1 of LIVE_INVOKE_PLAY_START_STOP
        // and leaves mbSuperStart alone.
        if (mPlayerState == PLAYER_STATE_PREPARED || mPlayerState == PLAYER_STATE_STOP){
            if(startMode == FLAG_NORMAL){
                super.start();
                mStartMode = FLAG_NORMAL;
                mbSuperStart = true;
            }
            else if(startMode == FLAG_INVOKE){
                Parcel request = super.newRequest();
                Parcel replay = Parcel.obtain();
    
                request.writeInt(LIVE_INVOKE_PLAY_START_STOP);
                request.writeInt(1); // play/start
                ret = super_invoke(request, replay);
                if (ret == 0) {
                    replay.setDataPosition(0);
                    ret = replay.readInt();
                    if (ret != 0) {
                        Log.e(TAG, "dostart>>>Failed to invoke play stop reply:" + ret);
                    } else {
                        mStartMode = FLAG_INVOKE;
                    }
                } else {
                    Log.e(TAG, "dostart>>>Failed to invoke control play:" + ret);
                }
    
                replay.recycle();
                request.recycle();
            }
            else{
                Log.e(TAG, "dostart>>>Bad start mode:" + startMode);
                ret = -1;
            }
    
            // Any non-zero status is turned into -1 and the state is left unchanged; on success
            // the state becomes PLAYING with both audio and video marked.
            if(ret != 0){
                Log.e(TAG, "dostart>>>Failed to do stop for mode:" + startMode);
                ret = -1;
            }
            else{
                ret = 0;
                mPlayerState = PLAYER_STATE_PLAYING;
                mAvPlayState = AUDIO | VIDEO;
                Log.d(TAG, "dostart>>>+++ do player start OK+++"+startMode);
            }
        }
        else{
            Log.e(TAG, "dostart>>>Bad state to start():" + mPlayerState);
            ret = -1;
        }
        
        return ret;
    }

    /**
     * Control avplay. 
     * param stopMode : FLAG_NORMAL stops the MediaPlayer, FLAG_INVOKE stops by invoke.
     * param vidStopMode : video stop mode passed to the invoke stop.
     */
    protected int dostop(int stopMode,int vidStopMode)
    {
        int ret = 0;
        
        // Stopping is allowed only from PLAYING or PAUSE. The normal path calls MediaPlayer.stop()
        // and clears mbSuperStart; the invoke path sends sub-command 2 with vidStopMode and keeps
        // mbSuperStart set, which is what lets open(String) re-open by invoke later.
        if (mPlayerState == PLAYER_STATE_PLAYING || mPlayerState == PLAYER_STATE_PAUSE){
            if(stopMode == FLAG_NORMAL){
                super.stop();
                mbSuperStart = false;
            }
            else if(stopMode == FLAG_INVOKE){
                Parcel request = super.newRequest();
                Parcel replay = Parcel.obtain();
    
                request.writeInt(LIVE_INVOKE_PLAY_START_STOP);
                request.writeInt(2); // stop
                request.writeInt(vidStopMode);
                ret = super_invoke(request, replay);
                if (ret == 0) {
                    replay.setDataPosition(0);
                    ret = replay.readInt();
                    if (ret!= 0) {
                        Log.e(TAG, "dostop>>>Failed to invoke play stop reply:" + ret);
                    }
                } else {
                    Log.e(TAG, "dostop>>>Failed to invoke control play:" + ret);
                }
    
                replay.recycle();
                request.recycle();
            }
            else{
                Log.e(TAG, "dostop>>>Bad start mode:" + stopMode);
                ret = -1;
            }
    
            if(ret != 0){
                Log.e(TAG, "dostop>>>Failed to do stop for mode:" + stopMode);
                ret = -1;
            }
            else{
                ret = 0;
                mPlayerState = PLAYER_STATE_STOP;
                mAvPlayState = FLAG_NULL;
                mStartMode = FLAG_NULL;
                Log.d(TAG, "dostop>>>+++ do player stop OK  +++");
            }
        }
        else{
            Log.e(TAG, "dostop>>>Bad state to stop:" + mPlayerState);
            ret = -1;
        }
        
        return ret;
    }

    private AudioManager getAudioMgr() {
        // Fetched once and cached, with mContext preferred and the StbContext's context as
        // fallback. If both are null it stays null, and the next call tries again.
        if (mAudioMgr == null) {
            Context context = mContext;

            if (context == null) {
                context = mStbContext.getContext();
            }
            if (context != null) {
                mAudioMgr = (AudioManager) context
                        .getSystemService(Context.AUDIO_SERVICE);
            }
        }
        return mAudioMgr;
    }

    // /////////////////////////////////////////////////////////////////////////////////////
    protected int setSource(String playCmd, Map<String, String> headers) {
        int Result;

        if (playCmd != null) {
            if(mDecodeId > 0){
                String sTmp = "decoderid="+mDecodeId+";";
                playCmd += sTmp;
            }

            Log.d(TAG, "SetSource >>>>> uri:" + playCmd);
            try {
                // MediaPlayer only takes a new data source after reset() has cleared its error
                // state, so a player in ERROR is reset first.
                if (mPlayerState == PLAYER_STATE_ERROR) {
                    super.reset();
                }
                super.setDataSource(playCmd, headers);
                super.prepare();
            } catch (Exception ex) {
                // Any exception from setDataSource or the synchronous prepare is caught and
                // logged, and turns into ERROR and -1; on success the state is PREPARED when this
                // returns.
                Log.w(TAG, "Unable to open content: " + playCmd, ex);
                mPlayerState = PLAYER_STATE_ERROR;
                return -1;
            }
            Result = 0;
            mPlayerState = PLAYER_STATE_PREPARED;
        } else {
            Result = -1;
        }
        return Result;
    }

    /**
     * Header check hook, currently does nothing.
     */
    private void checkSetHeader(Map<String, String> headers) 
    {
    }

    /**
     * Called by both constructors. Instance field initializers, including the four listener fields
     * and mPlayThread's null, run before any constructor body, so the listeners are ready here
     * even though they are declared below.
     */
    private void initPlayer() {
        //////////////////////////////////////////////////////////////////
        // Media player data source listener
        super.setOnPreparedListener(mPreparedListener);
        super.setOnErrorListener(mMediaPlayerErrorListener);
        super.setOnInfoListener(mMediaPlayerInfoListener);
        super.setOnVideoSizeChangedListener(mVideoSizeListener);
        
        // Routes this player's audio to the music stream, the same stream whose volume and mute
        // the audio methods change.
        super.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // Ask the music service to pause.
        if(mContext != null){
            // The broadcast asks the music service to pause; it is skipped when mContext is null.
            Intent freshIntent = new Intent("com.android.music.musicservicecommand");
            freshIntent.putExtra("command", "pause");
            mContext.sendBroadcast(freshIntent);
        }
 
        Log.d(TAG, "+++++ To start play thread ++++");
        // The thread is started here and lives until close() stops it, so queued messages can run
        // from construction onwards.
        mPlayThread = new PlayThread();
        mPlayThread.start();
    }
    
    // Applies a pending video window once prepared.
    private MediaPlayer.OnPreparedListener mPreparedListener = new OnPreparedListener() 
    {
        @Override
        public void onPrepared(MediaPlayer mp) 
        {
            Log.d(TAG, "MediaPlayer prepared>>NeedWinW="+mNeedWinW+" NeedWinH="+mNeedWinH);

            // Applies a window saved by setVideoView before open, then resets the fields to -1 so
            // it is applied only once.
            if(mNeedWinW > 0 && mNeedWinH > 0){
                invokeVideoView(mNeedWinX, mNeedWinY, mNeedWinW, mNeedWinH);
                mNeedWinX = -1;
                mNeedWinY = -1;
                mNeedWinW = -1;
                mNeedWinH = -1;
            }
            
            if(mPlayListener != null){
                // The ready message is sent after the pending window has been applied.
                mPlayListener.onMediaPlayerMsg(NOTIFY_MEDIAPLYER_INFO, MEDIAPLYER_MSG_INFO_PLAY_READY, 0);
            }
        }
    };

    private OnErrorListener mMediaPlayerErrorListener = new MediaPlayer.OnErrorListener() 
    {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) 
        {
            // Returning true tells MediaPlayer the error was handled, so its completion listener
            // is not called; without an OnPlayListener, false is returned.
            boolean ret = false;
            Log.d(TAG, "MediaPlayer onError:" + what + "-" + extra);
            if (mPlayListener != null) {
                mPlayListener.onMediaPlayerMsg(NOTIFY_MEDIAPLYER_ERROR, what, extra);
                ret = true;
            }

            return ret;
        }
    };

    private OnInfoListener mMediaPlayerInfoListener = new MediaPlayer.OnInfoListener() 
    {
        // onInfo   Called to indicate an info or a warning.
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) 
        {
            // Forwards every info code unchanged as the 'what' of onMediaPlayerMsg's second
            // argument; returns whether a listener was there to take it.
            boolean ret = false;
            Log.d(TAG, "MediaPlayer onInfo:" + what + "-" + extra+" listener:"+mPlayListener);
            
            if (mPlayListener != null) {
                mPlayListener.onMediaPlayerMsg(NOTIFY_MEDIAPLYER_INFO, what, extra);
                ret = true;
            }

            return ret;
        }
    };
    
    private MediaPlayer.OnVideoSizeChangedListener mVideoSizeListener = new MediaPlayer.OnVideoSizeChangedListener() {
        public void onVideoSizeChanged(MediaPlayer mp, int width,int height) {
            Log.d(TAG, "MediaPlayer video size:" + width + "-" + height);
            if (mPlayListener != null) {
                // Width and height are passed as the extra and value arguments of
                // onMediaPlayerMsg.
                mPlayListener.onMediaPlayerMsg(NOTIFY_MEDIAPLYER_VIDEOSIZE, width, height);
            }
        }
    };

    ////////MSG///////////////////////////////////////////////////////////////////////////////////////////////
    // Worker thread that runs the queued play messages.
    public class PlayThread extends Thread {
        /**
         * Read and written only through the synchronized getRuning and stopRuning, so the change
         * made by close() on another thread is seen by this loop.
         */
        private boolean mStopRunning = false;

        /**
         * Takes messages in push order; when the queue is empty it sleeps 10 ms, and it checks the
         * stop flag once per loop.
         */
        public void run() {
            int ret;
            PlayMsg doMsg;
            // Reused for every channel message; playChan reads it synchronously and does not keep
            // it.
            int[] playPara = new int[3];
            
            while (getRuning()) {
                doMsg = popMsg();
                if(doMsg == null){
                    doSleep(10);
                }
                else
                {
                    Log.d("PlayThread", "++++ Do OP:"+doMsg);
                    switch (doMsg.mMsgId){
                        case PLAY_MSG_CLOSE:
                            close();
                            break;
                            
                        case PLAY_MSG_PLAY:
                            if(doMsg.mData[0] == OP_CHAN){
                                playPara[0]=doMsg.mData[1];
                                playPara[1]=doMsg.mData[2];
                                playPara[2]=doMsg.mData[3];
                                ret = playChan(playPara);
                                
                                if(mChannelPlayCallback != null){
                                    // For OP_CHAN messages mData[2] holds the channel id, because
                                    // playChanAsyn put playPara[1] there.
                                    mChannelPlayCallback.onChannelPlayResult(ret == 0?PLAY_CHANNEL_OK:PLAY_CHANNEL_FAILED, (int)doMsg.mData[2]);
                                }
                            }
                            else if(doMsg.mData[0] == OP_SERVICE){
                                // Service and pid plays report no result; their outcome is only
                                // logged by the callees.
                                ret = doPlay(doMsg.mData[1], doMsg.mData[2]);
                            }
                            else if(doMsg.mData[0] == OP_PID){
                                ret = doPlay(doMsg.mData[1], doMsg.mData[2], doMsg.mData[3]);
                            }
                            else{
                                Log.e("PlayThread", "Bad play type:"+doMsg.mData[0]);
                            }
                            
                            break;
                            
                        case PLAY_MSG_STOP:
                            ret = stopPlay();
                            break;
                            
                        case PLAY_MSG_SETWIN:
                            ret = invokeVideoView( doMsg.mData[0], doMsg.mData[1], doMsg.mData[2],  doMsg.mData[3]);
                            break;

                        case PLAY_MSG_SETFCCLIST:
                            ret = setFccPlayList(doMsg.mData[0]);
                            break;
                            
                        default:
                            Log.e("PlayThread", "Not support msg id:"+doMsg.mMsgId);
                            break;
                    }

                    // A finished message is cleared and never reused; pushMsg only merges into
                    // nodes that are still queued.
                    doMsg.invalid();
                }
            }
            
            Log.d("PlayThread", "**** exit play thread ***");
        }
        
        // /////////////////////////////////////////////////////////////////////////////
        // common task.
        private void doSleep(int ms) {
            // An interrupt only prints a stack trace; the loop goes on and still stops only
            // through stopRuning.
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        /**
         * Only sets the flag; the thread finishes its current message before it notices.
         */
        public synchronized void stopRuning() {
            mStopRunning = true;
        }

        public synchronized boolean getRuning() {
            return !mStopRunning;
        }
    }

    /**
     * Queue node: mMsgId picks the action, mData holds up to four ints that default to -1, and
     * mNext links to the next node (typed Object and cast back where it is used).
     */
    class PlayMsg {
        String      mName;
        int         mMsgId;
        int[]       mData;
        Object      mNext;

        public PlayMsg(String name, int msgId) {
            if (name != null) {
                this.mName = new String(name);
            } else {
                this.mName = new String("DoMsg");
            }
            this.mMsgId = msgId;
            mData = new int[MAX_CMD_DATA_COUNT];
            for (int i = 0; i < MAX_CMD_DATA_COUNT; i++) {
                mData[i] = -1;
            }
            mNext = null;
        }

        /**
         * Used by pushMsg to overwrite the tail node in place; mNext is not touched, so the list
         * stays linked.
         */
        public void copy(PlayMsg msg) {
            mName = new String(msg.mName);
            mMsgId = msg.mMsgId;
            for (int i = 0; i < MAX_CMD_DATA_COUNT; i++) {
                mData[i] = msg.mData[i];
            }
        }

        /**
         * Nulls mData too, so calling toString afterwards would fail; PlayThread calls it only
         * after the message has run.
         */
        public void invalid(){
            mName = null;
            mMsgId = PLAY_MSG_NULL;
            for(int i=0;i<MAX_CMD_DATA_COUNT;i++){
                mData[i] = -1;
            }
            mData = null;
            mNext = null;
        }
        
        public String toString() {
            StringBuilder b = new StringBuilder();
            b.append(" Name=");
            b.append(mName);
        
            b.append(" MsgId=");
            b.append(mMsgId);

            // mData[0] is the open type for PLAY messages, so other messages print in the generic
            // branch unless their first value is 1, 2 or 3; a SETWIN with x = 1 prints as a
            // channel message.
            if (mData[0] == OP_CHAN) {
                b.append(" ServiceType=");
                b.append(mData[1]);
                b.append(" Channel=");
                // The channel id is masked to its low 16 bits for printing: 70000 prints as 4464.
                b.append(mData[2] & 0xffff);
                b.append(" Index=");
                b.append(mData[3]);
            }
            else if(mData[0] == OP_SERVICE){
                b.append(" ServiceId=");
                b.append(mData[1]);
                b.append(" TpId=");
                b.append(mData[2]);
            }
            else if(mData[0] == OP_PID){
                b.append(" AudPid=");
                b.append(mData[1]);
                b.append(" VidPid=");
                b.append(mData[2]);
                b.append(" PcrPid=");
                b.append(mData[3]);
            }
            else{
                b.append(" A=");
                b.append(mData[0]);
                b.append(" B=");
                b.append(mData[1]);
                b.append(" C=");
                b.append(mData[2]);
                b.append(" C=");
                b.append(mData[3]);
            }
            
            b.append(" }");

            return b.toString();
        }
    }
    
    private PlayThread mPlayThread = null;
    /**
     * Head of a singly linked FIFO, changed only inside the synchronized pushMsg, popMsg and
     * clearMsg.
     */
    private PlayMsg mPlayMsgHead = null;

    /**
     * Walks to the tail and returns the list length after the push. A message with the tail's id
     * overwrites the tail in place instead of being appended; for list [PLAY, SETWIN], pushing
     * SETWIN leaves 2 nodes and pushing PLAY gives 3. A matching id further back is not merged.
     */
    private synchronized int pushMsg(PlayMsg msg) {
        int nCount = 1;

        // A message with the same id as the tail one replaces its data.
        if (mPlayMsgHead == null) {
            mPlayMsgHead = msg;
        }
        else {
            PlayMsg p = mPlayMsgHead;
            while (p.mNext != null) {
                p = (PlayMsg) p.mNext;
                nCount++;
                Log.d("PlayMsg", "Exist Play msg " + nCount + " info:" + p);
            }

            if (p.mMsgId == msg.mMsgId) {
                Log.d("PlayMsg", "Same play msg old:" + p);
                Log.d("PlayMsg", "Same play msg new:" + msg);
                p.copy(msg);
            }
            else {
                p.mNext = msg;
                nCount++;
            }
        }

        Log.d("PlayMsg", "Push " + nCount + " msg:" + msg);

        return nCount;
    }

    /**
     * Detaches and returns the head, or null when empty; clearing mNext stops the popped node from
     * holding on to the rest of the queue.
     */
    private synchronized PlayMsg popMsg() {
        PlayMsg msg = null;
        if (mPlayMsgHead != null) {
            msg= mPlayMsgHead;
            mPlayMsgHead = (PlayMsg) mPlayMsgHead.mNext;
            msg.mNext = null;
        }

        return msg;
    }

    /**
     * Drops all pending messages; a message that PlayThread has already popped still runs. Used by
     * close and switchPlayService.
     */
    private synchronized void clearMsg() {
        while (mPlayMsgHead != null) {
            PlayMsg p = mPlayMsgHead;
            mPlayMsgHead = (PlayMsg) p.mNext;
            p.mData = null;
            p.mNext = null;
        }

        mPlayMsgHead = null;
    }
    // ///////////////////////////////////////////////////////////////////////

    public static class PlayingInfo {
        /**
         * Snapshot filled from the LIVE_INVOKE_GET_PLAY_INFO reply, or defaults of -1 for ids and
         * 0 for types and states.
         */
        public int               	mChannelId;
        public int               	mTpId;
        public int               	mDmxId;
        public int 					mDmdId;
        public int         			mDmdType;
        
        public int                 	mDecodeId;
        public int                 	mState;
        public int                 	mAudioType;
        public int                 	mVideoType;

        public int 					mAudioPid;				// audio pid
        public int 					mVideoPid;				//video pid
        public int 					mPcrPid;

        /**
         * Default pids are 0x1fff and default ids are -1.
         */
        public PlayingInfo() {
            mTpId = -1;
            mChannelId = -1;
            mDmxId = -1;
            mDmdId = -1;
            mDmdType = 0;
            mDecodeId = 0;
            mState = 0;
            mAudioType = 0;
            mVideoType = 0;
            mAudioPid = 0x1fff;
            mVideoPid = 0x1fff;
            mPcrPid = 0x1fff;
        }

        /**
         * Reads in a fixed order that has to match the reply: tp id comes before channel id,
         * although toString prints the channel first.
         */
        public PlayingInfo(Parcel replay) {
            mTpId = replay.readInt();
            mChannelId = replay.readInt();
            mDmxId = replay.readInt();
            mDmdId = replay.readInt();
            mDmdType = replay.readInt();

            mDecodeId = replay.readInt();
            mState = replay.readInt();
            mAudioType = replay.readInt();
            mVideoType = replay.readInt();

            mAudioPid = replay.readInt();
            mVideoPid = replay.readInt();
            mPcrPid = replay.readInt();
        }

        public String toString() 
        {
            return " ChannelId=" + mChannelId
                    + " TpId=" + mTpId
                    + " DmdType=" + mDmdType
                    + " DmxId=" + mDmxId
                    + " DecodeId=" + mDecodeId
                    + " State=" + mState
                    + " VideoType=" + mVideoType
                    + " AudioType=" + mAudioType
                    + " AudioPid=" + mAudioPid
                    + " VideoPid=" + mVideoPid
                    + " PcrPid=" + mPcrPid
                    + " }";
        }
    }

    /**
     * Audio decoder status with packet and frame counts, format, buffer sizes and timestamps; the
     * Parcel constructor gives the wire order.
     */
    public static class AudioPlayingStatus 
    {
        public int                          mStreamType;
        public int                          mLeftVolume;
        public int                          mRightVolume;
        public boolean                      mIsMute;
        public int                          mSampleRate;
        public int                          mBitWidth;
        public int                          mSourceType;

        public int                          mPesBufferSize;
        public int                          mPesBufferFreeSize;
        public int                          mEsBufferSize;
        public int                          mEsBufferFreeSize;

        public long                         mPacketCount;
        public long                         mFrameCount;
        public long                         mFirstPts;
        public long                         mPtsValue;
        public long                         mStcValue;

        public int                          mDecodeState;
        public int                          mChannel;

        short                               mPid;

        public AudioPlayingStatus() {
        }

        /**
         * Wire order: counts, decode state, format fields, four buffer sizes, pts then first pts,
         * channel, pid and stc.
         */
        public AudioPlayingStatus(Parcel replay) {
            mPacketCount = replay.readLong();
            mFrameCount = replay.readLong();
            mDecodeState = replay.readInt();

            mStreamType = replay.readInt();
            mLeftVolume = replay.readInt();
            mRightVolume = replay.readInt();
            mIsMute = replay.readInt() == 0 ? false : true;
            mSampleRate = replay.readInt();
            mBitWidth = replay.readInt();
            mSourceType = replay.readInt();

            mPesBufferSize = replay.readInt();
            mPesBufferFreeSize = replay.readInt();
            mEsBufferSize = replay.readInt();
            mEsBufferFreeSize = replay.readInt();

            mPtsValue = replay.readLong();
            mFirstPts = replay.readLong();

            mChannel = replay.readInt();
            // The pid is read as an int and narrowed to short, so a value above 32767 would wrap
            // to a negative number.
            mPid = (short) replay.readInt();
            mStcValue = replay.readInt();
        }

        public String toString() {
            return " PacketCount=" + mPacketCount + " FrameCount="
                    + mFrameCount + " StreamType=" + mStreamType
                    + " SampleRate=" + mSampleRate + " PesBufferSize="
                    + mPesBufferSize + " PesBufferFreeSize="
                    + mPesBufferFreeSize + " FirstPts="
                    + mFirstPts + " PtsValue=" + mPtsValue + " Channel=" + mChannel
                    + " Pid=" + mPid + " DecodeState=" + mDecodeState + " }";
        }
    }

    /**
     * Video counterpart of AudioPlayingStatus, with display count, frame rate, aspect ratio, 3D
     * format, interlace flag and source size.
     */
    public static class VideoPlayingStatus {
        public int                          mStreamType;
        public int                          mStreamFormat;
        public int                          mFrameRate;
        public int                          mAspectRatio;
        public int                          mSourceType;
        public int                          m3dFormat;

        public int                          mPesBufferSize;
        public int                          mPesBufferFreeSize;
        public int                          mEsBufferSize;
        public int                          mEsBufferFreeSize;

        public long                         mPacketCount;
        public long                         mDisplayCount;
        public long                         mFirstPts;
        public long                         mPtsValue;
        public long                         mStcValue;

        public boolean                      mIsInterlaced;
        public int                          mDecodeState;

        public int                          mSourceWidth;
        public int                          mSourceHeight;
        short                               mPid;

        public VideoPlayingStatus() {
        }

        /**
         * Wire order: counts, decode state, six format fields, four buffer sizes, then stc before
         * the pts values, unlike the audio order, then interlace flag, source size and pid.
         */
        public VideoPlayingStatus(Parcel replay) {
            mPacketCount = replay.readLong();
            mDisplayCount = replay.readLong();
            mDecodeState = replay.readInt();

            mStreamType = replay.readInt();
            mStreamFormat = replay.readInt();
            mFrameRate = replay.readInt();
            mAspectRatio = replay.readInt();
            mSourceType = replay.readInt();
            m3dFormat = replay.readInt();

            mPesBufferSize = replay.readInt();
            mPesBufferFreeSize = replay.readInt();
            mEsBufferSize = replay.readInt();
            mEsBufferFreeSize = replay.readInt();

            mStcValue = replay.readInt();
            mPtsValue = replay.readLong();
            mFirstPts = replay.readLong();
            mIsInterlaced = replay.readInt() == 0 ? false : true;

            mSourceWidth = replay.readInt();
            mSourceHeight = replay.readInt();

            mPid = (short) replay.readInt();
        }

        public String toString() {
            return " PacketCount=" + mPacketCount + " DisplayCount="
                    + mDisplayCount + " StreamType=" + mStreamType
                    + " FrameRate=" + mFrameRate + " PesBufferSize="
                    + mPesBufferSize + " PesBufferFreeSize="
                    + mPesBufferFreeSize + " FirstPts="
                    + mFirstPts + " PtsValue="
                    + mPtsValue + " 3dFormat=" + m3dFormat + " Pid=" + mPid
                    + " DecodeState=" + mDecodeState + " SourceWidth="
                    + mSourceWidth + " SourceHeight=" + mSourceHeight
                    + " }";
        }
    }

    /**
     * One CA entry as read from a track reply: a system id and a pid, two ints on the wire.
     */
    public static class CaSysInfo {
        public int mSystemId;
        public short mPid;

        public CaSysInfo() {
            mSystemId= -1;
            mPid= 0x1fff;
        }

        /**
         * The pid is narrowed from int to short as in the other status classes.
         */
        public CaSysInfo(Parcel replay) {
            mSystemId= replay.readInt();
            mPid= (short) replay.readInt();
        }
    }


    /**
     * Video track details: stream type, pid and the CA entries attached to the track.
     */
    public static class VideoTrackInfo {
        public int mStreamType;
        public short mPid;
        public CaSysInfo[] mCaInfoArray;

        public VideoTrackInfo() {
            mStreamType= LivePlayer.VIDEO_STREAM_TYPE_NONE;
            mPid= 0x1fff;
            mCaInfoArray= null;
        }

        public VideoTrackInfo(Parcel replay) {
            mStreamType= replay.readInt();

            mPid= (short) replay.readInt();

            // A count of 0 or less leaves mCaInfoArray null rather than empty, so callers must
            // check for null; a count of 2 reads four more ints.
            int ret= replay.readInt();
            if (ret > 0) {
                mCaInfoArray= new CaSysInfo[ret];
                for (int i= 0; i < ret; i++) {
                    mCaInfoArray[i]= new CaSysInfo(replay);
                }
            } else {
                mCaInfoArray= null;
            }
        }
    }

    /**
     * Audio track details: stream type, a 3-byte language code, pid, CA entries and an AC3 channel
     * mode.
     */
    public static class AudioTrackInfo
    {
        public int                         mStreamType;
        public byte[]              mLangCode;
        public short                       mPid;
        public CaSysInfo[]         mCaInfoArray;
        public int                          mAc3ChannelMode; 

        public AudioTrackInfo() {
            mStreamType = LivePlayer.AUDIO_STREAM_TYPE_NONE;
            mLangCode = new byte[3];
            mPid = 0x1fff;
            mCaInfoArray = null;
            mAc3ChannelMode = 0;
        }

        public AudioTrackInfo(Parcel replay) {
            mStreamType = replay.readInt();
            mLangCode = new byte[3];
            // Parcel.readByteArray fills the existing array and throws when the array stored in
            // the parcel is not exactly 3 bytes long.
            replay.readByteArray(mLangCode);
            mPid = (short) replay.readInt();
            int ret = replay.readInt();
            if (ret > 0) {
                mCaInfoArray = new CaSysInfo[ret];
                for (int i = 0; i < ret; i++) {
                    mCaInfoArray[i] = new CaSysInfo(replay);
                }
            } else {
                mCaInfoArray = null;
            }

            // Read after the CA entries, so the CA count has to be right for this field to line
            // up.
            mAc3ChannelMode = replay.readInt();
        }
    }
}
