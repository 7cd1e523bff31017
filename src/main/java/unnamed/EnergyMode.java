/*
 * Energy kinds, each naming the mod that provides it; NONE carries a null name.
 */
package unnamed;

import javax.annotation.Nullable;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum EnergyMode {

    NONE(null),
    EU("IC2"),
    MANA("Botania");

    @Nullable
    private final String modName;
}
