// Stands in for the app's loan backend: one customer and everything the backend keeps about them.
package stub.backend;

import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.*;

final class User {
    final String phone, mid, userNo, custId;
    /** The current session key, null when logged out; older keys are kept to sign answers. */
    String key;
    final List<String> oldKeys = new ArrayList<>();
    String midPassword;
    /** The CustomerProfile, member names as the app's model. */
    final JsonObject profile;
    final List<JsonObject> cards = new ArrayList<>(), coupons = new ArrayList<>(), funds = new ArrayList<>();
    /** Reports by kind: behavior, fcm, deviceId, zenbeDex, tdEvent, comment, living, identityImg. */
    final Map<String, List<JsonObject>> reports = new LinkedHashMap<>();
    BigDecimal balance = BigDecimal.ZERO;
    int ocrCount, livenessCount;
    String livePhotoId;
    /** Account deletion: applied, due, last cancelled (0 = never). */
    long delApply, delAt, delTerminated;
    boolean deleted;
    /** The ID-photo change request: applied (0 = never) and its CURP. */
    long idApply;
    String idCurp;

    User(String phone, String mid, String userNo, String custId) {
        this.phone = phone;
        this.mid = mid;
        this.userNo = userNo;
        this.custId = custId;
        profile = J.obj("custId", custId, "mid", mid, "mbPhone", phone, "step", "0", "region", "MX", "doubleLoan", "0");
    }

    void report(String kind, JsonObject what) {
        reports.computeIfAbsent(kind, k -> new ArrayList<>()).add(what);
    }

    int step() {
        try {
            return Integer.parseInt(J.s(profile, "step"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
