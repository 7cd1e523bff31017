// Stand-in for Minecraft 1.7.10's net.minecraft.tileentity.TileEntity (stubs/, never packaged into the mod).
package net.minecraft.tileentity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

/**
 * Per-position state of a block. Classes are mapped to ids (addMapping, which GameRegistry.registerTileEntity
 * calls) so writeToNBT can record the id.
 */
public class TileEntity {

    private static final Map<String, Class<? extends TileEntity>> ID_TO_CLASS = new LinkedHashMap<>();
    private static final Map<Class<? extends TileEntity>, String> CLASS_TO_ID = new LinkedHashMap<>();

    /** addMapping(class, id) */
    public static void func_145826_a(Class<? extends TileEntity> type, String id) {
        if (ID_TO_CLASS.containsKey(id)) throw new IllegalArgumentException("Duplicate tile entity id: " + id);
        ID_TO_CLASS.put(id, type);
        CLASS_TO_ID.put(type, id);
    }

    /** worldObj */
    protected World field_145850_b;
    /** xCoord */
    public int field_145851_c;
    /** yCoord */
    public int field_145848_d;
    /** zCoord */
    public int field_145849_e;
    /** blockMetadata (-1 = not read yet) */
    public int field_145847_g = -1;
    /** tileEntityInvalid */
    protected boolean field_145846_f;

    /** getWorldObj */
    public World func_145831_w() {
        return this.field_145850_b;
    }

    /** setWorldObj */
    public void func_145834_a(World world) {
        this.field_145850_b = world;
    }

    /** getBlockMetadata: read from the world */
    public int func_145832_p() {
        if (this.field_145850_b != null) {
            this.field_145847_g = this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
        }
        return this.field_145847_g;
    }

    /** updateEntity: once per world tick */
    public void func_145845_h() {
    }

    /** readFromNBT: the coordinates */
    public void func_145839_a(NBTTagCompound tag) {
        this.field_145851_c = tag.func_74762_e("x");
        this.field_145848_d = tag.func_74762_e("y");
        this.field_145849_e = tag.func_74762_e("z");
    }

    /** writeToNBT: the id this class is mapped to and the coordinates */
    public void func_145841_b(NBTTagCompound tag) {
        String id = CLASS_TO_ID.get(this.getClass());
        if (id == null) throw new IllegalStateException(this.getClass() + " is missing a mapping (GameRegistry.registerTileEntity)");
        tag.func_74778_a("id", id);
        tag.func_74768_a("x", this.field_145851_c);
        tag.func_74768_a("y", this.field_145848_d);
        tag.func_74768_a("z", this.field_145849_e);
    }

    /** getDescriptionPacket: what the server sends to clients that see the tile (none by default) */
    public Packet func_145844_m() {
        return null;
    }

    /** Forge: onDataPacket, the client receiving the description packet */
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
    }

    /** Forge: onChunkUnload */
    public void onChunkUnload() {
    }

    /** validate */
    public void func_145829_t() {
        this.field_145846_f = false;
    }

    /** invalidate */
    public void func_145843_s() {
        this.field_145846_f = true;
    }

    /** isInvalid */
    public boolean func_145837_r() {
        return this.field_145846_f;
    }

    /** markDirty: re-reads the metadata from the world */
    public void func_70296_d() {
        if (this.field_145850_b != null) {
            this.func_145832_p();
        }
    }
}
