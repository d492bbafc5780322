/*
 * Pulls playback settings out of a local HTML page with regular expressions and index arithmetic
 * on the matched text. getOneHtml reads the file and remembers its directory, which
 * parseBackgroundGif later prefixes to a relative image name. parseVideoSource sorts the video
 * tag's src into a DVB program, a DVB VOD stream or a local URL, and it stores the numbers for
 * getProgramPlayParm and getVodPlayParm to copy out. The index fields are shared scratch positions
 * that every parser overwrites, so calls must not interleave across threads.
 */
package com.zennetra.mis;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MisParser {

    private int mVidFreq;
    private int mVidPid;
    private int mAudPid;
    private int mPcrPid;

    private int mProgramNid;
    private int mProgramTsid;
    private int mProgramSid;
    
    /**
     * Set only by the local-video branch of parseVideoSource.
     */
    private String mLocalVideoUrl = null; 
    /**
     * Directory of the last file read by getOneHtml, ending in '/'; it stays empty or keeps its
     * old value when the path has no slash.
     */
    private String mHtmlFilePath = "";
    /**
     * Scratch positions shared by all parsing methods, including getValue, so every call
     * overwrites them.
     */
    private int index;
    private int secondIndex;
    private int thirdIndex;
    private int fourthIndex;

    private final static String TAG = "MisParser";

    public static final int WEB_CONTENT_VIDEO_NOT_FOUND = -1;
    public static final int WEB_CONTENT_VIDEO_LOCAL = 200;
    public static final int WEB_CONTENT_VIDEO_DVB_PROGRAM = 201;
    public static final int WEB_CONTENT_VIDEO_DVB_VOD = 202;
    
    public MisParser(Context context) {
    }

    /**
     * 获取指定HTML网页的内容
     * 
     * @param strPath path of the HTML file
     */
    public String getOneHtml(String strPath) throws Exception {

        FileInputStream inputStream = null;
        index = strPath.lastIndexOf('/');
        if(index != -1)
        {
            // For "/data/page/index.html" this keeps "/data/page/", so the trailing slash is
            // included.
            mHtmlFilePath = strPath.substring(0, index + 1);
        }

        File file = new File(strPath);
        try
        {
            inputStream = new FileInputStream(file);
            StringBuilder sb = new StringBuilder();
            int ch;
            while ((ch = inputStream.read()) != -1)
            {
                // Each byte becomes one char, so the text is read as single-byte characters with
                // no charset decoding.
                sb.append((char) ch);
            }
            return sb.toString();
        }
        finally
        {
            if (inputStream != null)
            {
                inputStream.close();
            }
        }
    }

    /**
     * Collects the text after each <title> up to the next '<'; the list is empty when there is no
     * title.
     */
    public List getContext(String html) {
        List link = new ArrayList();
        Pattern p = Pattern.compile("<title>([^<]*)");
        Matcher m = p.matcher(html);
        while (m.find()) {
            link.add(m.group(1));
        }
        return link;
    }

    /**
     * Joins every full match of pat, in order, with no separator; the result is "" when nothing
     * matches. Because '.' in these patterns does not match line breaks, each tag must sit on one
     * line.
     */
    public String getContenByTag(String html, String pat) {
        List<String> link = new ArrayList();
        String res = "";

        Pattern p = Pattern.compile(pat);
        Matcher matcher = p.matcher(html);

        while (matcher.find()) {
            link.add(matcher.group());
        }

        for (int i = 0; i < link.size(); i++) {
            res = res + link.get(i);
        }

        return res;
    }

    public int parseVideoSource(String html)
    {
        int retVal = WEB_CONTENT_VIDEO_NOT_FOUND;
        String pat = "<video.*?</video>";

        String src = getContenByTag(html, pat);
        src = src.replaceAll("(<video.*?)(src*)", "");
        src = src.replaceAll("></video>", "");
        if(src.indexOf("dvbv_program") != -1)
        {
            index = src.indexOf("//");
            if(index != -1)
            {
                secondIndex = src.indexOf('.', index + 1);
                if(secondIndex != -1)
                {
                    mProgramNid = Integer.parseInt(src.substring(index + 2, secondIndex));

                    thirdIndex = src.indexOf('.', secondIndex + 1);
                    if(thirdIndex != -1)
                    { 
                        mProgramTsid = Integer.parseInt(src.substring(secondIndex + 1, thirdIndex));

                        fourthIndex = src.indexOf('"', thirdIndex + 1);
                        if(fourthIndex != -1)
                        {
                            mProgramSid = Integer.parseInt(src.substring(thirdIndex + 1, fourthIndex));

                            retVal = WEB_CONTENT_VIDEO_DVB_PROGRAM;
                        }
                    }
                }
            }
        }
        else if(src.indexOf("dvbv_vod") != -1)
        {
            index = src.indexOf("//");
            if(index != -1)
            {
                secondIndex = src.indexOf('.', index + 1);
                if(secondIndex != -1)
                {
                    mVidFreq = Integer.parseInt(src.substring(index + 2, secondIndex));
                    Integer.parseInt(src.substring(index + 2, secondIndex));

                    index = src.lastIndexOf('/');
                    if(index != -1)
                    {
                        secondIndex = src.indexOf('.', index + 1);
                        if(secondIndex != -1)
                        {
                            mVidPid = Integer.parseInt(src.substring(index + 1, secondIndex));

                            thirdIndex = src.indexOf('.', secondIndex + 1);
                            if(thirdIndex != -1)
                            { 
                                mAudPid = Integer.parseInt(src.substring(secondIndex + 1, thirdIndex));

                                fourthIndex = src.indexOf('"', thirdIndex + 1);
                                if(fourthIndex != -1)
                                {
                                    mPcrPid = Integer.parseInt(src.substring(thirdIndex + 1, fourthIndex));

                                    retVal = WEB_CONTENT_VIDEO_DVB_VOD;
                                }
                            }
                        }
                    }
                }
            }
        }
        else
        {
            // Anything else is taken as a local URL between the first two quotes, so ="movie.mp4"
            // gives movie.mp4. An empty src, meaning no video tag, finds no quote and returns
            // WEB_CONTENT_VIDEO_NOT_FOUND.
            index = src.indexOf('"');
            if(index != -1)
            {
                secondIndex = src.indexOf('"', index + 1);
                if(secondIndex != -1)
                {
                    mLocalVideoUrl = src.substring(index + 1, secondIndex);
                    retVal = WEB_CONTENT_VIDEO_LOCAL;
                }
            }
        }
        return retVal;
    }

    /**
     * Returns the first quoted value after "background=" joined to mHtmlFilePath, so it depends on
     * a prior getOneHtml call; bg.gif in /data/page/ gives /data/page/bg.gif. Returns null when no
     * quoted value is found.
     */
    public String parseBackgroundGif(String html) {
        String pat = "background=.*?>";
        String background = getContenByTag(html, pat);
        index = background.indexOf('"');
        if(index != -1)
        {
            secondIndex = background.indexOf('"', index + 1);
            if(secondIndex != -1)
            {
                background = background.substring(index + 1, secondIndex);

                background = mHtmlFilePath.concat(background);
                return background;
            }
        }
        return null;
    }

    /**
     * par needs at least four slots. It always returns 0, and each missing key leaves 0 in its
     * slot.
     */
    public int parseVideoPosition(String html, int[] par) {
        int left, top, width, height;
        String pat = "<div.*?</video></div>";
        String pos = getContenByTag(html, pat);

        left = getValue(pos, "left:");
        top = getValue(pos, "top:");
        width = getValue(pos, "width:");
        height = getValue(pos, "height:");

        par[0] = left;
        par[1] = top;
        par[2] = width;
        par[3] = height;

        return 0;
    }

    public int parseBodyWidthHeight(String html, int[] par) {

        int width, height;
        String pat = "<body.*?>";
        String body = getContenByTag(html, pat);

        width = getValue(body, "width:");
        height = getValue(body, "height:");

        par[0] = width;
        par[1] = height;

        return 0;
    }

    /**
     * Also updates mHtmlFilePath through getOneHtml. If the read fails, it writes zeros and
     * returns -1.
     */
    public int parseBodyWidthHeightUrl(String url, int[] par) {

        int width, height;
        String pat = "<body.*?>";
        String html = "";
        try {
            html = getOneHtml(url);
        } catch (Exception e) {
            e.printStackTrace();
            par[0] = 0;
            par[1] = 0;
            return -1;
        }

        String body = getContenByTag(html, pat);

        width = getValue(body, "width:");
        height = getValue(body, "height:");

        par[0] = width;
        par[1] = height;

        return 0;
    }

    public int getValue(String pos, String key) {
        int val;

        val = 0;

        // value sits between the ':' after the key and the following 'p' of "px"
        index = pos.indexOf(key);
        if(index != -1)
        {
            // Searching from index + 1 finds the colon that ends the key itself.
            secondIndex = pos.indexOf(':', index + 1);
            if(secondIndex != -1)
            {
                // "left: 120px" yields " 120", which trims to 120. Because indexOf takes the first
                // occurrence anywhere, "height:" also matches inside a longer name such as
                // "line-height:".
                thirdIndex = pos.indexOf('p', secondIndex + 1);
                if(thirdIndex != -1)
                {
                    val = Integer.parseInt(pos.substring(secondIndex+1,thirdIndex).trim());
                }
            }
        }

        return val;
    }

    /**
     * Copies the values stored by the last VOD parse into four slots of par; they are zeros if no
     * VOD source has been parsed.
     */
    public int getVodPlayParm(int[] par)
    {
        par[0] = mVidFreq;
        par[1] = mVidPid;
        par[2] = mAudPid;
        par[3] = mPcrPid;

        return 0;
    }

    /**
     * Copies NID, TSID and SID from the last program parse into three slots of par.
     */
    public int getProgramPlayParm(int[] par)
    {
        par[0] = mProgramNid;
        par[1] = mProgramTsid;
        par[2] = mProgramSid;

        return 0;
    }
}
