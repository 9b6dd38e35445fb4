/*
 * Evaluates audience filter conditions with three possible results: true, false, or null when the
 * filter or the input can't be judged. Numeric strings, longs and doubles become BigDecimal
 * values. compareNumber then checks them against one bound or an inclusive range chosen by the
 * filter's type. String conditions go through matchConfig, which prepares the comparison value or
 * list, and then matchValue, which runs the test selected by an integer type code. negate applies
 * an optional inversion.
 */
package app.events;

import com.google.android.gms.common.internal.qPpP_2;
import com.google.android.gms.internal.measurement.M$$MPp_2;
import com.google.android.gms.internal.measurement.Pqq$P_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class AudienceFilter {
    public final String name;
    public final int id;
    public Boolean boolValue;
    public Boolean boolCache;
    public Long longValue;
    public Long longCache;

    public AudienceFilter(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public abstract boolean isNegated();

    public abstract boolean hasNumericValue();

    public abstract int getType();

    /**
     * Null stays null, so an undecided result stays undecided. Otherwise negation flips the value:
     * negate(true, true) is false, negate(false, true) is true, and with negation false the input
     * is returned unchanged.
     */
    public static Boolean negate(Boolean bool, boolean negation) {
        if (bool == null)
            return null;
        else
            return bool ? !negation : negation;
    }

    public static Boolean matchString(String s, Pqq$P_2 filter) {
        // A value that NumericStrings.isNumeric rejects yields null, not false, so non-numeric
        // input leaves the condition undecided. Accepted strings are compared exactly, with zero
        // tolerance.
        if (!NumericStrings.isNumeric(s))
            return null;
        else {
            try {
                BigDecimal bigDecimal = new BigDecimal(s);
                return compareNumber(bigDecimal, filter, 0.0d);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    public static Boolean matchLong(long number, Pqq$P_2 filter) {
        try {
            BigDecimal bigDecimal = new BigDecimal(number);
            return compareNumber(bigDecimal, filter, 0.0d);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Boolean matchDouble(double number, Pqq$P_2 filter) {
        try {
            BigDecimal bigDecimal = new BigDecimal(number);
            // The tolerance is one ulp of the input because new BigDecimal(double) keeps the exact
            // binary value. For example, 0.1 does not become exactly 0.1, so an exact EQUAL test
            // could fail.
            return compareNumber(bigDecimal, filter, Math.ulp(number));
        } catch (NumberFormatException e) {
            // NaN and infinite doubles cannot become a BigDecimal, so they yield null.
            return null;
        }
    }

    public static Boolean matchConfig(String s, M$$MPp_2 filter, Logging logging) {
        qPpP_2.$Pq$(filter);
        if (s != null) {
            // Yields null for null input, when MPpM() is false, or for type 1. Type 7 additionally
            // requires qqqP() != 0, and other types require PqMp() to be true; if that check
            // fails, control reaches the final return null.
            if (!filter.MPpM())
                return null;
            else if (filter.qPMMq() == 1)
                return null;
            else if (filter.qPMMq() != 7 ?
                    filter.PqMp() :
                    filter.qqqP() != 0) {
                int type = filter.qPMMq();
                boolean cased = filter.M$$pP();
                String value;
                // When case doesn't matter, the value is uppercased with Locale.ENGLISH to match
                // how matchValue uppercases the input, whatever the device locale. Type 2 keeps
                // its text because regex matching ignores case through flags instead.
                if (!cased && type != 2 && type != 7)
                    value = filter.MMpMp().toUpperCase(Locale.ENGLISH);
                else
                    value = filter.MMpMp();

                List values = null;
                if (filter.qqqP() != 0) {
                    values = filter.Pp$p();
                    if (!cased) {
                        List upper = new ArrayList<>(values.size());
                        for (String v : (List<String>) values)
                            upper.add(v.toUpperCase(Locale.ENGLISH));
                        values = Collections.unmodifiableList(upper);
                    }
                }

                return matchValue(s, type, cased, value, values, type == 2 ? value : null, logging);

            }
        } else
            return null;
        return null;
    }

    /**
     * qP$P() picks the test: 2 is less than, 3 is greater than, 4 is equal within twice d on each
     * side, and 5 is an inclusive range. A false $q$Pq(), type 1, a failed presence check, or a
     * bound that is non-numeric or fails to parse all yield null. So does any type outside 2 to 5.
     */
    public static Boolean compareNumber(BigDecimal number, Pqq$P_2 filter, double d) {
        qPpP_2.$Pq$(filter);
        if (filter.$q$Pq() && filter.qP$P() != 1) {
            if (filter.qP$P() == 5) {
                if (!filter.Mp$$p$()) {
                    return null;
                } else if (!filter.qPMMq()) {
                    return null;
                }
            } else if (!filter.PqMp())
                return null;

            int type = filter.qP$P();

            BigDecimal left = null;
            BigDecimal right = null;
            BigDecimal then = null;
            if (filter.qP$P() == 5) {
                if (!NumericStrings.isNumeric(filter.Pp$p()) || !NumericStrings.isNumeric(filter.MMpMp()))
                    return null;
                try {
                    left = new BigDecimal(filter.Pp$p());
                    right = new BigDecimal(filter.MMpMp());
                } catch (NumberFormatException e) {
                    return null;
                }
            } else {
                if (!NumericStrings.isNumeric(filter.MpPP()))
                    return null;
                try {
                    then = new BigDecimal(filter.MpPP());
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            if (type == 5) {
                if (left == null) return null;
            } else if (then == null) return null;

            Boolean result = null;
            switch (type - 1) {
                case 1: // LESS_THAN
                    if (then != null)
                        result = number.compareTo(then) < 0;
                    break;
                case 2: // GREATER_THAN
                    if (then != null)
                        result = number.compareTo(then) > 0;
                    break;
                case 3: // EQUAL
                    if (then != null)
                        if (d != 0.0) {
                            // Example from matchDouble: for 1.0, d is about 2.2e-16, so the open
                            // window is the bound plus or minus about 4.4e-16. A bound of 1.0
                            // matches; a bound of 1.000001 does not.
                            result = number.compareTo(then.subtract(new BigDecimal(d).multiply(new BigDecimal(2)))) > 0 && number.compareTo(then.add(new BigDecimal(d).multiply(new BigDecimal(2)))) < 0;
                        } else
                            result = number.compareTo(then) == 0;
                    break;
                case 4: // BETWEEN (left..right)
                    if (left != null)
                        result = !(number.compareTo(left) < 0 || number.compareTo(right) > 0);
                    break;
            }
            return result;
        } else
            return null;
    }

    /**
     * Type 7 needs a non-empty items list and every other type needs a non-null matchValue;
     * otherwise the result is null. Except for type 2, the input is uppercased when case doesn't
     * matter, so type 3 with "abc" and prefix "AB" is true. Types outside 2 to 7 yield null.
     */
    public static Boolean matchValue(String lower, int matchType, boolean cased, String matchValue, List items, String regex, Logging logging) {
        if (matchType != 7 ? matchValue == null : items == null || items.isEmpty())
            return null;

        if (!cased && matchType != 2)
            lower = lower.toUpperCase(Locale.ENGLISH);
        switch (matchType) {
            case 7:
                if (items == null)
                    return null;
                return items.contains(lower);
            case 6:
                return lower.equals(matchValue);
            case 5:
                return lower.contains(matchValue);
            case 4:
                return lower.endsWith(matchValue);
            case 3:
                return lower.startsWith(matchValue);
            case 2: {

                if (regex == null) return null;

                // 66 = CASE_INSENSITIVE | UNICODE_CASE
                int flags = true != cased ? 66 : 0;
                try {
                    return Pattern.compile(regex, flags).matcher(lower).matches();
                } catch (PatternSyntaxException exception) {
                    if (logging != null) {
                        logging.error().log("Invalid regular expression in REGEXP audience filter. expression", regex);
                    }
                }
            }
            default:
                return null;
        }
    }
}
