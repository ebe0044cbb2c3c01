package com.evrorex.lovelyringphotoframes.model;

/**
 * One cell of the grid: the frame's drawable, its view type and its lock flag (1 = locked).
 */
public class FrameItem {
    private final int drawableId;
    private final int frameType;
    private final int rewardFlag;

    public FrameItem(int drawableId, int frameType, int rewardFlag) {
        this.drawableId = drawableId;
        this.frameType = frameType;
        this.rewardFlag = rewardFlag;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getFrameType() {
        return frameType;
    }

    public int getRewardFlag() {
        return rewardFlag;
    }
}
