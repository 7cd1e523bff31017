// Stand-in for Minecraft 1.7.10's net.minecraft.util.EnumChatFormatting (stubs/, never packaged into the mod).
package net.minecraft.util;

/** Chat colours and styles; toString gives the formatting code ("\u00a7" + code). */
public enum EnumChatFormatting {
    /**
     * Only GREEN exists here; Minecraft defines every colour and style.
     */
    GREEN('a');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + this.code;
    }
}
