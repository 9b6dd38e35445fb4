/*
 * Collects per-session diagnostics for a liveness detection run and passes them to the inherited
 * SdkBase reporting through putValue and extraInfo. Callers drive it with lifecycle calls: prepare
 * start, face capture, per-frame detection results, action success or failure, upload start and
 * server result. Each call turns timestamps, counters or the native response log into named
 * entries. Per-frame state lives in fields until it is flushed: finishReport posts and drops the
 * mouth and blink sample windows, and getLogJson clears the action logs and warn code counts after
 * attaching them. markPrepareStart should run before the fps and prepare-duration helpers, since
 * they measure from prepareStartTime.
 */
package aai.v2liveness;

import aai.v2liveness.Detector.ActionStatus;
import aai.v2liveness.Detector.DetectionFailedType;
import aai.v2liveness.Detector.DetectionType;
import aai.v2liveness.Detector.WarnCode;
import aai.v2liveness.GuardianLivenessDetectionSDK.DetectionLevel;
import aai.v2liveness.http.entity.ResultEntity;

import ai.advance.event.SdkBase;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;

/**
 * Event logging and diagnostic data collection for the liveness detection pipeline.
 */
class DetectionLogger extends SdkBase {
    // ===== Mouth action follower =====
    public Pair<Long, ArrayList<String>> mouthSamples;
    /**
     * Frames still to skip before the next mouth sample; it is reloaded with the configured skip
     * count after each sample, so with a skip of 2 every second frame is sampled.
     */
    public int mouthSkipCounter; // for skipFrames

    // ===== Blink action follower =====
    public Pair<Long, ArrayList<String>> blinkFrameSamples;
    /**
     * Snapshot keys taken alongside blinkFrameSamples; both lists are trimmed and appended
     * together, so index i in each refers to the same frame.
     */
    public Pair<Long, ArrayList<String>> blinkSnapshotSamples;
    /**
     * Works like mouthSkipCounter, but for the blink windows.
     */
    public int blinkSampleCountdown; // for skipFrames

    /**
     * Incremental mean, where count must be the number of values including newValue. For example,
     * avg 10, newValue 16 and count 3 give (16 - 10) / 3 + 10 = 12, which is the mean of three
     * values summing to 36.
     */
    public static float runningAverage(float currentAvg, int newValue, int count) {
        return (newValue - currentAvg) / count + currentAvg;
    }

    /**
     * Model cost extremes and mean, fed by recordCostStats; zero in the max or min field means no
     * sample yet, so the first cost sets both.
     */
    public int modelMaxCost;
    public int modelMinCost;
    public float modelAvgCost;
    public int compressMaxCost;
    public int compressMinCost;
    public float compressAvgCost;
    /**
     * Mean per-frame cost, averaged with the model count in recordCostStats.
     */
    public float frameAvgCost;

    /**
     * Incremented per camera frame by incrementCameraFrameCount; both camera counters are written
     * out in finishReport.
     */
    public int cameraFrameCount;
    public int cameraDiscardFrameCount;

    /**
     * Zero until markUploadStart runs; uploadElapsedMillis and recordUploadDuration treat zero as
     * meaning no upload has started.
     */
    public long uploadStartTime;
    /**
     * Read by finishReport to decide whether to record an upload give-up.
     */
    public boolean userGiveUp = false;
    /**
     * Native per-frame log objects for the current action, added only after formal detection
     * starts; cleared on action success and after getLogJson.
     */
    public List<JSONObject> actionLogs;
    /**
     * Number of logs added to actionLogs for the current action; reported by recordActionSummary
     * and zeroed on success or failure.
     */
    public int detectionFrameCount = 0;

    /**
     * Keys are lowercased WarnCode names, counted only while actionStatus is recordable.
     */
    public Map<String, Integer> warnCodeCounts; // 开始检测前的错误码统计
    /**
     * Once true, attachActionLogs stops attaching per-action logs.
     */
    public boolean sdkDetectionSuccess;

    /**
     * Lowercase names of the actions that succeeded, in order; created on the first success.
     */
    public JSONArray successActionList;
    /**
     * Names already passed to reportSnapshot are never removed here, so each snapshot name is
     * posted at most once per logger.
     */
    public HashSet<String> reportedSnapshotNames; // 用来去重
    /**
     * Latest status from onDetectionResult; countWarnCode and reportSnapshot do nothing while it
     * is null.
     */
    public ActionStatus actionStatus;

    /**
     * faceCaptureCount numbers the capture attempts used in face_capture_N keys, and
     * faceFrameCount is reported when a capture fails.
     */
    public final AtomicInteger faceCaptureCount;
    public final AtomicInteger faceFrameCount;
    /**
     * Start of the current action, set by setDetectionStartTime and used for the action duration
     * entry.
     */
    public long detectionStartTime;
    public int holdStillShowTimes;
    public DetectionType currentDetectionType;
    /**
     * Static, so give-up and failure counts accumulate across DetectionLogger instances;
     * failedTimes is zeroed only in onServerResult.
     */
    public static int giveUpTimes;
    public static int failedTimes;
    /**
     * Baseline for relative_time in recordEventTime; it stays zero until a before_init event is
     * recorded, and while it is zero relative_time equals the absolute timestamp.
     */
    public long beforeInitTime;
    /**
     * Last timestamp handed out by recordEventTime, used to nudge an event that lands in the same
     * millisecond.
     */
    public long lastEventTimestamp;
    /**
     * Zero until markPrepareStart runs; the fps helpers skip their work while it is zero.
     */
    public long prepareStartTime;

    /**
     * Logger constructor. Records initial SDK configuration and capture settings.
     *
     * @param context Application context
     */
    public DetectionLogger(final Context context) {
        super(context, "LIVENESS_DETECTION", GuardianLivenessDetectionSDK.getVersion());
        final DetectionLevel detectionLevel = LivenessConfig.getDetectionLevel();
        if (detectionLevel != null) {
            putValue("detectionLevel", detectionLevel.name());
        }
        // The dedup set and capture counters must exist before any detection callback runs,
        // because reportSnapshot and onFaceCaptureStart use them without null checks.
        reportedSnapshotNames = new HashSet<>();
        faceCaptureCount = new AtomicInteger(0);
        faceFrameCount = new AtomicInteger(0);
        putValue("action_time_limit", GuardianLivenessDetectionSDK.detectionTimeoutMs);
        putValue("prepare_time_limit", 50000);
        putValue("result_picture_size", GuardianLivenessDetectionSDK.getDetectionTimeout());
        putValue("open_occlusion", LivenessJNI.occOpened());
        putValue("record_video_switch", GuardianLivenessDetectionSDK.cropFace);
        putValue("capture_picture_queue", GuardianLivenessDetectionSDK.lowLatencyMode);
        // The three record_video settings are written only when cropFace is set.
        if (GuardianLivenessDetectionSDK.cropFace) {
            putValue("record_video_quality", GuardianLivenessDetectionSDK.videoQuality);
            putValue("record_video_stage", GuardianLivenessDetectionSDK.recordStage);
            putValue("record_video_max_seconds", GuardianLivenessDetectionSDK.maxVideoSeconds);
        }
    }

    public void markPrepareStart() {
        prepareStartTime = System.currentTimeMillis();
    }

    public final void countWarnCode(final WarnCode code) {
        if (code == null)
            return;
        // Codes arriving outside a recordable status are dropped, and so are codes that arrive
        // while no status has been seen yet.
        if (actionStatus == null || !actionStatus.isRecordable()) {
            return;
        }
        if (warnCodeCounts == null) {
            warnCodeCounts = new HashMap<>();
        }
        final String key = code.name().toLowerCase();
        final int currCount;
        if (warnCodeCounts.containsKey(key)) {
            currCount = warnCodeCounts.get(key);
        } else {
            currCount = 0;
        }
        warnCodeCounts.put(key, currCount + 1);
    }

    public long uploadElapsedMillis() {
        if (uploadStartTime != 0) {
            return System.currentTimeMillis() - uploadStartTime;
        }
        // Returns -1 when no upload has started, so callers can tell that case apart from a zero
        // elapsed time.
        return -1;
    }


    /**
     * Stores the planned action order as lowercase names; a null list records nothing, and a
     * failure is kept as an exception entry rather than thrown.
     */
    public void recordActionList(ArrayList<DetectionType> actionList) {
        if (actionList == null) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray();
            for (DetectionType actionType : actionList) {
                jsonArray.put(actionType.name().toLowerCase());
            }
            putValue("action_list", jsonArray);
        } catch (Exception ex) {
            recordException(ex);
        }
    }

    public void setCurrentDetectionType(DetectionType detectionType) {
        this.currentDetectionType = detectionType;
    }

    public void recordPreProcessFrameCounts(int totalCount, int discardCount, int processedCount) {
        putValue("pre_process_frame_count", totalCount);
        putValue("pre_process_discard_frame_count", discardCount);
        putValue("detected_frame_count", processedCount);
    }


    /**
     * Writes a timestamp and relative_time object under eventName, which must be non-null; a
     * before_init event resets the baseline first, so its own relative_time is near zero.
     */
    public void recordEventTime(String eventName) {
        if (eventName.equalsIgnoreCase("before_init")) {
            beforeInitTime = System.currentTimeMillis();
        }
        long currentTime = System.currentTimeMillis();
        // 防止重复时间戳
        if (currentTime == lastEventTimestamp) {
            lastEventTimestamp = currentTime + 1;
        } else {
            lastEventTimestamp = currentTime;
        }

        JSONObject json = new JSONObject();
        JsonUtil.putOpt(json, "timestamp", lastEventTimestamp);
        JsonUtil.putOpt(json, "relative_time", (lastEventTimestamp - beforeInitTime));

        putValue(eventName, json);
    }


    /**
     * 记录用户放弃
     */
    public void handleGiveUp(boolean formalDetection) {
        // Counted before the reason is written, so give_up_times includes this exit.
        giveUpTimes++;
        recordGiveUpTimes();
        if (formalDetection) {
            // 正式检测开始后，用户主动退出则需要使用当前步骤的动作名字 比如 blink_give_up
            recordFailedReason(getCurrentActionName() + "_give_up");
            // The action summary is recorded only for formal detection; before formal detection
            // starts, the prepare duration is recorded instead.
            recordActionSummary();
        } else {
            recordPrepareDuration();
            // 正式检测开始前，直接退出，使用prepare_give_up标识
            recordFailedReason("prepare_" + "give_up");
        }
    }

    public void onFaceCaptureStart() {
        // The incremented count names the event, so the first capture logs face_capture_1_start,
        // and a failure of that attempt reuses the same prefix.
        int curCaptureCount = faceCaptureCount.incrementAndGet();
        putValue("face_capture_times", curCaptureCount);
        recordEventTime("face_capture_" + curCaptureCount + "_start");
    }

    public final void recordFailedReason(String reason) {
        putValue("failed_reason", reason);
    }

    public void onDetectionResult(FrameSnapshot image, DetectionResponse response, boolean startDetection) {
        // The status is stored before it is checked, so a response without a status clears
        // actionStatus and blocks warn counting and snapshots until a later response has one.
        actionStatus = response.actionStatus;
        if (actionStatus == null) {
            return;
        }
        countWarnCode(response.warnCode);
        final JSONObject responseJson = response.responseJson;
        if (responseJson == null) {
            return;
        }
        final String log = responseJson.optString("log");
        if (!TextUtils.isEmpty(log)) {
            try {
                // Logs are kept only once formal detection has started and only when the log is a
                // JSON object string; each kept log adds one to detectionFrameCount, and parse
                // failures are dropped.
                if (JsonUtil.isJsonObjectString(log) && startDetection) {
                    final JSONObject logJson = new JSONObject(log);
                    if (actionLogs == null) {
                        actionLogs = new ArrayList<>();
                    }
                    actionLogs.add(logJson);
                    detectionFrameCount++;
                }
            } catch (Exception e) {
                // ignore
            }
        }
        // image must be non-null here because its key is read; reportSnapshot then applies the
        // enable flag and the name dedup.
        if (response.needSnapshot) {
            reportSnapshot(image.getImageKey(), response.snapshotName);
        }
    }

    @Override
    public String getSdkToken() {
        return GuardianLivenessDetectionSDK.getSdkToken();
    }


    /**
     * 记录模型处理帧率
     * param modelProcessFrameCount 模型处理的帧数
     */
    public void recordModelFps(int modelProcessFrameCount) {
        // Skips when nothing was processed or preparation never started. fps is frames over the
        // seconds since prepare start: 90 frames after 3000 ms gives 90 / 3.0 = 30.
        if (modelProcessFrameCount == 0 || prepareStartTime == 0) {
            return;
        }
        final long milliSeconds = System.currentTimeMillis() - prepareStartTime;
        final float fps = modelProcessFrameCount / (milliSeconds / 1000.0F);
        putValue("model_fps", fps);
    }

    /**
     * 记录动作回调结果
     */
    public void recordUiCallbackResult(boolean result) {
        putValue("ui_callback_result", result);
    }

    /**
     * Sets userGiveUp and leaves it set until resetUserGiveUp runs; a finishReport in that span
     * records upload_picture_give_up.
     */
    public void markUploadStart() {
        userGiveUp = true;
        uploadStartTime = System.currentTimeMillis();
    }

    /**
     * Same formula as recordModelFps, applied to compressed frames.
     */
    public void recordCompressFps(int compressCount) {
        if (compressCount == 0 || prepareStartTime == 0) {
            return;
        }
        final long milliSeconds = System.currentTimeMillis() - prepareStartTime;
        final float fps = compressCount / (milliSeconds / 1000.0F);
        putValue("compress_fps", fps);
    }

    /**
     * Writes nothing if no upload has started; finishReport and onServerResult both call it, and
     * each call writes the time elapsed at that moment.
     */
    public final void recordUploadDuration() {
        if (uploadStartTime == 0) {
            return;
        }
        putValue("upload_picture_duration", System.currentTimeMillis() - uploadStartTime);
    }

    /**
     * 动作跟拍
     */
    public void collectActionSamples(FrameSnapshot image, DetectionResponse response) {
        if (image == null || response == null) {
            return;
        }
        // Sampling is off unless the config enables it; a zero window for an action also turns off
        // that action's sampling.
        if (!LivenessConfig.isSampleEnabled()) {
            return;
        }

        // The mouth branch ends with return, so at most one window is updated per frame.
        if (currentDetectionType == DetectionType.MOUTH && LivenessConfig.getMouthWindowMs() > 0) { // 嘴
            // The first mouth frame starts the window clock and loads the skip counter; the clock
            // in first is never moved afterwards.
            if (mouthSamples == null) {
                mouthSamples = new Pair<>(System.currentTimeMillis(), new ArrayList<>());
                mouthSkipCounter = LivenessConfig.getMouthSkipFrames(); // 记录SKIP的数
            }

            // Countdown: with a skip of 2, the first frame drops the counter to 1 and returns, the
            // next frame reaches 0 and is sampled, and then the counter is reloaded. A skip of 0
            // samples every frame.
            if (mouthSkipCounter > 0) {
                mouthSkipCounter--;
            }
            if (mouthSkipCounter != 0) {
                return;
            }

            boolean reachedWindow = (System.currentTimeMillis() - mouthSamples.first) > LivenessConfig.getMouthWindowMs();
            boolean reachedMinSamples = mouthSamples.second.size() >= LivenessConfig.getMinSampleCount();
            // 如果size已达到最大样本数，或(size>=最小样本数、时间已达到窗口)，就把最前面的删掉
            if (mouthSamples.second.size() >= LivenessConfig.getMaxSampleCount() || (reachedWindow && reachedMinSamples)) {
                if (mouthSamples.second.size() > 0) {
                    mouthSamples.second.remove(0);
                }
            }
            // The window holds string keys from getKeyFor, not frames.
            mouthSamples.second.add(image.getKeyFor(response.faceInfo));

            mouthSkipCounter = LivenessConfig.getMouthSkipFrames(); // 记录SKIP的数
            return;
        }

        // Blink keeps two parallel windows that share one clock and one countdown.
        if (currentDetectionType == DetectionType.BLINK && LivenessConfig.getBlinkWindowMs() > 0) { // 眨眼
            if (blinkFrameSamples == null) {
                blinkFrameSamples = new Pair<>(System.currentTimeMillis(), new ArrayList<>());
                blinkSnapshotSamples = new Pair<>(System.currentTimeMillis(), new ArrayList<>());
                blinkSampleCountdown = LivenessConfig.getBlinkSkipFrames(); // 记录SKIP的数
            }
            if (blinkSampleCountdown > 0) {
                blinkSampleCountdown--;
            }
            if (blinkSampleCountdown != 0) {
                return;
            }

            boolean reachedWindow = (System.currentTimeMillis() - blinkFrameSamples.first) > LivenessConfig.getBlinkWindowMs();
            boolean reachedMinSamples = blinkFrameSamples.second.size() >= LivenessConfig.getMinSampleCount();
            // 如果size已达到最大样本数，或(size>=最小样本数、时间已达到窗口)，就把最前面的删掉
            if (blinkFrameSamples.second.size() >= LivenessConfig.getMaxSampleCount() || (reachedWindow && reachedMinSamples)) {
                if (blinkFrameSamples.second.size() > 0) {
                    blinkFrameSamples.second.remove(0);
                }
                if (blinkSnapshotSamples.second.size() > 0) {
                    blinkSnapshotSamples.second.remove(0);
                }
            }
            // Element 0 goes to the frame window and element 1 to the snapshot window; a null
            // result adds nothing but still reloads the countdown.
            String[] keyArray = image.getKeysFor(response.faceInfo);
            if (keyArray != null) {
                blinkFrameSamples.second.add(keyArray[0]);
                blinkSnapshotSamples.second.add(keyArray[1]);
            }

            blinkSampleCountdown = LivenessConfig.getBlinkSkipFrames(); // 记录SKIP的数
        }
    }

    public void finishReport() {
        // Everything that can throw sits in one try, so the sample windows below are always
        // dropped; the next session then starts fresh windows and reloads its skip counters.
        try {
            ArrayList<String> blinkFrameSamplesArray = null;
            if (blinkFrameSamples != null) {
                blinkFrameSamplesArray = blinkFrameSamples.second;
            }
            ArrayList<String> blinkSnapshotSamplesArray = null;
            if (blinkSnapshotSamples != null) {
                blinkSnapshotSamplesArray = blinkSnapshotSamples.second;
            }
            ArrayList<String> mouthSamplesArray = null;
            if (mouthSamples != null) {
                mouthSamplesArray = mouthSamples.second;
            }
            // Windows for actions that never ran are posted as null.
            EventBus.postSamples(blinkFrameSamplesArray, blinkSnapshotSamplesArray, mouthSamplesArray);

            putValue("camera_frame_count", cameraFrameCount);
            putValue("camera_discard_frame_count", cameraDiscardFrameCount);
            recordUploadDuration();
            recordModelAndFrameCosts();

            // An auth still pending at report time is recorded as failed with auth_give_up.
            if (authPending) {
                recordAuthResult(false, "auth_give_up");
            }
            // 留存动作成功情况
            if (successActionList != null) {
                putValue("success_action_list", successActionList);
            }

            // Reaching here with the flag set means markUploadStart ran with no later
            // resetUserGiveUp; this adds to the static give-up count and sets the cached failure
            // reason.
            if (userGiveUp) {
                giveUpTimes++;
                recordGiveUpTimes();
                LivenessBitmapCache.setFailureReason(FailureCode.USER_GIVE_UP);
                recordFailedReason("upload_picture_give_up");
            }

            // Copies every config stats key into extraInfo, with each value taken as a string via
            // optString.
            if (extraInfo != null) {
                JSONObject statsJson = LivenessConfig.getStatsJson();
                Iterator<String> iterator = statsJson.keys();
                String key;
                while (iterator.hasNext()) {
                    key = iterator.next();
                    extraInfo.put(key, statsJson.optString(key));
                }
            }
        } catch (Exception ignore) {
        }

        // 置空数据
        blinkFrameSamples = null;
        blinkSnapshotSamples = null;
        mouthSamples = null;
    }


    /**
     * Called on every camera frame from incrementCameraFrameCount, so the value is the average
     * rate since prepare start.
     */
    public void recordCameraFps(int cameraFrameCount) {
        if (cameraFrameCount == 0 || prepareStartTime == 0) {
            return;
        }
        final long milliSeconds = System.currentTimeMillis() - prepareStartTime;
        final float fps = cameraFrameCount / (milliSeconds / 1000.0F);
        putValue("camera_fps", fps);
    }

    @Override
    public String getSdkName() {
        return LivenessConfig.getSdkName();
    }

    public void resetUserGiveUp() {
        userGiveUp = false;
    }

    /**
     * compressCount must be the 1-based count including this cost, because runningAverage divides
     * by it; zero in max or min means unset.
     */
    public void recordCompressCost(int compressCost, int compressCount) {
        if (compressMaxCost < compressCost || compressMaxCost == 0) {
            this.compressMaxCost = compressCost;
        }
        if (compressMinCost > compressCost || compressMinCost == 0) {
            this.compressMinCost = compressCost;
        }
        compressAvgCost = runningAverage(compressAvgCost, compressCost, compressCount);
    }

    public final void clearActionLogs() {
        if (actionLogs != null) {
            actionLogs.clear();
        }
    }

    /**
     * Writes the static failedTimes, which is shared across instances.
     */
    public final void recordFailedTimes() {
        putValue("failed_times", failedTimes);
    }

    public int incrementCameraDiscardFrame() {
        return ++cameraDiscardFrameCount;
    }

    public final void recordGiveUpTimes() {
        putValue("give_up_times", giveUpTimes);
    }

    /**
     * A random UUID suffix gives each exception its own key, so several traces can be kept; the
     * PrintWriter is closed in finally either way.
     */
    public void recordException(final Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            e.printStackTrace(pw);
            String allMessage = sw.toString();
            putValue("exception_" + UUID.randomUUID(), allMessage);
        } catch (Exception e1) {
            // ignore
        } finally {
            pw.close();
        }
    }

    public final void resetDetectionFrameCount() {
        detectionFrameCount = 0;
    }

    public void recordCameraPreviewSizes(JSONArray sizeList) {
        putValue("camera_preview_size_list", sizeList);
    }

    public void recordHoldStillShow() {
        holdStillShowTimes++;
        putValue("hold_still_show_times", holdStillShowTimes);
    }

    public void incrementFaceFrameCount() {
        faceFrameCount.incrementAndGet();
    }

    /**
     * Writes the running cost stats as they stand; called from finishReport.
     */
    public final void recordModelAndFrameCosts() {
        putValue("model_max_cost", modelMaxCost);
        putValue("model_min_cost", modelMinCost);
        putValue("model_avg_cost", modelAvgCost);

        putValue("compress_max_cost", compressMaxCost);
        putValue("compress_min_cost", compressMinCost);
        putValue("compress_avg_cost", compressAvgCost);

        putValue("frame_avg_cost", frameAvgCost);
    }

    /**
     * Order matters here. The summary reads detectionFrameCount before it is zeroed, and clearing
     * the logs afterwards keeps a later failure from attaching this action's logs.
     */
    public void recordActionSuccess() {
        recordActionSummary();
        resetDetectionFrameCount(); // 重置计数，即该动作成功
        if (successActionList == null) {
            successActionList = new JSONArray();
        }
        successActionList.put(getCurrentActionName());
        clearActionLogs();
    }

    public void recordCameraViewSize(String sizeStr) {
        putValue("camera_view_size", sizeStr);
    }

    public void recordThreadConfig() {
        putValue("pre_process_thread_count", LivenessConfig.getPreProcessThreadCount());
        putValue("pre_process_queue_max_size", LivenessConfig.getPreProcessQueueMaxSize());
        putValue("yuv_queue_max_size", LivenessConfig.getYuvQueueMaxSize());
    }

    /**
     * String concatenation turns a null response into the text null instead of failing.
     */
    public void recordAuthFailedResponse(String response) {
        putValue("auth_failed_response", "" + response);
    }

    /**
     * Before any action is set, names and keys are built with prepare.
     */
    public final String getCurrentActionName() {
        return this.currentDetectionType != null ? this.currentDetectionType.name().toLowerCase()
                : "prepare";
    }

    /**
     * Updates camera_fps on every frame before returning the new count.
     */
    public int incrementCameraFrameCount() {
        ++cameraFrameCount;
        recordCameraFps(cameraFrameCount);
        return cameraFrameCount;
    }

    public void recordThreadWaitTimes(int preProcessThreadWaitTimes, int modelThreadWaitTimes) {
        putValue("pre_process_thread_wait_times", preProcessThreadWaitTimes);
        putValue("model_thread_wait_times", modelThreadWaitTimes);
    }

    /**
     * Setting this also stops attachActionLogs from adding per-action logs.
     */
    public void recordSdkSuccess() {
        sdkDetectionSuccess = true;
        putValue("sdk_detection_success", true);
    }

    /**
     * Measures from prepareStartTime, so markPrepareStart must run first.
     */
    public void recordPrepareDuration() {
        long duration = System.currentTimeMillis() - prepareStartTime;
        putValue("prepare_duration", duration);
    }

    /**
     * Uses the current capture number, so it pairs with the latest onFaceCaptureStart: after the
     * second start, keys read face_capture_2_failed and so on. The snapshot name joins that prefix
     * with the warn code.
     */
    public void recordFaceCaptureFailed(FrameSnapshot image, WarnCode warnCode) {
        String keyPre = "face_capture_" + faceCaptureCount.get();
        recordEventTime(keyPre + "_failed");
        putValue(keyPre + "_failed_reason", warnCode);
        putValue(keyPre + "_frame_count", faceFrameCount.get());
        reportSnapshot(image.getImageKey(), keyPre + "_" + warnCode);
    }

    /**
     * Keys are prefixed with the current action name, for example blink_duration, measured from
     * detectionStartTime.
     */
    public final void recordActionSummary() {
        final String actionName = getCurrentActionName();
        putValue(actionName + "_detection_frame_count", detectionFrameCount);
        putValue(actionName + "_duration", System.currentTimeMillis() - detectionStartTime);
    }

    /**
     * modelCount must include this sample; the same count averages both the model cost and the
     * frame cost.
     */
    public void recordCostStats(int modelCost, int modelCount, int frameCost) {

        if (modelMaxCost < modelCost || modelMaxCost == 0) {
            this.modelMaxCost = modelCost;
        }
        if (modelMinCost > modelCost || modelMinCost == 0) {
            this.modelMinCost = modelCost;
        }
        modelAvgCost = runningAverage(modelAvgCost, modelCost, modelCount);
        frameAvgCost = runningAverage(frameAvgCost, frameCost, modelCount);
    }

    /**
     * Posts only when snapshots are enabled, a status has been seen and all arguments are
     * non-null. The name is marked as used before posting, so repeats are dropped.
     */
    public void reportSnapshot(String imageKey, String snapshotName) {
        if (!LivenessConfig.isSnapshotEnabled()) {
            return;
        }
        if (imageKey == null || actionStatus == null || snapshotName == null) {
            return;
        }
        if (reportedSnapshotNames.contains(snapshotName)) {
            return;
        }
        reportedSnapshotNames.add(snapshotName);
        EventBus.post(new SnapshotEvent(imageKey, snapshotName));
    }

    @Override
    public String getSdkVersion() {
        return GuardianLivenessDetectionSDK.getSdkVersion();
    }

    /**
     * Never returns null. After building, it attaches the warn counts and action logs to
     * extraInfo, then empties both collections, so the next log starts from zero.
     */
    @Override
    public JSONObject getLogJson() {
        JSONObject jsonObject = super.buildLog(extraInfo);
        if (jsonObject != null) {
            try {
                // 添加动作日志
                attachActionLogs();
                if (actionLogs != null) {
                    actionLogs.clear();
                }
                if (warnCodeCounts != null) {
                    warnCodeCounts.clear();
                }
            } catch (Exception ignore) {
            }
        } else {
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    /**
     * Warn counts go under prepare_log whenever present. Action logs are skipped once the SDK
     * reported success or when there are none; otherwise they go under the action name plus
     * _action_log, for example blink_action_log. putOpt failures are ignored.
     */
    public final void attachActionLogs() {
        if (extraInfo == null) {
            return;
        }
        if (warnCodeCounts != null) {
            JSONObject jsonObject = JsonUtil.toJsonObject(warnCodeCounts);
            try {
                extraInfo.putOpt("prepare_log", jsonObject);
            } catch (JSONException ignore) {
            }
        }
        if (sdkDetectionSuccess) {
            return;
        }
        if (actionLogs == null || actionLogs.size() <= 0) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < actionLogs.size(); i++) {
            jsonArray.put(actionLogs.get(i));
        }
        try {
            extraInfo.putOpt(getCurrentActionName() + "_action_log", jsonArray);
        } catch (JSONException ignore) {
        }
    }

    public void setDetectionStartTime(long detectionStartTime) {
        this.detectionStartTime = detectionStartTime;
    }

    /**
     * Marked deprecated and delegates unchanged; getLogJson is the path that also attaches the
     * logs and clears them.
     */
    @Override
    @Deprecated
    public JSONObject buildLog(JSONObject extraInfo) {
        return super.buildLog(extraInfo);
    }

    /**
     * The reason is the action name joined to the failure type once detection has started, or
     * prepare_ plus the type before that, all lowercased. Both success flags are written false,
     * and the frame count is zeroed for the next attempt.
     */
    public void onDetectionFailed(DetectionFailedType failedType, boolean startDetection) {
        failedTimes++;
        recordFailedTimes();
        if (startDetection) {
            recordFailedReason((getCurrentActionName() + "_" + failedType.name()).toLowerCase());
            recordActionSummary();
        } else {
            recordFailedReason(("prepare_" + failedType.name()).toLowerCase());
            recordPrepareDuration();
        }

        putValue("sdk_detection_success", false);
        putValue("final_success", false);
        resetDetectionFrameCount();
    }

    /**
     * Writes the failure count accumulated so far, then zeroes it, so failed_times reports the
     * failures since the previous server result.
     */
    public void onServerResult(ResultEntity result) {
        try {
            recordFailedTimes();
            failedTimes = 0;
            putValue("server_detection_success", result.success);
            putValue("final_success", result.success);
            putValue("liveness_id", LivenessBitmapCache.getSessionId());
            // A NO_RESPONSE code is recorded as picture_upload_failed; other failures keep the
            // server message instead.
            if ("NO_RESPONSE".equals(result.code)) {
                recordFailedReason("picture_upload_failed");
            } else if (!result.success) {
                putValue("server_detection_failed_message", result.message);
            }
            recordUploadDuration();
        } catch (Exception ignore) {
        }
    }

    /**
     * As with the auth response, a null value is written as the text null.
     */
    public void recordFaceMetaFailed(String response) {
        putValue("get_face_meta_data_failed_response", "" + response);
    }
}
