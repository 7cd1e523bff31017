// Stand-in for Minecraft 1.7.10's net.minecraft.command.CommandBase (stubs/, never packaged into the mod).
package net.minecraft.command;

/** A command; by default only senders with the permission level may use it (none here have one). */
public abstract class CommandBase implements ICommand {
    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return false;
    }
}
