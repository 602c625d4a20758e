package internal;

/** The Flutter side's session replay recorder: it records under the replay id it is given. */
public final class ReplayRecorder {
    public String replayId;
}
