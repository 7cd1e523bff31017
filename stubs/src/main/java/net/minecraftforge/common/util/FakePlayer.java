// Stand-in for Forge 1.7.10's net.minecraftforge.common.util.FakePlayer (stubs/, never packaged into the mod).
package net.minecraftforge.common.util;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

/** A server player no person controls (machines acting as players). */
public class FakePlayer extends EntityPlayerMP {

    public FakePlayer(World world, String name) {
        super(world, name);
    }
}
