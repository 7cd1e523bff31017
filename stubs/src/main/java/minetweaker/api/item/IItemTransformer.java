// Stand-in for MineTweaker 3's minetweaker.api.item.IItemTransformer (stubs/, never packaged into the mod).
package minetweaker.api.item;

import minetweaker.api.player.IPlayer;

/** Says what an ingredient's stack turns into once a recipe has used it (null: nothing is left). */
public interface IItemTransformer {
    IItemStack transform(IItemStack item, IPlayer byPlayer);
}
