/*
 * Stand-in for the family members' own video phones (their boxes and handsets, not part of this
 * app): each seed family member marked "video_online" in stubs/data/server/accounts.json is a phone
 * of the video-phone SDK, registered with the jniQPhone stand-in under the account the app calls
 * (junciCode + HealthApplication.K_SUFFIX at the SIP host the app names), as if that member were
 * online. A call that comes in rings for RING_MS of the box's clock, then the member answers. A
 * member calls the elder on ring(NAME): the call ends for the member when the elder ends it.
 */
package stubs.host;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.daldeno.phone.entity.OSCallSession;
import com.daldeno.phone.entity.OSPhoneConfig;
import com.daldeno.phone.mgr.PhoneMgr;
import com.eltevex.application.HealthApplication;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FamilyPhones {

    /** The SIP and STUN addresses the app names (HealthApplication.initDefalutSettingParam); only carried. */
    static final String CM_ADDR = "cc.daldeno.cn:9000";
    static final String STUN_ADDR = "cc.daldeno.cn:3478";

    /** How long a member's phone rings before the member answers, in ms of the box's clock. */
    static final long RING_MS = 3000;

    private final List<PhoneMgr> phones = new ArrayList<>();

    /** Each seed family member's elder (older_account), by the member's name. */
    private final Map<String, String> elderOf = new HashMap<>();

    /** The online members' phones, by name. */
    private final Map<String, PhoneMgr> phoneOf = new HashMap<>();

    /** Each elder's account (hospitalId), by the phone line the app registers for that elder. */
    private final Map<String, String> elderByLine = new HashMap<>();

    /** Registers the online family members of the seed file (the server stand-in's accounts.json). */
    void start(Context context, File accounts) throws IOException {
        JsonObject seed = JsonParser.parseString(
                new String(Files.readAllBytes(accounts.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        final Handler main = new Handler(Looper.getMainLooper());
        for (JsonElement e : seed.getAsJsonArray("olders")) {
            JsonObject older = e.getAsJsonObject();
            elderByLine.put(older.get("junciCode").getAsString() + HealthApplication.K_SUFFIX,
                    older.get("hospitalId").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("families")) {
            JsonObject family = e.getAsJsonObject();
            elderOf.put(family.get("user_name").getAsString(), family.get("older_account").getAsString());
            if (!family.has("video_online") || !family.get("video_online").getAsBoolean()) {
                continue;
            }
            final PhoneMgr phone = new PhoneMgr(context);
            phone.setPhoneListener(session -> {
                if (session.callState == OSCallSession.STATE_INCOMING) {
                    main.postDelayed(() -> phone.answerCall(true), RING_MS);
                }
            });
            phone.setPhoneAccount(new OSPhoneConfig(CM_ADDR, STUN_ADDR), family.get("user_name").getAsString(),
                    family.get("junciCode").getAsString() + HealthApplication.K_SUFFIX,
                    family.get("mobile").getAsString());
            phones.add(phone);
            phoneOf.put(family.get("user_name").getAsString(), phone);
        }
    }

    /**
     * The member named calls the elder whose phone line (junciCode + K_SUFFIX) the app registered;
     * returns why the call is not placed, or null when it is.
     */
    String ring(String name, String elderLine) {
        String elder = elderByLine.get(elderLine);
        if (elder == null || !elder.equals(elderOf.get(name))) {
            return name + " is not a family member of the elder logged in";
        }
        PhoneMgr phone = phoneOf.get(name);
        if (phone == null) {
            return name + "'s phone is offline";
        }
        phone.call(elderLine, true, "");
        return null;
    }

    /** The members go offline: their phones are destroyed. */
    void stop() {
        for (PhoneMgr phone : phones) {
            phone.cleanPhone();
        }
        phones.clear();
        phoneOf.clear();
    }
}
