// Stands in for the box's "stb" system service (com.zennetra.stb.IStbService): the book-event
// responders registered by client id, and the program name of the current smart-EPG play.
package stubs.stb;

import com.zennetra.stb.IBookEventResponder;
import com.zennetra.stb.IStbService;

import java.util.LinkedHashMap;
import java.util.Map;

public class StbService extends IStbService.Stub {

    private final Map<String, IBookEventResponder> responders = new LinkedHashMap<String, IBookEventResponder>();
    private String smartEpgPrgName;

    synchronized void reset() {
        responders.clear();
        smartEpgPrgName = null;
    }

    /** 0 when added, -1 for a missing client id or responder. */
    @Override
    public synchronized int addBookResponder(String clientId, IBookEventResponder bookResponder) {
        if (clientId == null || bookResponder == null) {
            return -1;
        }
        responders.put(clientId, bookResponder);
        return 0;
    }

    /** 0 when removed, -1 for an unknown client id. */
    @Override
    public synchronized int removeBookResponder(String clientId) {
        return responders.remove(clientId) != null ? 0 : -1;
    }

    @Override
    public synchronized int getBookResponderCount() {
        return responders.size();
    }

    @Override
    public synchronized void setCurPlaySmartEpgPrgName(String curPlayPrgName) {
        smartEpgPrgName = curPlayPrgName;
    }

    @Override
    public synchronized String getCurPlaySmartEpgPrgName() {
        return smartEpgPrgName;
    }
}
