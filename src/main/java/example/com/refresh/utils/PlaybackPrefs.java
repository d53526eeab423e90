package example.com.refresh.utils;

/** Whether the player bar's song plays, and where it was paused. */
public class PlaybackPrefs {
    private boolean playing;
    private int playbackProgress;

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaybackProgress(int playbackProgress) {
        this.playbackProgress = playbackProgress;
    }

    public int getPlaybackProgress() {
        return playbackProgress;
    }
}
