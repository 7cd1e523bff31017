// Stand-in for Minecraft 1.7.10's net.minecraft.util.ChatComponentText (stubs/, never packaged into the mod).
package net.minecraft.util;

/** A plain-text chat message. */
public class ChatComponentText implements IChatComponent {

    private final String text;
    private ChatStyle style;

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public ChatStyle func_150256_b() {
        if (this.style == null) this.style = new ChatStyle();
        return this.style;
    }

    @Override
    public String func_150260_c() {
        return this.text;
    }

    @Override
    public String toString() {
        return "TextComponent{text='" + this.text + "', style=" + this.func_150256_b() + "}";
    }
}
