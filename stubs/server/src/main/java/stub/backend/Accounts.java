// Stands in for the app's loan backend: customers, SMS codes, logins, profile and steps, real name (CURP),
// OCR, liveness, ID-photo change, e-mail, account deletion and the fund account.
package stub.backend;

import static stub.backend.BackendStub.bad;

import com.google.gson.*;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stub.backend.BackendStub.ApiError;
import stub.backend.BackendStub.Call;

final class Accounts {
    static final long MIN = 60_000L, DAY = 86_400_000L;
    private static final Set<String> COMMON = Set.of("sign", "version", "clientId", "appPackage", "appName", "source", "channel",
            "userNo", "mid", "custId", "mbPhone", "superProduct", "sourceCommonParamReq", "targetCommonParamReq", "need_target_data");
    static final String CURP = "[A-Z]{4}\\d{6}[HMX][A-Z]{5}[A-Z0-9]\\d", MAIL = "[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}";

    private final BackendStub s;
    /** phone -> code, time sent, wrong tries. */
    private final Map<String, Object[]> codes = new HashMap<>();
    private final Map<String, List<Long>> sent = new HashMap<>();

    Accounts(BackendStub s) {
        this.s = s;
        s.route("/api/customer/queryUserStatus", false, c -> {
            User u = s.byPhone.get(BackendStub.phoneKey(c.need("phone")));
            return J.obj("result", sentToday(BackendStub.phoneKey(c.s("phone")), 0) < limit(0), "isWhiteList", u != null && !u.deleted);
        });
        s.route("/api/customer/sendSmsCode", false, this::sendCode);
        s.route("/api/customer/login", false, this::login);
        s.route("/api/customer/midLogin", false, c -> {
            User u = s.byMid.get(c.s("mid"));
            if (u == null || u.deleted || u.midPassword == null || !u.midPassword.equals(c.s("midLoginPassword"))) throw new ApiError("400020", "Revisa tu MID y contraseña");
            return session(u, u.phone, false);
        });
        s.route("/api/customer/queryBaseInfo", true, c -> c.user.profile.deepCopy());
        s.route("/api/customer/renewMemInfo", true, c -> merge(c.user, c.body));
        s.route("/api/customer/memInfoValidate", true, this::validate);
        s.route("/api/customer/saveMemberBehavior", true, c -> {
            c.user.report("behavior", J.obj("type", c.need("type"), "at", s.now()));
            return J.obj("flag", true);
        });
        s.route("/api/customer/newRealName", true, this::realName);
        s.route("/api/thirdData/ocrRecognize", true, this::ocr);
        s.route("/api/risk/V2/getRiskLivingInfo", true, c -> {
            JsonObject o = J.obj("livingUsedCount", c.user.livenessCount + "", "livePhotoId", c.user.livePhotoId);
            if (c.user.livePhotoId != null || c.user.livenessCount > 0) o.addProperty("liveness", c.user.livePhotoId == null);
            return o;
        });
        s.route("/api/thirdData/getLivingScoreBylivenessIdSync", true, c -> {
            String photo = c.s("selfPhotoId");
            boolean live = s.catalog.owns(c.user, photo), similar = live && J.s(c.user.profile, "identityImg").contains("serverPaths");
            if (similar) c.user.livePhotoId = photo;
            return J.obj("livingStatus", live ? "2" : "0", "livenessId", c.s("livenessId"), "livePhotoId", live ? photo : "", "similarityPass", similar ? "1" : "0");
        });
        s.route("/api/comment/upload/living", true, c -> {
            c.user.report("living", c.body.deepCopy());
            try {
                JsonObject r = JsonParser.parseString(c.s("respBody")).getAsJsonObject();
                c.user.livenessCount++;
                if (J.s(r, "result_code").matches("[12]000") && !J.s(r, "livePhotoId").isEmpty()) c.user.livePhotoId = J.s(r, "livePhotoId");
            } catch (RuntimeException notFace) {
                // an OCR result
            }
            return J.obj("flag", true);
        });
        s.route("/api/customer/queryIdentityImgApplyRecord", true, c -> {
            if (c.user.idApply == 0) return JsonNull.INSTANCE;
            String st = s.now() - c.user.idApply < MIN ? "0" : c.user.idCurp.equalsIgnoreCase(J.s(c.user.profile, "identity")) ? "1" : "2";
            return J.obj("status", st, "statusDesc", List.of("En revisión", "Aprobado", "Rechazado").get(Integer.parseInt(st)));
        });
        s.route("/api/customer/identityImgUpdateApply", true, c -> {
            if (s.now() - c.user.idApply < MIN) throw bad("Ya tienes una solicitud en revisión");
            c.user.idApply = s.now();
            c.user.idCurp = c.s("curp").isEmpty() ? c.s("distinguishCurp") : c.s("curp");
            c.user.report("identityImg", c.body.deepCopy());
            return J.obj("data", true);
        });
        s.route("/api/email/sendVerificationEmail", true, c -> {
            String mail = c.need("mbEmail").trim();
            if (!mail.matches(MAIL)) throw bad("Correo inválido");
            J.merge(c.user.profile, "mbEmail", mail, "certEmail", mail);
            return new JsonPrimitive("Correo enviado a " + mail);
        });
        s.route("/api/deleteInfo/checkStatus", false, c -> deletion(s.byPhone.get(BackendStub.phoneKey(c.s("phone")))));
        s.route("/api/deleteInfo/applyDeleteInfo", true, c -> {
            JsonObject st = deletion(c.user);
            if (J.s(st, "admission").equals("1") || J.s(st, "isInterrupt").equals("1")) throw bad("Hay un préstamo activo o cancelaste una baja hace menos de 30 días");
            if (c.user.delApply == 0) c.user.delAt = (c.user.delApply = s.now()) + 15 * DAY;
            return J.obj("result", true);
        });
        s.route("/api/deleteInfo/terminationDelete", true, c -> {
            if (c.user.delApply == 0) throw bad("No hay una solicitud de baja");
            c.user.delApply = c.user.delAt = 0;
            c.user.delTerminated = s.now();
            return J.obj("result", true);
        });
        s.route("/api/customer/getAccount", true, c -> J.obj("balance", c.user.balance, "currency", "MXN", "customerId", c.user.custId, "state", "1", "type", "1"));
        s.route("/api/customer/getFundDetail", true, c -> {
            int size = num(c.s("size")) > 0 ? num(c.s("size")) : 10, page = Math.max(1, num(c.s("current"))), n = c.user.funds.size(), from = Math.min(n, (page - 1) * size);
            return J.obj("current", page + "", "pages", (n + size - 1) / size + "", "records", c.user.funds.subList(from, Math.min(n, from + size)),
                    "searchCount", "true", "currsizeent", size + "", "total", n + "");
        });
        s.route("/api/customer/withdrawAccount", true, c -> {
            BigDecimal amount = J.dec(c.need("amount"));
            if (amount.signum() <= 0 || amount.compareTo(c.user.balance) > 0) throw bad("Saldo insuficiente");
            fund(c.user, amount, "OUT", "Retiro a " + J.s(s.catalog.card(c.user, c.s("cardNo")), "bankName"));
            return J.obj("flag", true);
        });
    }

    int config(String key, int dflt) {
        int v = num(s.catalog.config.getOrDefault(key, ""));
        return v > 0 ? v : dflt;
    }

    private int limit(int type) {
        return type == 1 ? config("APP_VOICE_CODE_LIMIT", 3) : config("APP_SMS_CODE_LIMIT", 5);
    }

    private int sentToday(String phone, int type) {
        return (int) sent.getOrDefault(phone + type, List.of()).stream().filter(t -> t / DAY == s.now() / DAY).count();
    }

    /** A random 6-digit code by SMS (type 0) or voice (1), valid 5 minutes, at most APP_SMS/VOICE_CODE_LIMIT a day; not in the answer. */
    private JsonElement sendCode(Call c) {
        String p = BackendStub.phoneKey(c.need("phone"));
        User u = s.byPhone.get(p);
        if (p.length() != 10 || u != null && deletion(u) != null && u.deleted) throw bad("Número inválido o cuenta eliminada");
        int type = "1".equals(c.s("type")) ? 1 : 0;
        if (sentToday(p, type) >= limit(type)) throw bad("Alcanzaste el límite diario de códigos");
        codes.put(p, new Object[]{String.format("%06d", s.random.nextInt(1_000_000)), s.now(), 0});
        sent.computeIfAbsent(p + type, k -> new ArrayList<>()).add(s.now());
        return J.obj("code", type == 1 ? "voice" : "sms");
    }

    String lastCode(String phone) {
        Object[] c = codes.get(phone);
        return c == null ? null : (String) c[0];
    }

    /** Checks the code (5 wrong tries void it), registers a new number, opens a session with a new staticKey. */
    private JsonElement login(Call c) {
        String p = BackendStub.phoneKey(c.need("phone"));
        Object[] code = codes.get(p);
        if (code == null || s.now() - (long) code[1] > 5 * MIN) throw bad("El código expiró, solicita uno nuevo");
        if (!code[0].equals(c.need("code").trim())) {
            if ((code[2] = (int) code[2] + 1).equals(5)) codes.remove(p);
            throw bad("Código incorrecto");
        }
        codes.remove(p);
        User u = s.byPhone.get(p);
        if (u != null && u.deleted) throw bad("La cuenta de este número fue eliminada");
        boolean fresh = u == null;
        if (fresh) {
            int n = s.next();
            s.byPhone.put(p, u = new User(p, 1000000000000000L + n + "", "U" + (70000000 + n), 500000 + n + ""));
            s.byMid.put(u.mid, u);
            s.loans.welcomeCoupons(u);
        }
        return session(u, c.s("phone"), fresh);
    }

    private JsonElement session(User u, String phone, boolean fresh) {
        logout(u);
        u.key = s.hex(16);
        return J.obj("phone", phone, "mid", u.mid, "userNo", u.userNo, "staticKey", u.key, "isRegister", fresh ? 1 : 0);
    }

    void logout(User u) {
        if (u.key != null) u.oldKeys.add(u.key);
        u.key = null;
    }

    /** Saves the profile members of a request; the step only moves forward. */
    JsonElement merge(User u, JsonObject body) {
        int step = Math.max(u.step(), num(J.s(body, "step")));
        body.entrySet().forEach(e -> { if (!COMMON.contains(e.getKey()) && !e.getValue().isJsonNull()) u.profile.add(e.getKey(), e.getValue()); });
        u.profile.addProperty("step", step + "");
        return J.obj("flag", true);
    }

    static int num(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Passes when e-mail and postal code are well formed and no other customer has the card, e-mail, NSS or RFC. */
    private JsonElement validate(Call c) {
        List<String> problems = new ArrayList<>();
        if (!c.s("email").isEmpty() && !c.s("email").matches(MAIL) || !c.s("zipCode").matches("(\\d{5})?")) problems.add("correo o código postal inválido");
        for (String[] f : new String[][]{{"cardNo", "cardNo"}, {"email", "mbEmail"}, {"nss", "nss"}, {"taxNumber", "taxNumber"}})
            if (!c.s(f[0]).isEmpty() && s.byPhone.values().stream().anyMatch(o -> o != c.user && c.s(f[0]).equalsIgnoreCase(J.s(o.profile, f[1]))))
                problems.add(f[0] + " ya registrado en otra cuenta");
        if (!problems.isEmpty()) c.msg = String.join("; ", problems);
        return J.obj("validateResult", problems.isEmpty());
    }

    /** The CURP must be well formed, not another customer's (400017), and match the initials and birth date (500000005). */
    private JsonElement realName(Call c) {
        String curp = (c.s("identity").isEmpty() ? c.s("curp") : c.s("identity")).trim().toUpperCase();
        if (!curp.matches(CURP)) throw bad("CURP inválida");
        if (s.byPhone.values().stream().anyMatch(o -> o != c.user && curp.equals(J.s(o.profile, "identity")))) throw new ApiError("400017", "La CURP ya está registrada");
        String father = plain(c.s("fatherName")), mother = plain(c.s("motherName")), first = plain(c.s("firstName"));
        // the plain date first: the timestamp is the device's local midnight, which depends on its time zone
        LocalDate birth = date(c.s("birthDateStr").isEmpty() ? c.s("birthDate") : c.s("birthDateStr"));
        if (father.isEmpty() || curp.charAt(0) != father.charAt(0) || curp.charAt(2) != (mother + "X").charAt(0) || !first.isEmpty() && curp.charAt(3) != first.charAt(0)
                || birth != null && !curp.substring(4, 10).equals(birth.format(DateTimeFormatter.ofPattern("yyMMdd"))))
            throw new ApiError("500000005", "La CURP no coincide con tu nombre o fecha de nacimiento");
        JsonObject body = J.merge(c.body.deepCopy(), "identity", curp);
        body.remove("curp");
        return merge(c.user, body);
    }

    static String plain(String name) {
        return Normalizer.normalize(name.trim().toUpperCase(), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /** A date as epoch millis, yyyy-MM-dd, dd-MM-yyyy or dd/MM/yyyy; null otherwise. */
    static LocalDate date(String v) {
        if (v.matches("\\d{9,}(\\.0)?")) return Instant.ofEpochMilli((long) Double.parseDouble(v)).atZone(ZoneId.of("America/Mexico_City")).toLocalDate();
        for (String f : new String[]{"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy"}) {
            try {
                return LocalDate.parse(v.trim(), DateTimeFormatter.ofPattern(f));
            } catch (RuntimeException next) {
                // try the next form
            }
        }
        return null;
    }

    /** Age by the CURP's birth date (a digit in place 17 means born before 2000); -1 without a CURP. */
    static int age(String curp, long now) {
        if (!curp.matches(CURP)) return -1;
        int year = (Character.isDigit(curp.charAt(16)) ? 1900 : 2000) + num(curp.substring(4, 6));
        return Period.between(LocalDate.of(year, num(curp.substring(6, 8)), num(curp.substring(8, 10))), LocalDate.ofInstant(Instant.ofEpochMilli(now), ZoneOffset.UTC)).getYears();
    }

    /** Stores the image and reads its printed text with tesseract (Debian's tesseract-ocr): the CURP by its pattern, and
     *  the lines under NOMBRE as the ID card (INE) prints them: first surname (fatherName), second surname (motherName),
     *  given names (name); passes on a CURP found. After APP_OCR_NUM tries, 500000102. */
    private JsonElement ocr(Call c) {
        if (c.user.ocrCount++ >= config("APP_OCR_NUM", 5)) throw new ApiError("500000102", "Superaste el límite de reconocimientos");
        byte[] img;
        try {
            img = Base64.getMimeDecoder().decode(c.s("frontImageBase64"));
        } catch (IllegalArgumentException e) {
            img = new byte[0];
        }
        List<String> lines = new ArrayList<>();
        try {
            ProcessBuilder tesseract = new ProcessBuilder("tesseract", "stdin", "stdout", "-l", "eng").redirectError(ProcessBuilder.Redirect.DISCARD);
            // one thread: its OpenMP threads take seconds to agree on a busy machine
            tesseract.environment().put("OMP_THREAD_LIMIT", "1");
            Process p = tesseract.start();
            try (OutputStream in = p.getOutputStream()) {
                in.write(img);
            }
            for (String line : new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).split("\n"))
                if (!line.isBlank()) lines.add(line.trim());
        } catch (IOException noText) {
            // no tesseract, or it failed: no readable text
        }
        Matcher m = Pattern.compile(CURP).matcher(String.join("\n", lines));
        String curp = m.find() ? m.group() : "";
        String[] names = new String[3];
        for (int i = 0, at = lines.indexOf("NOMBRE"); at >= 0 && i < 3 && at + 1 + i < lines.size(); i++) names[i] = lines.get(at + 1 + i);
        boolean pass = !curp.isEmpty();
        return J.obj("curp", curp, "name", names[2], "fatherName", names[0], "motherName", names[1], "pass", pass,
                "serverPath", img.length == 0 ? "" : s.catalog.store(c.user, "ocr.jpg", img), "resultCode", pass ? "0000" : "1001",
                "notpassedReason", pass ? List.of() : List.of(img.length == 0 ? "IMAGEN_VACIA" : "CURP_NO_LEGIBLE"));
    }

    /** status "0" deleting until delTime, "1" deleted (isLogicDel "1"), "" none; admission "1": an open loan blocks it. */
    JsonObject deletion(User u) {
        if (u == null) return J.obj("status", "", "isLogicDel", "0", "isInterrupt", "0", "admission", "0");
        if (u.delApply > 0 && s.now() >= u.delAt && !u.deleted) logout(u);
        u.deleted |= u.delApply > 0 && s.now() >= u.delAt;
        return J.obj("status", u.deleted ? "1" : u.delApply > 0 ? "0" : "", "isLogicDel", u.deleted ? "1" : "0",
                "isInterrupt", u.delTerminated > 0 && s.now() - u.delTerminated < 30 * DAY ? "1" : "0", "admission", s.loans.active(u) != null ? "1" : "0",
                "applyTime", u.delApply > 0 ? u.delApply : u.delTerminated, "delTime", u.delAt);
    }

    void fund(User u, BigDecimal amount, String action, String remark) {
        boolean in = action.equals("IN");
        u.balance = u.balance.add(in ? amount : amount.negate());
        u.funds.add(0, J.obj("id", s.next() + "", "customerId", u.custId, "amount", amount, "currency", "MXN", "debit", in ? "0" : "1",
                "fundAction", action, "remark", remark, "createTime", s.now() + "", "updateTime", s.now()));
    }
}
