// Stands in for the app's loan backend: products, trial maths, coupons, orders and their status changes,
// repayment (also the H5 page /h5/initiateRepayment) and the home summary.
// Pricing, simple interest: an installment's interest = outstanding principal x 0.1 %/day x its days, + IVA
// 16 %; service fee = 5 % of the principal + IVA, kept from the payout (a RATE_DEDUCTION_COUPON takes its
// worth off it); principal split evenly over the installments; an unpaid installment past due adds 1 % of
// its principal per day (at most its principal). Credit limit 3000 + 1000 per repaid loan, at most 10000;
// an INCREASE_COUPON raises the amount allowed at confirmation by its worth.
package stub.backend;

import static stub.backend.BackendStub.bad;

import com.google.gson.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import stub.backend.BackendStub.ApiError;
import stub.backend.BackendStub.Call;
import stub.backend.BackendStub.Reply;

final class Loans {
    record Product(String did, String name, int days, int terms) {}

    static final List<Product> PRODUCTS = List.of(new Product("D7", "Rápido 7", 7, 1), new Product("D14", "Flexible 14", 14, 1), new Product("D30", "Plus 30", 30, 2));
    static final BigDecimal MIN = new BigDecimal(1000), CAP = new BigDecimal(10000), IVA = new BigDecimal("0.16");
    static final long DAY = Accounts.DAY;
    private static final Set<String> DUE = Set.of("NOTREPAID", "OVERDUE", "PARTIAL"), DONE = Set.of("FINISH", "NORMAL", "OVERDUEREPAYMENT");
    private static final ApiError RESUBMIT = new ApiError("500000101", "Vuelve a enviar tu solicitud");

    private final BackendStub s;
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    long disburseDelay;

    Loans(BackendStub s) {
        this.s = s;
        s.route("/api/product/V4/origin", false, this::origin);
        s.route("/api/product/V4/queryTotalLoans", false, c -> J.obj("totalLoans", String.valueOf(c.user == null ? 0 : repaid(c.user))));
        s.route("/api/product/V4/findProductList", true, this::productList);
        s.route("/api/product/V3/trial", true, c -> {
            Product p = product(c.need("did"));
            BigDecimal amount = J.dec(c.need("loanAmount"));
            if (p == null || amount.compareTo(MIN) < 0 || amount.compareTo(CAP) > 0) throw bad("Producto o monto fuera de rango");
            return price(p, amount, discount(c.user, J.strings(c.body, "couponIds"), amount, false), s.now());
        });
        s.route("/api/coupon/listMyCoupons", true, c -> {
            List<String> st = J.strings(c.body, "statusList"), types = J.strings(c.body, "typeCodeList");
            return J.el(c.user.coupons.stream().map(k -> J.merge(view(k), "status", status(k)))
                    .filter(v -> (st.isEmpty() || st.contains(J.s(v, "status"))) && (types.isEmpty() || types.contains(J.s(v, "couponTypeCode")))).toList());
        });
        s.route("/api/product/V4/checkLoanCoupon", true, c -> {
            JsonObject k = coupon(c.user, c.need("couponId"));
            boolean ok = status(k).equals("1") && J.dec(c.s("loanAmount")).compareTo(J.dec(J.s(k, "_min"))) >= 0;
            return J.obj("status", ok ? "0" : "1", "minLoanAmount", J.s(k, "_min"));
        });
        s.route("/api/admittanceSubmmit", true, c -> {
            String why = active(c.user) != null ? "Ya tienes un préstamo en curso" : c.user.delApply > 0 ? "Tu cuenta está en baja" : refusal(c.user);
            if (why != null) c.msg = why;
            return J.obj("admission", why == null);
        });
        s.route("/api/V3/creationOrder", true, this::create);
        s.route("/api/V3/userConfirmLoan", true, this::confirm);
        s.route("/api/v2/orders", true, c -> list(c.user, false));
        s.route("/api/loanmarket/order-list", true, c -> list(c.user, true));
        s.route("/api/loanmarket/order-detail", true, c -> view(refresh(own(c.user, c.need("bizId")))));
        s.rawRoute("/h5/initiateRepayment", this::repayPage);
    }

    static Product product(String did) {
        return PRODUCTS.stream().filter(p -> p.did.equals(did)).findFirst().orElse(null);
    }

    int repaid(User u) {
        return (int) ordersOf(u).stream().filter(o -> DONE.contains(J.s(o, "status"))).count();
    }

    BigDecimal credit(User u) {
        return CAP.min(new BigDecimal(3000 + 1000 * repaid(u)));
    }

    /** The products at the customer's limit, or at the offer of order "bizid". */
    private JsonElement productList(Call c) {
        JsonObject o = orders.get(c.s("bizid"));
        BigDecimal grant = o != null && c.user.mid.equals(J.s(o, "mid")) && !J.s(o, "grantcreditAmountMax").isEmpty() ? J.dec(J.s(o, "grantcreditAmountMax")) : credit(c.user);
        BigDecimal raise = c.user.coupons.stream().filter(k -> status(k).equals("1") && J.s(k, "couponTypeCode").equals("INCREASE_COUPON"))
                .map(k -> J.dec(J.s(k, "worth"))).max(BigDecimal::compareTo).orElse(BigDecimal.ZERO);
        List<Integer> quota = new ArrayList<>();
        for (int a = 1000; a <= grant.intValue(); a += 500) quota.add(a);
        return J.el(PRODUCTS.stream().map(p -> J.obj("did", p.did, "pid", p.did, "productName", p.name, "productType", 1, "frontDisplay", 1,
                "limitMin", MIN, "limitMax", grant, "limitInterval", String.valueOf(p.days), "intervalStart", p.days, "intervalType", "1", "paidType", 1,
                "state", "1", "grantcreditAmount", grant, "creditEnhancementAmount", raise, "quotaList", quota,
                "loanQuotaList", quota.stream().map(String::valueOf).toList())).toList());
    }

    /** ProductTrialModel for [amount] on [p] taken at [start], the service fee lowered by [discount]. */
    static JsonObject price(Product p, BigDecimal amount, BigDecimal discount, long start) {
        BigDecimal fee = J.r2(amount.multiply(new BigDecimal("0.05"))), feeTax = J.r2(fee.multiply(IVA)), preService = fee.add(feeTax);
        BigDecimal service = preService.subtract(discount.min(preService)), left = amount, interests = BigDecimal.ZERO;
        BigDecimal each = amount.divide(new BigDecimal(p.terms), 2, RoundingMode.DOWN);
        int per = p.days / p.terms;
        JsonArray plan = new JsonArray();
        for (int i = 1; i <= p.terms; i++) {
            BigDecimal cap = i == p.terms ? left : each, interest = J.r2(left.multiply(new BigDecimal("0.001")).multiply(new BigDecimal(per))), tax = J.r2(interest.multiply(IVA));
            interests = interests.add(interest).add(tax);
            plan.add(J.obj("indexs", String.valueOf(i), "shouldCapital", cap, "interestRealFee", interest, "interestFeeTaxFee", tax, "shouldInterest", interest.add(tax),
                    "shouldOtherTotalFee", "0.00", "shouldTotalAmount", cap.add(interest).add(tax), "shouldTime", start + i * per * DAY));
            left = left.subtract(cap);
        }
        return J.obj("rate", "0.1", "fineScale", "1", "finePayDay", "1", "totalAmount", amount, "interestTime", String.valueOf(p.days),
                "serviceRealFee", fee, "serviceFeeTaxFee", feeTax, "preServiceFee", preService, "serviceFee", service, "payAmount", amount.subtract(service),
                "prePayAmount", amount.subtract(preService), "totalFee", interests, "totalInsterst", interests.add(service), "shouldTime", start + p.days * DAY, "repaymentList", plan);
    }

    /** The fee discount of the coupons asked for; each must be usable on [amount], else it is refused ([strict]) or left out. */
    private BigDecimal discount(User u, List<String> ids, BigDecimal amount, boolean strict) {
        BigDecimal d = BigDecimal.ZERO;
        for (String id : ids) {
            JsonObject k = coupon(u, id);
            boolean usable = status(k).equals("1") && amount.compareTo(J.dec(J.s(k, "_min"))) >= 0;
            if (!usable && strict) throw bad("El cupón " + id + " no se puede usar");
            if (!usable) continue;
            if (J.s(k, "couponTypeCode").equals("RATE_DEDUCTION_COUPON")) d = d.add(J.dec(J.s(k, "worth")));
        }
        return d;
    }

    /** A new customer gets a fee discount of 50 (on loans from 1500) and a raise of 500, valid 30 days. */
    void welcomeCoupons(User u) {
        for (String[] k : new String[][]{{"RATE_DEDUCTION_COUPON", "Cupón de descuento", "50.00", "1500"}, {"INCREASE_COUPON", "Cupón de aumento", "500.00", "0"}})
            u.coupons.add(J.obj("id", "C" + s.next(), "worth", k[2], "startTime", s.now(), "endTime", s.now() + 30 * DAY, "status", "1", "couponName", k[1],
                    "couponTitle", k[1], "couponTypeCode", k[0], "couponTypeName", k[1], "couponRule", "Préstamo mínimo de $" + k[3], "couponUsage", "Préstamo", "_min", k[3]));
    }

    static JsonObject coupon(User u, String id) {
        return u.coupons.stream().filter(k -> J.s(k, "id").equals(id)).findFirst().orElseThrow(() -> bad("Cupón inexistente"));
    }

    /** "1" available, "2" used, "4" expired, "9" not yet valid. */
    String status(JsonObject k) {
        return J.s(k, "status").equals("2") ? "2" : s.now() < k.get("startTime").getAsLong() ? "9" : s.now() > k.get("endTime").getAsLong() ? "4" : "1";
    }

    List<JsonObject> ordersOf(User u) {
        return orders.values().stream().filter(o -> J.s(o, "mid").equals(u.mid)).map(this::refresh).toList();
    }

    JsonObject order(String bizId) {
        return Optional.ofNullable(orders.get(bizId)).orElseThrow(() -> new IllegalArgumentException("No order " + bizId));
    }

    private JsonObject own(User u, String bizId) {
        JsonObject o = orders.get(bizId);
        if (o == null || !J.s(o, "mid").equals(u.mid)) throw bad("Pedido inexistente");
        return o;
    }

    JsonObject active(User u) {
        return ordersOf(u).stream().filter(o -> DUE.contains(J.s(o, "status")) || Set.of("EXECUTING", "PASSED").contains(J.s(o, "status"))).findFirst().orElse(null);
    }

    /** A copy without the stub's own members (names starting with "_"). */
    static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        o.keySet().stream().filter(k -> k.startsWith("_")).forEach(v::remove);
        return v;
    }

    private JsonElement list(User u, boolean market) {
        List<JsonObject> all = new ArrayList<>(ordersOf(u));
        Collections.reverse(all);
        return J.el(all.stream().filter(o -> J.s(o, "superProductFlag").equals("true") == market).map(Loans::view).toList());
    }

    private String refusal(User u) {
        List<JsonObject> all = ordersOf(u);
        JsonObject last = all.isEmpty() ? null : all.get(all.size() - 1);
        return last != null && J.s(last, "status").equals("REFUSE") && s.now() - last.get("applyTime").getAsLong() < 30 * DAY ? "Rechazado hace menos de 30 días" : null;
    }

    /**
     * Opens an application and reviews it at once: 18 to 65 years old by the CURP gets userStatus "12" and an offer
     * of the credit limit for 3 days, anyone else REFUSE. An open order is answered as it is; no usable card gives
     * 500000045; a "force" update newer than the app's version gives 10009.
     */
    private JsonElement create(Call c) {
        User u = c.user;
        if (s.catalog.updateMode.equals("force") && Catalog.compare(c.s("version"), s.catalog.latest) < 0) throw new ApiError("10009", "Actualiza la app");
        JsonObject open = active(u);
        if (open != null) return J.obj("bizId", J.s(open, "bizId"));
        if (J.s(u.profile, "identity").isEmpty()) throw bad("Completa tu información antes de solicitar");
        s.catalog.card(u, "");
        if (refusal(u) != null) throw bad(refusal(u));
        long now = s.now();
        String bizId = new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + String.format("%07d", s.next());
        int age = Accounts.age(J.s(u.profile, "identity"), now);
        boolean ok = age >= 18 && age <= 65;
        orders.put(bizId, J.obj("bizId", bizId, "lid", "L" + bizId, "mid", u.mid, "custId", u.custId, "phoneNum", u.phone,
                "custName", J.s(u.profile, "firstName") + " " + J.s(u.profile, "fatherName"), "status", ok ? "EXECUTING" : "REFUSE", "userStatus", ok ? "12" : "11",
                "grantcreditAmountMax", ok ? J.m(credit(u)) : null, "grantTimeOutLastTime", ok ? now + 3 * DAY : 0, "applyTime", now, "updateTime", now,
                "productType", c.s("productType"), "superProductFlag", "true".equals(c.s("superProduct")), "appName", "HolaPresto", "isExtends", "0", "isQualify", "0"));
        return J.obj("bizId", bizId);
    }

    /**
     * Accepts an offer: from 1000 up to the offer (+ an INCREASE_COUPON) on a product named or of applyPeriod days,
     * else 500000101; to one of the customer's active cards, else 500000045. The order is PASSED, then paid out.
     */
    private JsonElement confirm(Call c) {
        User u = c.user;
        JsonObject o = refresh(own(u, c.need("bizId")));
        if (!J.s(o, "status").equals("EXECUTING") || !J.s(o, "userStatus").equals("12")) throw bad("La oferta ya no está disponible");
        Product p = PRODUCTS.stream().filter(x -> x.name.equals(c.s("productName")) || (x.days + "").equals(c.s("applyPeriod").replaceAll("\\D", ""))).findFirst().orElseThrow(() -> RESUBMIT);
        JsonObject raise = c.s("raiseCreditCouponId").isEmpty() ? null : coupon(u, c.s("raiseCreditCouponId"));
        BigDecimal amount = J.dec(c.s("applyAmount")), limit = J.dec(J.s(o, "grantcreditAmountMax"));
        if (raise != null && status(raise).equals("1")) limit = limit.add(J.dec(J.s(raise, "worth")));
        if (amount.compareTo(MIN) < 0 || amount.compareTo(limit) > 0) throw RESUBMIT;
        JsonObject card = s.catalog.card(u, c.s("cardNo"));
        List<String> ids = J.strings(c.body, "couponIds");
        BigDecimal off = discount(u, ids, amount, true);
        JsonObject price = price(p, amount, off, s.now());
        ids.forEach(id -> coupon(u, id).addProperty("status", "2"));
        if (raise != null) raise.addProperty("status", "2");
        J.merge(o, "status", "PASSED", "userStatus", "", "applyAmount", amount, "loanAmount", amount, "applyPeriod", p.days + "", "applyPeriodNew", p.days + "",
                "productName", p.name, "period", p.terms + "", "rate", price.get("rate"), "totalAmount", amount, "serviceFee", price.get("serviceFee"),
                "capital", price.get("payAmount"), "totalInterest", price.get("totalFee"), "couponAmount", off, "loanCouponWorth", off,
                "raiseCouponWorth", raise == null ? "0.00" : J.s(raise, "worth"), "cardNo", J.s(card, "cardNo"), "bankName", J.s(card, "bankName"),
                "bankId", J.s(card, "bankId"), "cardType", J.s(card, "cardType"), "updateTime", s.now(), "_did", p.did, "_discount", off, "_confirm", s.now());
        return J.obj("flag", true, "errorCode", "");
    }

    /** What time brings: offer expiry, the payout with its repayment plan, fines and overdue days; an unpaid order not extended yet qualifies for an extension. */
    JsonObject refresh(JsonObject o) {
        String st = J.s(o, "status");
        if (st.equals("EXECUTING") && s.now() > o.get("grantTimeOutLastTime").getAsLong()) J.merge(o, "status", "CANCELED", "cancelReason", "La oferta venció");
        long at = st.equals("PASSED") ? o.get("_confirm").getAsLong() + disburseDelay : Long.MAX_VALUE;
        if (s.now() >= at) {
            JsonArray plan = price(product(J.s(o, "_did")), J.dec(J.s(o, "loanAmount")), J.dec(J.s(o, "_discount")), at).getAsJsonArray("repaymentList");
            plan.forEach(b -> J.merge(b.getAsJsonObject(), "lid", J.s(o, "lid"), "state", "0", "interestRealAmount", b.getAsJsonObject().get("interestRealFee"),
                    "interestTaxAmount", b.getAsJsonObject().get("interestFeeTaxFee"), "factTotalAmount", "0.00"));
            J.merge(o, "repaymentList", plan, "releaseTime", at, "updateTime", at, "status", st = "NOTREPAID");
        }
        if (DUE.contains(st)) accrue(o);
        o.addProperty("isQualify", DUE.contains(J.s(o, "status")) && J.s(o, "isExtends").equals("0") ? "1" : "0");
        return o;
    }

    private void accrue(JsonObject o) {
        BigDecimal due = BigDecimal.ZERO, fines = BigDecimal.ZERO;
        long next = 0, late = 0;
        boolean part = false;
        for (JsonElement e : o.getAsJsonArray("repaymentList")) {
            JsonObject b = e.getAsJsonObject();
            if (J.s(b, "state").equals("1")) continue;
            long at = b.get("shouldTime").getAsLong(), days = s.now() > at ? (s.now() - at + DAY - 1) / DAY : 0;
            BigDecimal cap = J.dec(J.s(b, "shouldCapital")), fine = J.r2(cap.multiply(new BigDecimal(days)).divide(new BigDecimal(100)).min(cap)), paid = J.dec(J.s(b, "factTotalAmount"));
            J.merge(b, "shouldFine", fine, "shouldFineRealAmount", fine, "state", days > 0 ? "2" : "0");
            part |= paid.signum() > 0;
            due = due.add(J.dec(J.s(b, "shouldTotalAmount")).add(fine).subtract(paid));
            fines = fines.add(fine);
            late = Math.max(late, days);
            if (next == 0) J.merge(o, "periodTime", next = at, "indexs", J.s(b, "indexs"));
        }
        J.merge(o, "amountDue", due, "penalty", fines, "overdueDays", late + "", "status", late > 0 ? (part ? "PARTIAL" : "OVERDUE") : "NOTREPAID");
        if (late > 0) o.addProperty("_late", true);
    }

    /** Pays installments in order, each in full before the next; a surplus goes to the fund account. */
    JsonObject pay(JsonObject o, BigDecimal amount) {
        if (!DUE.contains(J.s(refresh(o), "status")) || amount.signum() <= 0) throw bad("Nada que pagar o monto inválido");
        BigDecimal left = amount;
        boolean open = false;
        for (JsonElement e : o.getAsJsonArray("repaymentList")) {
            JsonObject b = e.getAsJsonObject();
            if (J.s(b, "state").equals("1")) continue;
            BigDecimal owed = J.dec(J.s(b, "shouldTotalAmount")).add(J.dec(J.s(b, "shouldFine"))), paid = J.dec(J.s(b, "factTotalAmount")), take = left.min(owed.subtract(paid));
            left = left.subtract(take);
            b.addProperty("factTotalAmount", J.m(paid.add(take)));
            if (paid.add(take).compareTo(owed) < 0) open = true;
            else J.merge(b, "state", "1", "factTime", s.now() + "", "factCapital", b.get("shouldCapital"), "factInterest", b.get("shouldInterest"), "factFine", b.get("shouldFine"));
        }
        o.addProperty("updateTime", s.now());
        if (open) accrue(o);
        else J.merge(o, "status", o.has("_late") ? "OVERDUEREPAYMENT" : "FINISH", "amountDue", "0.00");
        if (left.signum() > 0) s.accounts.fund(s.byMid.get(J.s(o, "mid")), left, "IN", "Excedente del pago " + J.s(o, "bizId"));
        return o;
    }

    /** The order named by bizId and mid: a form with the amount due; a request with "amount" pays it. */
    private Reply repayPage(Call c) {
        JsonObject o = orders.get(c.s("bizId"));
        String html, code = "200";
        if (o == null || !J.s(o, "mid").equals(c.s("mid"))) html = code = "404";
        else if (!c.s("amount").isEmpty()) {
            try {
                html = "Pago recibido: <b id=\"status\">" + J.s(pay(o, J.dec(c.s("amount"))), "status") + "</b>";
            } catch (ApiError e) {
                html = (code = e.code) + " " + e.getMessage();
            }
        } else html = "<form method=\"post\"><input type=\"hidden\" name=\"bizId\" value=\"" + J.s(o, "bizId") + "\"><input type=\"hidden\" name=\"mid\" value=\""
                + J.s(o, "mid") + "\"><input name=\"amount\" value=\"" + J.s(refresh(o), "amountDue") + "\"><button>Pagar</button></form>";
        byte[] page = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8);
        return new Reply(code.equals("404") ? 404 : 200, "text/html; charset=utf-8", page, code);
    }

    /** LoanMainModel: the first product at the customer's limit, the latest order, step, liveness, comment flag. */
    private JsonElement origin(Call c) {
        User u = c.user;
        Product p = PRODUCTS.get(0);
        BigDecimal credit = u == null ? new BigDecimal(3000) : credit(u);
        List<JsonObject> all = u == null ? List.of() : ordersOf(u);
        JsonObject last = all.isEmpty() ? null : all.get(all.size() - 1);
        return J.obj("mid", u == null ? null : Long.parseLong(u.mid), "clientId", c.s("clientId"), "productList", J.obj("frontDisplay", 1,
                        "limitInterval", p.days + "", "limitMax", credit, "limitMin", MIN, "pid", p.did, "productName", p.name, "productType", "1", "state", 1),
                "productDidInfo", J.obj("did", p.did, "intervalStart", p.days, "intervalClose", p.days, "intervalType", 1, "paidType", 1, "state", 1, "loanAmount", credit),
                "creditOrderList", last == null ? null : view(last), "step", u == null ? null : J.s(u.profile, "step"),
                "livingInfo", u == null || u.livePhotoId == null ? null : J.obj("livingStatus", "1", "livePhotoId", u.livePhotoId, "similarityPass", "1"),
                "userComment", last != null && u.reports.getOrDefault("comment", List.of()).stream().anyMatch(r -> J.s(r, "bizId").equals(J.s(last, "bizId"))),
                "doubleLoan", "0", "accountStatus", u != null && u.delApply > 0 ? "1" : "0");
    }
}
