/*
 * Picks up to nine representative camera frames per liveness session, three for each of the mouth,
 * blink and head-shake actions, and hands them to LivenessBitmapCache. selectFrame is called once
 * per detector response, and it routes the frame to the handler for the current action. Each
 * handler first fills its three empty slots in a fixed order, then replaces slots by comparing the
 * new frame with the frames it already holds. commitFrames must run after the session ends: it
 * pushes every filled slot into the shared cache, then clears the slots so the next session starts
 * empty.
 */
package aai.v2liveness;

import java.util.List;

import logging.Logger;
import app.util.StringUtil;

class ActionFrameSelector {

    /**
     * Head-shake slots; a response reporting OK_ACTIONDONE always lands in lastHeadFrame.
     */
    public FrameSnapshot lastHeadFrame, headSecondFrame, headFirstFrame;
    /**
     * Limits the time-gap refresh of headFirstFrame to a single replacement once all three head
     * slots are full.
     */
    public boolean headFirstUpdated;
    /**
     * Blink slots: lowest eye value, value closest to 0.3, and value closest to 0.8.
     */
    public FrameSnapshot eyeMinFrame, eyeMidFrame, eyeMidFrame2;
    /**
     * Mouth slots: largest opening, opening closest to 0.6, and opening closest to 0.8.
     */
    public FrameSnapshot mouthMaxFrame, mouthMidFrame, mouthMidFrame2;

    /**
     * The action type is stamped on the snapshot before the face check, so a frame with no face
     * still carries its type. Only MOUTH, BLINK and POS_YAW are stored, so the handlers can rely
     * on response.faceInfo being non-null.
     */
    public void selectFrame(FrameSnapshot frameSnapshot, DetectionResponse response, Detector.DetectionType detectionType) {
        Logger.error(StringUtil.formatJson(response.responseJson.toString()));
        if (detectionType == null) {
            return;
        }
        frameSnapshot.detectionType = detectionType;
        if (response.faceInfo == null) {
            Logger.error("摇头无人脸信息");
            return;
        }

        switch (detectionType) {
            case MOUTH:
                this.handleMouthOpen(frameSnapshot, response);
                break;
            case BLINK:
                this.handleEyeBlink(frameSnapshot, response);
                break;
            case POS_YAW:
                this.handleHeadShake(frameSnapshot, response);
                break;
            default:
                break;
        }
    }

    /**
     * Null slots are skipped by addImageData, so a session that only ran some actions still
     * commits. The push order does not matter in the end, because getSortedImages reorders the
     * shared list by timestamp with a stable sort; frames with equal timestamps keep this mouth,
     * eye, head order.
     */
    public void commitFrames() {
        LivenessBitmapCache.addImageData(this.mouthMidFrame2);
        LivenessBitmapCache.addImageData(this.mouthMidFrame);
        LivenessBitmapCache.addImageData(this.mouthMaxFrame);
        LivenessBitmapCache.addImageData(this.eyeMidFrame2);
        LivenessBitmapCache.addImageData(this.eyeMidFrame);
        LivenessBitmapCache.addImageData(this.eyeMinFrame);
        LivenessBitmapCache.addImageData(this.headFirstFrame);
        LivenessBitmapCache.addImageData(this.headSecondFrame);
        LivenessBitmapCache.addImageData(this.lastHeadFrame);

        // 验证是否添加到结果对象中
        List<LivenessImageData> sortedImages = LivenessBitmapCache.getSortedImages();
        Logger.error("审计图构建完成:" + sortedImages.size());
        // Clears the nine frame slots after they have been handed to the cache.
        reset();
    }

    /**
     * Each call updates at most one slot, because every branch returns. Once a frame sets a new
     * minimum, it is never also tested against the 0.3 and 0.8 targets.
     */
    public final void handleEyeBlink(FrameSnapshot frameSnapshot, DetectionResponse response) {
        float eyeValue = response.faceInfo.getEyeValue();
        Logger.error("左眼：" + response.faceInfo.leftEye + ",右眼：" + response.faceInfo.rightEye);
        if (eyeMidFrame == null) {
            eyeMidFrame = frameSnapshot;
            Logger.error("眨眼中间值初次赋值：" + eyeValue + "\t\t\t" + frameSnapshot.timestamp);
            return;
        }
        if (eyeMidFrame2 == null) {
            eyeMidFrame2 = frameSnapshot;
            Logger.error("眨眼中间值2初次赋值：" + eyeValue + "\t\t\t" + frameSnapshot.timestamp);
            return;
        }
        if (eyeMinFrame == null) {
            eyeMinFrame = frameSnapshot;
            Logger.error("眨眼最小值初次赋值：" + eyeValue + "\t\t\t" + frameSnapshot.timestamp);
            return;
        }
        if (eyeValue < eyeMinFrame.faceInfo.getEyeValue()) {
            eyeMinFrame = frameSnapshot;
            Logger.error("------->眨眼最小值获取：" + eyeValue + "\t\t\t" + frameSnapshot.timestamp);
            return;
        }
        // Worked example: min holds 0.1 and mid holds 0.5. An incoming 0.25 is not below 0.1, and
        // |0.3-0.25|=0.05 <= |0.3-0.5|=0.2, so it replaces eyeMidFrame. A tie also replaces the
        // slot, so the later frame wins.
        if (Math.abs(0.3f - eyeValue) <= Math.abs(0.3f - eyeMidFrame.faceInfo.getEyeValue())) {
            eyeMidFrame = frameSnapshot;
            Logger.error("眨眼中间值获取：" + eyeValue + "\t\t\t" + frameSnapshot.timestamp);
            return;
        }
        if (Math.abs(0.8f - eyeValue) <= Math.abs(0.8f - eyeMidFrame2.faceInfo.getEyeValue())) {
            eyeMidFrame2 = frameSnapshot;
            Logger.error("眨眼中间值2获取：" + eyeValue + "\t\t\t" + frameSnapshot.timestamp);
        }
    }

    /**
     * The checks run in the order 0.6 target, 0.8 target, then maximum. A frame closer to 0.6 than
     * the current middle frame is taken there even if it would also be a new maximum.
     */
    public final void handleMouthOpen(FrameSnapshot frameSnapshot, DetectionResponse response) {
        float mouthOpen = response.faceInfo.mouthOpen;
        if (mouthMidFrame == null) {
            mouthMidFrame = frameSnapshot;
            Logger.error("张嘴中间值初次赋值：" + mouthOpen + "\t\t\t" + frameSnapshot.timestamp);
            return;
        }
        if (mouthMidFrame2 == null) {
            mouthMidFrame2 = frameSnapshot;
            Logger.error("张嘴中间值2初次赋值：" + mouthOpen + "\t\t\t" + frameSnapshot.timestamp);
            return;
        }
        if (mouthMaxFrame == null) {
            mouthMaxFrame = frameSnapshot;
            Logger.error("张嘴最大值初次赋值：" + mouthOpen + "\t\t\t" + frameSnapshot.timestamp);
            return;
        }
        // 取0.6
        if (Math.abs(0.6f - mouthOpen) <= Math.abs(0.6f - mouthMidFrame.faceInfo.mouthOpen)) {
            mouthMidFrame = frameSnapshot;
            Logger.error("张嘴中间值获取：" + mouthOpen + "\t\t\t" + frameSnapshot.timestamp);
            return;
        }
        // 验证取0.8
        if (Math.abs(0.8f - mouthOpen) <= Math.abs(0.8f - mouthMidFrame2.faceInfo.mouthOpen)) {
            mouthMidFrame2 = frameSnapshot;
            Logger.error("张嘴中间值2获取：" + mouthOpen + "\t\t\t" + frameSnapshot.timestamp);
            return;
        }
        float m = mouthMaxFrame == null ? -2147483648 : mouthMaxFrame.faceInfo.mouthOpen;
        // 保留最大值
        if (mouthOpen > m) {
            mouthMaxFrame = frameSnapshot;
            Logger.error("------->张嘴最大值获取：" + mouthOpen + "\t\t\t" + frameSnapshot.timestamp);
        }
    }

    /**
     * Timestamps are compared only as plain differences in the snapshot's timestamp units, not as
     * angles. Pose values appear only in the log lines.
     */
    public final void handleHeadShake(FrameSnapshot frameSnapshot, DetectionResponse response) {
        if (response.warnCode == Detector.WarnCode.OK_ACTIONDONE) {
            lastHeadFrame = frameSnapshot;
            Logger.error("摇头最后：" + frameSnapshot.faceInfo.pitch + "," + frameSnapshot.faceInfo.yaw + "," + frameSnapshot.faceInfo.roll);
            return;
        }
        if (headFirstFrame == null) {
            headFirstFrame = frameSnapshot;
            Logger.error("摇头1初次赋值：" + frameSnapshot.faceInfo.pitch + "," + frameSnapshot.faceInfo.yaw + "," + frameSnapshot.faceInfo.roll);
            return;
        }
        if (headSecondFrame == null) {
            headSecondFrame = frameSnapshot;
            Logger.error("摇头2初次赋值：" + frameSnapshot.faceInfo.pitch + "," + frameSnapshot.faceInfo.yaw + "," + frameSnapshot.faceInfo.roll);
            return;
        }
        if (lastHeadFrame == null) {
            lastHeadFrame = frameSnapshot;
            Logger.error("摇头最后一张初次赋值：" + frameSnapshot.faceInfo.pitch + "," + frameSnapshot.faceInfo.yaw + "," + frameSnapshot.faceInfo.roll);
            return;
        }
        // Replaces the first head frame once, with the first frame more than 500 units away from
        // it. This spreads the kept frames over the action instead of leaving them clustered at
        // the start.
        if (!headFirstUpdated && Math.abs(headFirstFrame.timestamp - frameSnapshot.timestamp) > 500) {
            headFirstUpdated = true;
            headFirstFrame = frameSnapshot;
            Logger.error("摇头1更新：" + frameSnapshot.faceInfo.pitch + "," + frameSnapshot.faceInfo.yaw + "," + frameSnapshot.faceInfo.roll);
            return;
        }
        // Unlike the first frame, the second frame can move forward repeatedly, each time a frame
        // is more than 1000 units from the one it holds.
        if (Math.abs(headSecondFrame.timestamp - frameSnapshot.timestamp) > 1000) {
            headSecondFrame = frameSnapshot;
            Logger.error("摇头2更新：" + frameSnapshot.faceInfo.pitch + "," + frameSnapshot.faceInfo.yaw + "," + frameSnapshot.faceInfo.roll);
        }
    }

    public void reset() {
        lastHeadFrame = null;
        headSecondFrame = null;
        headFirstFrame = null;
        eyeMinFrame = null;
        eyeMidFrame = null;
        eyeMidFrame2 = null;
        mouthMaxFrame = null;
        mouthMidFrame = null;
        mouthMidFrame2 = null;
    }
}
