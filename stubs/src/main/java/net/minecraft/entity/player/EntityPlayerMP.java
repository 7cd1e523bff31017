// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.EntityPlayerMP (stubs/, never packaged into the mod).
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A player on the server. As a container listener it records what it would have sent to its client,
 * one line each ("slot <window> <index> <stack>", "contents <window> <n> stacks", "bar <window> <id> <value>").
 */
public class EntityPlayerMP extends EntityPlayer implements ICrafting {

    private final List<String> sent = new ArrayList<>();

    public EntityPlayerMP(World world, String name) {
        super(world, name);
    }

    @Override
    public void func_71110_a(Container container, List<ItemStack> contents) {
        this.sent.add("contents " + container.field_75152_c + " " + contents.size() + " stacks");
    }

    @Override
    public void func_71111_a(Container container, int slot, ItemStack stack) {
        this.sent.add("slot " + container.field_75152_c + " " + slot + " " + stack);
    }

    @Override
    public void func_71112_a(Container container, int id, int value) {
        this.sent.add("bar " + container.field_75152_c + " " + id + " " + value);
    }

    /** Host helper: the container updates this player was sent, in order. */
    public List<String> getSentContainerUpdates() {
        return Collections.unmodifiableList(this.sent);
    }
}
