package app.files.channel;

/** The message a task gives back for a reply of type 3. */
public final class ResultMessage {
}
