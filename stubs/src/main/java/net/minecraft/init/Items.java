// Stand-in for Minecraft 1.7.10's net.minecraft.init.Items (stubs/, never packaged into the mod).
package net.minecraft.init;

import net.minecraft.item.Item;

/** The vanilla items the stand-ins name (the buckets FluidContainerRegistry pre-registers). */
public class Items {

    /** water_bucket */
    public static final Item field_151131_as = Item.register("minecraft:water_bucket", new Item().func_77655_b("bucketWater").func_77625_d(1));
    /** lava_bucket */
    public static final Item field_151129_at = Item.register("minecraft:lava_bucket", new Item().func_77655_b("bucketLava").func_77625_d(1));
}
