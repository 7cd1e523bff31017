// Stand-in for MineTweaker 3's minetweaker.api.oredict.IOreDictEntry (stubs/, never packaged into the mod).
package minetweaker.api.oredict;

import minetweaker.api.item.IIngredient;

/** An ore-dictionary name as an ingredient: any stack registered under that name fits. */
public interface IOreDictEntry extends IIngredient {
}
