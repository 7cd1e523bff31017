// Stand-in for Minecraft 1.7.10's net.minecraft.command.ICommandSender (stubs/, never packaged into the mod).
package net.minecraft.command;

/** Who runs a command. */
public interface ICommandSender {
}
