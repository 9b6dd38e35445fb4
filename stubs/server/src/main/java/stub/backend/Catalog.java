// Stands in for the app's loan backend: app configuration and A/B groups, version check, postal codes,
// banks and bank cards, adverts, activities, loan-market apps, device and comment reports, files and the legal pages.
package stub.backend;

import static stub.backend.BackendStub.bad;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import stub.backend.BackendStub.ApiError;
import stub.backend.BackendStub.Call;
import stub.backend.BackendStub.Reply;

final class Catalog {
    /** The switches of /api/app-configuration (all strings); JNI_SIGN_OPEN "0" keeps the app's signing in Kotlin. */
    final Map<String, String> config = new TreeMap<>();
    String latest = "5.0.0", updateMode = "normal";

    /** The legal pages the app opens at <api host>/h5/<name>. */
    static final List<String> PAGES = List.of("Términos y Condiciones.html", "AVISO DE PRIVACIDAD.html", "BURÓ.html", "Despachos de Cobranza.html",
            "Disposiciones legales.html", "UNE.html", "LEGALES.html");
    /** CLABE bank code, name. */
    static final Map<String, String> BANKS = new LinkedHashMap<>();
    /** cp, asentamiento, tipo, municipio, idMunicipio, estado, idEstado, ciudad. */
    static final String[][] POSTAL = {{"06700", "Roma Norte", "Colonia", "Cuauhtémoc", "015", "Ciudad de México", "09", "Ciudad de México"},
            {"06760", "Roma Sur", "Colonia", "Cuauhtémoc", "015", "Ciudad de México", "09", "Ciudad de México"},
            {"03100", "Del Valle Centro", "Colonia", "Benito Juárez", "014", "Ciudad de México", "09", "Ciudad de México"},
            {"11560", "Polanco V Sección", "Colonia", "Miguel Hidalgo", "016", "Ciudad de México", "09", "Ciudad de México"},
            {"44100", "Guadalajara Centro", "Colonia", "Guadalajara", "039", "Jalisco", "14", "Guadalajara"},
            {"64000", "Monterrey Centro", "Colonia", "Monterrey", "039", "Nuevo León", "19", "Monterrey"},
            {"72000", "Centro", "Colonia", "Puebla", "114", "Puebla", "21", "Heroica Puebla de Zaragoza"},
            {"72000", "San Francisco", "Barrio", "Puebla", "114", "Puebla", "21", "Heroica Puebla de Zaragoza"}};

    static {
        String[] b = {"002", "BANAMEX", "012", "BBVA MEXICO", "014", "SANTANDER", "021", "HSBC", "036", "INBURSA", "044", "SCOTIABANK",
                "072", "BANORTE", "127", "AZTECA", "137", "BANCOPPEL", "638", "NU MEXICO", "646", "STP"};
        for (int i = 0; i < b.length; i += 2) BANKS.put(b[i], b[i + 1]);
    }

    private final BackendStub s;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> owners = new HashMap<>();
    private final List<JsonObject> adverts = List.of(J.obj("id", "1", "advertAreaId", "1", "advertTitle", "Tu primer préstamo", "status", "1"),
            J.obj("id", "2", "advertAreaId", "2", "advertTitle", "¿Cómo pago?", "status", "1"),
            J.obj("id", "3", "advertAreaId", "3", "advertTitle", "¿Cómo solicito un préstamo?", "advertContent", "Completa tus datos.<br>Elige el monto.", "areaRevealType", "4", "status", "1"));
    /** An activity shows on the order states of "_pages", or on every state without it. */
    private final List<JsonObject> activities = List.of(J.obj("id", "1", "activityCode", "LOAN_MARKET", "activityName", "Más opciones de préstamo",
                    "activityArea", "HOME", "linkType", "LOAN_MARKET", "isLoanMarket", true, "flag", true, "_pages", List.of("REFUSE", "FINISH")),
            J.obj("id", "2", "activityCode", "INVITE", "activityName", "Invita a un amigo", "activityArea", "HOME", "linkType", "H5", "isLoanMarket", false, "flag", true));

    Catalog(BackendStub s) {
        this.s = s;
        String[] cfg = {"JNI_SIGN_OPEN", "0", "APP_USE_OCR", "YES", "APP_USE_LIVE_DETECTION", "YES", "APP_LIVE_DETECTION_COUNT", "3", "APP_OCR_NUM", "5",
                "APP_SMS_CODE_LIMIT", "5", "APP_VOICE_CODE_LIMIT", "3", "APP_SMS_CLICK_SHOW", "1", "HOME_MANDATORY_AUTHORIZATION", "0",
                "APP_PRE_AUTHORIZATION_PERMISSION", "0", "APP_ORDER_PAGE_DIALOG", "0", "MX_TIMEZONE_SET", "America/Mexico_City", "GUARD_HIT_PLOY", "DO_NOTHING", "APP_QA_ADV", "3",
                "APP_MX_COMPANY_ADDRESS", "Av. Insurgentes Sur 1000, Del Valle Centro, 03100 Ciudad de México", "APP_CUSTOMER_SERVICE_EMAIL", "atencion@prestamo.example",
                "APP_CUSTOMER_SERVICE_HOTLINE", "tel:5550001234", "APP_MX_SOCIAL_MS_SWITCH", "https://messenger.example/prestamo",
                "APP_MX_CUSTOMER_SERVICE_FACEBOOK", "https://facebook.example/prestamo"};
        for (int i = 0; i < cfg.length; i += 2) config.put(cfg[i], cfg[i + 1]);
        s.route("/api/app-configuration", false, c -> J.el(config));
        s.route("/api/app/config/shuntList", false, this::shunt);
        s.route("/api/version/appUpgrade", false, c -> {
            boolean newer = compare(c.s("versionName"), latest) < 0;
            return J.obj("appVersionExist", newer, "results", newer ? List.of(J.obj("updateMode", updateMode, "version", latest,
                    "downloadUrl", s.baseUrl() + "/files/app-" + latest + ".apk", "updateLog", "Mejoras de estabilidad")) : List.of());
        });
        s.route("/api/mxPostalCodeInfoList", false, c -> {
            String cp = c.need("cp").trim();
            if (!cp.matches("\\d{3,5}")) throw bad("Código postal inválido");
            JsonArray out = new JsonArray();
            for (int i = 0; i < POSTAL.length; i++) {
                String[] r = POSTAL[i];
                if (cp.length() == 5 ? r[0].equals(cp) : r[0].startsWith(cp))
                    out.add(J.obj("id", String.valueOf(i + 1), "cp", r[0], "asentamiento", r[1], "tipo", r[2], "municipio", r[3],
                            "idMunicipio", r[4], "estado", r[5], "idEstado", r[6], "ciudad", r[7], "zona", "Urbano"));
            }
            return out;
        });
        s.route("/api/bankCard/bankList", false, c -> J.el(BANKS.entrySet().stream()
                .map(e -> J.obj("id", e.getKey(), "bankName", e.getValue(), "icon", "", "payType", "1")).toList()));
        s.route("/api/bankCard/queryBankByBankCode", false, c -> {
            String d = c.need("bankCode").replaceAll("\\D", ""), name = d.length() >= 3 ? BANKS.get(d.substring(0, 3)) : null;
            if (name == null) throw bad("Banco no encontrado");
            return J.obj("bankName", name, "bankId", d.substring(0, 3));
        });
        s.route("/api/bankCard/bindCard", true, c -> bind(c, false));
        s.route("/api/bankCard/changeCard", true, c -> bind(c, true));
        s.route("/api/bankCard/queryCard", true, c -> J.el(activeCards(c.user)));
        s.route("/api/bankCard/deleteCard", true, c -> {
            JsonObject card = c.user.cards.stream().filter(k -> J.s(k, "id").equals(c.need("id"))).findFirst().orElseThrow(() -> bad("Tarjeta inexistente"));
            JsonObject open = s.loans.active(c.user);
            if (open != null && J.s(open, "cardNo").equals(J.s(card, "cardNo"))) throw new ApiError("500000045", "La cuenta está en uso");
            c.user.cards.remove(card);
            return J.obj("flag", true, "result", true);
        });
        s.route("/api/selectAdvertList", false, c -> J.el(adverts.stream()
                .filter(a -> c.s("advertAreaId").isEmpty() || J.s(a, "advertAreaId").equals(c.s("advertAreaId"))).toList()));
        s.route("/api/activity/list", false, c -> {
            String page = c.s("pageStatus").replaceFirst("^PAGE_STATUS_", "");
            return J.el(activities.stream().filter(a -> page.isEmpty() || !a.has("_pages") || J.strings(a, "_pages").contains(page)).map(Loans::view).toList());
        });
        s.route("/api/loanmarket/product-list", false, c -> J.el(List.of(J.obj("appName", "CashYa", "clientId", "cashya", "packageName", "mx.cashya.app",
                "version", "1.0.0", "appUrl", s.baseUrl() + "/h5/market/cashya", "status", ""))));
        for (String[] r : new String[][]{{"/api/fcm/save", "fcm"}, {"/api/channel/saveDeviceId", "deviceId"},
                {"/api/deviceFingerprint/zenbeDex", "zenbeDex"}, {"/api/deviceFingerprint/TDEvent", "tdEvent"}}) {
            s.route(r[0], false, c -> {
                if (c.user != null) c.user.report(r[1], c.body.deepCopy());
                return J.obj("data", true);
            });
        }
        s.route("/api/comment/saveLog", true, c -> {
            c.user.report("comment", c.body.deepCopy());
            return J.obj("data", true, "flag", true);
        });
        s.route("/api/comment/queryLog", true, c -> {
            boolean done = c.user.reports.getOrDefault("comment", List.of()).stream().anyMatch(r -> (c.s("bizId").isEmpty() || J.s(r, "bizId").equals(c.s("bizId"))) && J.s(r, "type").equals(c.s("type")));
            return J.obj("data", done, "flag", done, "result", done);
        });
        s.route("/api/file/upload", true, c -> {
            BackendStub.Part f = c.files.get("file");
            if (f == null || f.data().length == 0) throw bad("Falta el archivo");
            String key = store(c.user, f.fileName(), f.data());
            return J.obj("serverPath", key, "fileName", f.fileName(), "fileNames", key, "downloadStream", url(key));
        });
        s.route("/api/file/getPath", true, c -> {
            JsonObject m = new JsonObject();
            J.strings(c.body, "fileNames").stream().filter(n -> owns(c.user, n)).forEach(n -> m.addProperty(n, url(n)));
            return m;
        });
        s.route("/api/updateOfficeSiteProve", true, c -> {
            String photos = c.need("officeSiteProvePhotos");
            for (String k : photos.replaceAll("[\\[\\]\"\\s]", "").split(",")) if (!k.isEmpty() && !owns(c.user, k)) throw bad("Archivo desconocido: " + k);
            c.user.profile.addProperty("jobImg", photos);
            return new JsonPrimitive("Fotos guardadas");
        });
        s.rawRoute("/h5/", c -> {
            String name = c.path.substring(4), title = name.replaceFirst("\\.html$", "");
            if (!PAGES.contains(name)) return Reply.json(404, J.obj("code", "404", "msg", "Página no encontrada"), "404");
            return new Reply(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8), "200");
        });
        s.rawRoute("/files/", c -> {
            byte[] data = files.get(c.path.substring(7));
            return data == null ? Reply.json(404, J.obj("code", "404", "msg", "Archivo no encontrado"), "404") : new Reply(200, "application/octet-stream", data, "200");
        });
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(Accounts.num(i < x.length ? x[i] : "0"), Accounts.num(i < y.length ? y[i] : "0"));
            if (d != 0) return d;
        }
        return 0;
    }

    /** label 1 when the hash of key and customer (mid, else clientId) mod 100 is under the key's percentage. */
    private JsonElement shunt(Call c) {
        String who = c.s("mid").isEmpty() ? c.s("clientId") : c.s("mid");
        JsonArray out = new JsonArray();
        try {
            for (JsonElement e : JsonParser.parseString(c.need("keyAndValueVo")).getAsJsonArray()) {
                String key = J.s(e.getAsJsonObject(), "key"), value = J.s(e.getAsJsonObject(), "value");
                out.add(J.obj("key", key, "value", value, "label", Math.floorMod((key + ":" + who).hashCode(), 100) < J.dec(value).doubleValue() ? 1 : 0));
            }
        } catch (RuntimeException e) {
            throw bad("keyAndValueVo inválido");
        }
        return out;
    }

    List<JsonObject> activeCards(User u) {
        return u.cards.stream().filter(k -> J.s(k, "status").equals("1")).toList();
    }

    /** The active card with this number (the newest when empty), else 500000045. */
    JsonObject card(User u, String cardNo) {
        List<JsonObject> all = activeCards(u);
        return all.stream().filter(k -> cardNo.isEmpty() || J.s(k, "cardNo").equals(cardNo)).reduce((a, b) -> b)
                .orElseThrow(() -> new ApiError("500000045", "La cuenta bancaria no se puede usar"));
    }

    static boolean valid(String n, boolean clabe) {
        if (!n.matches(clabe ? "\\d{18}" : "\\d{16}")) return false;
        int sum = 0;
        for (int i = 0; i < n.length() - 1; i++) {
            int d = n.charAt(i) - '0';
            if (clabe) sum += d * new int[]{3, 7, 1}[i % 3] % 10;
            else sum += i % 2 == 0 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        int check = n.charAt(n.length() - 1) - '0';
        return clabe ? (10 - sum % 10) % 10 == check : (sum + check) % 10 == 0;
    }

    /** Type "0": CLABE (18 digits, check digit, bank = first 3), else a 16-digit card (Luhn); changeCard leaves it the only active card. */
    private JsonElement bind(Call c, boolean change) {
        String no = c.need("cardNo").replaceAll("\\s", ""), type = c.s("cardType").isEmpty() ? (no.length() == 18 ? "0" : "1") : c.s("cardType");
        String bank = c.s("bankId").isEmpty() && type.equals("0") && no.length() > 3 ? no.substring(0, 3) : c.s("bankId");
        if (!valid(no, type.equals("0"))) throw bad(type.equals("0") ? "CLABE inválida" : "Número de tarjeta inválido");
        if (type.equals("0") && !no.startsWith(bank) || !BANKS.containsKey(bank)) throw bad("Banco no encontrado o distinto del de la cuenta");
        JsonObject card = c.user.cards.stream().filter(k -> J.s(k, "cardNo").equals(no)).findFirst().orElse(null);
        if (card == null) c.user.cards.add(card = J.obj("id", String.valueOf(s.next()), "bankId", bank, "bankName", BANKS.get(bank), "cardNo", no,
                "cardType", type, "mid", c.user.mid, "phone", c.user.phone, "fullName", c.s("fullName"), "identityCardNo", J.s(c.user.profile, "identity")));
        card.addProperty("status", "1");
        for (JsonObject k : c.user.cards) if (change && k != card) k.addProperty("status", "0");
        return J.obj("result", true, "tiedCardId", J.s(card, "id"));
    }

    String store(User u, String name, byte[] data) {
        String key = u.userNo + "/" + s.next() + (name.contains(".") ? name.substring(name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "");
        files.put(key, data);
        owners.put(key, u.userNo);
        return key;
    }

    boolean owns(User u, String key) {
        return u.userNo.equals(owners.get(key));
    }

    String url(String key) {
        return s.baseUrl() + "/files/" + key;
    }
}
