// Stand-in for the Advance AI liveness SDK's ai.advance.liveness.lib.Market (vendor code, not served): the market
// the access key belongs to, sent to the SDK core by its alias.
package ai.advance.liveness.lib;

public enum Market {
    Mexico("MEX");

    private final String alias;

    Market(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
