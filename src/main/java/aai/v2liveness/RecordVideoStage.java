/*
 * Chooses which part of the liveness flow is recorded; GuardianLivenessDetectionSDK defaults to
 * FULL_PROCESS.
 */
package aai.v2liveness;

/**
 * 录制视频的阶段
 */
public enum RecordVideoStage {
    /**
     * 只录制初始化阶段
     */
    JUST_PREPARE,
    /**
     * 只录制检测阶段
     */
    JUST_ACTION,
    /**
     * 录制整个验证阶段，包括初始化阶段、检测阶段
     */
    FULL_PROCESS;

    public static final RecordVideoStage[] ALL = RecordVideoStage.values();
}
