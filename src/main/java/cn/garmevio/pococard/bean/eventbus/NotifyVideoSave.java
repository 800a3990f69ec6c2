/*
 * Reports video saving either as progress with a finish flag or as a finish flag with the saved
 * file's path, depending on the constructor.
 */
package cn.garmevio.pococard.bean.eventbus;

public class NotifyVideoSave {
    private int progress;
    private boolean isFinish;
    private String videoPath;

    /**
     * progress stays 0 with this form.
     */
    public NotifyVideoSave(boolean isFinish, String videoPath) {
        this.isFinish = isFinish;
        this.videoPath = videoPath;
    }

    /**
     * videoPath stays null with this form, so a path is only available when built through the
     * other constructor or set through setVideoPath.
     */
    public NotifyVideoSave(int progress, boolean isFinish) {
        this.progress = progress;
        this.isFinish = isFinish;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
