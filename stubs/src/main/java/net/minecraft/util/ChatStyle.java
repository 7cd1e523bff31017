// Stand-in for Minecraft 1.7.10's net.minecraft.util.ChatStyle (stubs/, never packaged into the mod).
package net.minecraft.util;

import net.minecraft.event.ClickEvent;

/** How a chat component looks and what clicking it does. */
public class ChatStyle {

    private ClickEvent clickEvent;
    private Boolean underlined;

    /** setChatClickEvent */
    public ChatStyle func_150241_a(ClickEvent event) {
        this.clickEvent = event;
        return this;
    }

    /** getChatClickEvent */
    public ClickEvent func_150235_h() {
        return this.clickEvent;
    }

    /** setUnderlined */
    public ChatStyle func_150228_d(Boolean underlined) {
        this.underlined = underlined;
        return this;
    }

    @Override
    public String toString() {
        return "Style{underlined=" + this.underlined + ", clickEvent=" + this.clickEvent + "}";
    }
}
