// Stand-in for MineTweaker 3's minetweaker.api.player.IPlayer (stubs/, never packaged into the mod).
package minetweaker.api.player;

/** The player a transformer runs for. The mod only ever passes {@code null}; no members are needed. */
public interface IPlayer {
}
