// Stand-in for Minecraft 1.7.10's net.minecraft.util.IChatComponent (stubs/, never packaged into the mod).
package net.minecraft.util;

/** A chat message with a style. */
public interface IChatComponent {

    /** getChatStyle (the live style: changing it changes the component) */
    ChatStyle func_150256_b();

    /** getUnformattedText */
    String func_150260_c();
}
