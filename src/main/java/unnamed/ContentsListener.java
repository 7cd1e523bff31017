package unnamed;

/** An inventory that is told when a slot's contents change. */
public interface ContentsListener {
}
