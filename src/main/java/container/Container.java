package container;

/** The components a provider may draw on. No provider here draws on it. */
public interface Container {
}
