// Stand-in for the Advance AI liveness SDK's verification result (vendor code, not in the repo): what the SDK's
// server answers for a detection, kept by LivenessBitmapCache.
package result;

public class VerifyResult {
    public boolean success;
    public String code;
    public String message;
    public String transactionId;
    public String pricingStrategy;
}
