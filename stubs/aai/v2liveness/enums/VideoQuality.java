// Stand-in for the Advance AI liveness SDK's video quality setting (vendor code, not in the repo).
package aai.v2liveness.enums;

public enum VideoQuality {
    MIDDLE
}
