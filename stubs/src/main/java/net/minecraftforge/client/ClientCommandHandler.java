// Stand-in for Forge 1.7.10's net.minecraftforge.client.ClientCommandHandler (stubs/, never packaged into the mod).
package net.minecraftforge.client;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;

/** The client's own commands: a chat line "/name args..." runs the command of that name on the client. */
public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();

    private final Map<String, ICommand> commands = new LinkedHashMap<>();

    /** registerCommand */
    public ICommand func_71560_a(ICommand command) {
        this.commands.put(command.func_71517_b(), command);
        return command;
    }

    /** executeCommand: 1 when a command ran, 0 when the line names none or the sender may not use it. */
    public int func_71556_a(ICommandSender sender, String message) {
        String[] words = message.trim().replaceFirst("^/", "").split(" +");
        ICommand command = this.commands.get(words[0]);
        if (command == null || !command.func_71519_b(sender)) return 0;
        String[] args = new String[words.length - 1];
        System.arraycopy(words, 1, args, 0, args.length);
        command.func_71515_b(sender, args);
        return 1;
    }
}
