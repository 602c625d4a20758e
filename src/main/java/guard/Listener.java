package guard;

/** Work that runs inside the storage guard and gives back its outcome. */
public interface Listener {
    Object executeTask();
}
