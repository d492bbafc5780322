// Stands in for the box's "PvrService" (com.zennetra.stb.IPvrService): it keeps the recordings
// started and stopped through it, the timeshift state and the work path, and answers
// invoke("getRecordList", type) in the layout OpenPvr reads.
package stubs.stb;

import android.os.Parcel;

import com.zennetra.stb.IPvrService;
import com.zennetra.stb.PvrConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps recordings in a list whose handles count up from 1 after reset(), and refuses a second
 * recording of the same channel and type. It answers getRecordList by marshalling the matching
 * records into the caller's buffer, and gives -1 when the command is unknown or the reply does not
 * fit. Timeshift is two flags: pausing needs recording on, and stopping the recording also clears
 * the pause.
 */
public class PvrService extends IPvrService.Stub {

    static class Record {
        int handle;
        int type;
        int channel;
        String name;
        int duration;
        long startTime;
    }

    private final List<Record> records = new ArrayList<Record>();
    private int nextHandle;
    private boolean timeshiftRecording;
    private boolean timeshiftPaused;
    private String workPath;

    synchronized void reset() {
        records.clear();
        nextHandle = 1;
        timeshiftRecording = false;
        timeshiftPaused = false;
        workPath = null;
    }

    @Override
    public synchronized boolean sendStartRecord(int type, int channel, int duration, String name) {
        if (channel < 0 || duration <= 0) {
            return false;
        }
        for (Record r : records) {
            if (r.channel == channel && r.type == type) {
                return false; // already recording this channel
            }
        }
        Record r = new Record();
        r.handle = nextHandle++;
        r.type = type;
        r.channel = channel;
        r.name = name;
        r.duration = duration;
        r.startTime = System.currentTimeMillis() / 1000;
        records.add(r);
        return true;
    }

    @Override
    public synchronized boolean startPipePvrRec(int channel, int duration, String name) {
        return sendStartRecord(PvrConstant.RECORD_MODE_PIPE, channel, duration, name);
    }

    @Override
    public synchronized boolean sendStopRecord(int type, int handle) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).handle == handle) {
                records.remove(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized boolean sendStartTimeshiftRecord() {
        boolean started = !timeshiftRecording;
        timeshiftRecording = true;
        return started;
    }

    @Override
    public synchronized boolean sendStopTimeshiftRecord() {
        boolean stopped = timeshiftRecording;
        timeshiftRecording = false;
        timeshiftPaused = false;
        return stopped;
    }

    @Override
    public synchronized boolean sendTimeshiftStart() {
        if (!timeshiftRecording) {
            return false;
        }
        timeshiftPaused = true;
        return true;
    }

    @Override
    public synchronized boolean sendTimeshiftEnd() {
        boolean was = timeshiftPaused;
        timeshiftPaused = false;
        return was;
    }

    @Override
    public synchronized boolean sendSaveWorkPath(String path) {
        workPath = path;
        return path != null;
    }

    /** 0 when the path was the work path (and is dropped), 1 otherwise. */
    @Override
    public synchronized int updateWorkPath(String removePath) {
        if (removePath != null && removePath.equals(workPath)) {
            workPath = null;
            return 0;
        }
        return 1;
    }

    @Override
    public synchronized boolean saveDelayRecord(int executeNotify, int isSub, int bookType, int delayHashId,
            long changedTime, int recTime, String delayName, int netId, int tpId, int tsId, int serviceId) {
        return false;
    }

    /** Answers "getRecordList": count, then handle, type, channel, name, duration, start time. */
    @Override
    public synchronized int invoke(byte[] inData, int inSize, byte[] outData, int outSize) {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        try {
            in.unmarshall(inData, 0, inSize);
            in.setDataPosition(0);
            if (!"getRecordList".equals(in.readString()) || outData == null) {
                return -1;
            }
            int type = in.readInt();
            List<Record> found = new ArrayList<Record>();
            for (Record r : records) {
                if (type == PvrConstant.RECORD_MODE_ALL || r.type == type) {
                    found.add(r);
                }
            }
            out.writeInt(found.size());
            for (Record r : found) {
                out.writeInt(r.handle);
                out.writeInt(r.type);
                out.writeInt(r.channel);
                out.writeString(r.name);
                out.writeInt(r.duration);
                out.writeLong(r.startTime);
            }
            byte[] bytes = out.marshall();
            if (bytes.length > outSize) {
                return -1;
            }
            System.arraycopy(bytes, 0, outData, 0, bytes.length);
            return bytes.length;
        } finally {
            in.recycle();
            out.recycle();
        }
    }
}
