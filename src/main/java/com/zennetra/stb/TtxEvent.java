/*
 * Parses a teletext event from a Parcel: an int count followed by six ints per entry, in a fixed
 * order, which fill TtxEventInfo records.
 */
package com.zennetra.stb;

import android.os.Parcel;

import java.util.ArrayList;

public class TtxEvent {
    public ArrayList<TtxEventInfo> m_ttxEventInfo;
    public int m_count;
    public TtxEvent(Parcel parcel) {
        m_count = parcel.readInt();
        // When the count is zero or negative, nothing more is read and the list stays null, so
        // callers must check m_count or null before using it.
        if (m_count > 0) {
            m_ttxEventInfo = new ArrayList<TtxEventInfo>();
            for (int i=0; i<m_count; i++) {
                TtxEventInfo ttxEventInfo = new TtxEventInfo();
                ttxEventInfo.m_startX = parcel.readInt();
                ttxEventInfo.m_startY = parcel.readInt();
                ttxEventInfo.m_width = parcel.readInt();
                ttxEventInfo.m_height = parcel.readInt();
                ttxEventInfo.m_lineNum = parcel.readInt();
                ttxEventInfo.m_doubleHeight =parcel.readInt();
                m_ttxEventInfo.add(ttxEventInfo);
            }
        }
    }


    static public class TtxEventInfo {
        public int m_startX;
        public int m_startY;
        public int m_width;
        public int m_height;
        public int m_lineNum;
        public int m_doubleHeight;
    };
}
