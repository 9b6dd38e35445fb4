// Stand-in for the Advance AI liveness SDK's server result (vendor code, not in the repo): whether Advance's server
// passed the detection, with its code and message.
package aai.v2liveness.http.entity;

public class ResultEntity {
    public boolean success;
    public String code;
    public String message;
}
