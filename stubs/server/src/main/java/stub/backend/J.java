// Stands in for the app's loan backend: JSON helpers, money and the MD5 signs the app makes and checks
// (util/sign/SignatureUtil, app/network/CommonParamsInterceptor and SuperProductInterceptor).
package stub.backend;

import com.google.gson.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;

final class J {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** An object from key/value pairs (JSON elements, strings, numbers, booleans, maps, lists, null; BigDecimal = money). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    /** Puts key/value pairs into [o]; returns it. */
    static JsonObject merge(JsonObject o, Object... kv) {
        obj(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof BigDecimal b) return new JsonPrimitive(m(b));
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, x) -> o.add(k.toString(), el(x)));
            return o;
        }
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            c.forEach(x -> a.add(el(x)));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** A member as text: "" when absent or null. */
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (o.get(k) instanceof JsonArray a) a.forEach(x -> { if (!x.isJsonNull()) out.add(x.getAsString()); });
        return out;
    }

    static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static BigDecimal r2(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP);
    }

    /** Money as the app's models keep it: a string with two decimals. */
    static String m(BigDecimal b) {
        return r2(b).toPlainString();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The request sign (SignatureUtil.createClientSign; addSign gives the same for a flat string form):
     * md5(md5(scalar values in key order + staticKey) + salt), "sign" itself left out. The app read the
     * body into Gson's Object map first, so a number with a point or exponent was a Double.
     */
    static String requestSign(JsonObject body, String key) {
        StringBuilder sb = new StringBuilder();
        for (String k : new TreeSet<>(body.keySet())) {
            if (k.equals("sign") || !(body.get(k) instanceof JsonPrimitive p)) continue;
            String lit = p.getAsString();
            sb.append(p.isNumber() && !lit.matches("-?\\d+") ? Double.toString(Double.parseDouble(lit)) : lit);
        }
        return md5(md5(sb.append(key == null ? "" : key).toString()) + System.getProperty("mexico.sign.salt", ""));
    }

    /** The response sign SuperProductInterceptor checks: md5("200" + V(result) + staticKey), no salt. */
    static String responseSign(JsonElement result, String key) {
        return md5("200" + values(result) + (key == null ? "" : key));
    }

    /**
     * V(result) as SignatureUtil computes it from org.json: an object gives its scalars and those of its
     * nested objects and of the first element of its arrays of objects, merged into one sorted map (later
     * keys overwrite); an array gives the members of its first element that are neither arrays nor null,
     * in key order; anything else gives "".
     */
    static String values(JsonElement r) {
        StringBuilder sb = new StringBuilder();
        if (r instanceof JsonArray a) {
            if (!a.isEmpty() && a.get(0) instanceof JsonObject first)
                for (String k : new TreeSet<>(first.keySet())) {
                    JsonElement v = first.get(k);
                    if (!v.isJsonNull() && !v.isJsonArray()) sb.append(java(v));
                }
            return sb.toString();
        }
        if (!(r instanceof JsonObject o)) return "";
        TreeMap<String, String> merged = new TreeMap<>();
        for (String k : new TreeSet<>(o.keySet())) {
            JsonElement v = o.get(k), inner = v;
            if (v instanceof JsonPrimitive p) merged.put(k, java(p));
            if (v instanceof JsonArray a) inner = a.isEmpty() ? null : a.get(0);
            if (inner instanceof JsonObject n)
                for (String k2 : new TreeSet<>(n.keySet())) if (n.get(k2) instanceof JsonPrimitive p2) merged.put(k2, java(p2));
        }
        merged.values().forEach(sb::append);
        return sb.toString();
    }

    /**
     * Kotlin's "$x" of what the app parsed an element into (TreeMap, ArrayList, Integer, Double...). org.json
     * read the text twice, so whole numbers lost their ".0".
     */
    static String java(JsonElement e) {
        if (e == null || e.isJsonNull()) return "null";
        if (e instanceof JsonPrimitive p) {
            if (!p.isNumber()) return p.getAsString();
            double d = p.getAsDouble();
            return p.getAsString().matches("-?\\d+") ? p.getAsString() : d == (long) d ? Long.toString((long) d) : Double.toString(d);
        }
        StringJoiner j;
        if (e instanceof JsonObject o) {
            j = new StringJoiner(", ", "{", "}");
            for (String k : new TreeSet<>(o.keySet()))
                j.add(k + "=" + (o.get(k) instanceof JsonArray a && a.isEmpty() ? "null" : java(o.get(k))));
        } else {
            j = new StringJoiner(", ", "[", "]");
            e.getAsJsonArray().forEach(x -> j.add(java(x)));
        }
        return j.toString();
    }
}
