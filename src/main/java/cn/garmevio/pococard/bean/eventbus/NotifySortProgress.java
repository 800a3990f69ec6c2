package cn.garmevio.pococard.bean.eventbus;

/**
 * Sort progress: max photos, and the progress as a fraction from 0 to 1.
 */
public class NotifySortProgress {
    private int max;
    private float progress;

    public NotifySortProgress() {
    }

    public NotifySortProgress(int max, int progress) {
        this.max = max;
        this.progress = max == 0 ? 0 : (float) progress / max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }
}
