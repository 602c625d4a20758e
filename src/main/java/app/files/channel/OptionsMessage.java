package app.files.channel;

/** The message a task gives back for a reply of a type other than 3 and 4. */
public final class OptionsMessage {
}
