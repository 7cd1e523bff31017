// Stand-in for Minecraft 1.7.10's net.minecraft.world.World (stubs/, never packaged into the mod).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;

/**
 * A world held in memory: blocks, metadata and tile entities by position, plus spawned entities.
 * tick() runs updateEntity on every live tile entity. isRemote (field_72995_K) is set by the constructor.
 */
public class World implements IBlockAccess {

    /** isRemote: true for a client world */
    public final boolean field_72995_K;
    /** rand */
    public Random field_73012_v = new Random();

    private final Map<Pos, Block> blocks = new HashMap<>();
    private final Map<Pos, Integer> metadata = new HashMap<>();
    private final Map<Pos, TileEntity> tiles = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    /** A server world. */
    public World() {
        this(false);
    }

    public World(boolean remote) {
        this.field_72995_K = remote;
    }

    // ---- blocks ----

    /** getBlock: air when nothing was set */
    @Override
    public Block func_147439_a(int x, int y, int z) {
        Block block = this.blocks.get(new Pos(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    /** getBlockMetadata */
    @Override
    public int func_72805_g(int x, int y, int z) {
        Integer meta = this.metadata.get(new Pos(x, y, z));
        return meta == null ? 0 : meta;
    }

    /** blockExists: true for every position with a y inside 0..255 (the whole world counts as loaded) */
    public boolean func_72899_e(int x, int y, int z) {
        return y >= 0 && y < 256;
    }

    /**
     * setBlock(x, y, z, block, meta, flags). A replaced block gets breakBlock and loses its tile entity;
     * the new block gets onBlockAdded and, if it has one, a new tile entity.
     */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        if (!this.func_72899_e(x, y, z)) return false;
        Pos pos = new Pos(x, y, z);
        Block old = this.func_147439_a(x, y, z);
        int oldMeta = this.func_72805_g(x, y, z);
        if (old != Blocks.field_150350_a) {
            old.func_149749_a(this, x, y, z, old, oldMeta);
            this.func_147475_p(x, y, z);
        }
        if (block == null || block == Blocks.field_150350_a) {
            this.blocks.remove(pos);
            this.metadata.remove(pos);
        } else {
            this.blocks.put(pos, block);
            this.metadata.put(pos, meta);
            block.func_149726_b(this, x, y, z);
            if (block.hasTileEntity(meta) && !this.tiles.containsKey(pos)) {
                TileEntity tile = block.createTileEntity(this, meta);
                if (tile != null) this.func_147455_a(x, y, z, tile);
            }
        }
        return true;
    }

    /** setBlockToAir */
    public boolean func_147468_f(int x, int y, int z) {
        return this.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    /** setBlockMetadataWithNotify: false when there is no block there */
    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        Pos pos = new Pos(x, y, z);
        if (!this.blocks.containsKey(pos)) return false;
        this.metadata.put(pos, meta);
        TileEntity tile = this.tiles.get(pos);
        if (tile != null) tile.field_145847_g = meta;
        return true;
    }

    // ---- tile entities ----

    /** getTileEntity: sets the tile's world and coordinates; null when there is none */
    @Override
    public TileEntity func_147438_o(int x, int y, int z) {
        TileEntity tile = this.tiles.get(new Pos(x, y, z));
        if (tile != null) {
            if (tile.func_145837_r()) {
                this.tiles.remove(new Pos(x, y, z));
                return null;
            }
            tile.func_145834_a(this);
            tile.field_145851_c = x;
            tile.field_145848_d = y;
            tile.field_145849_e = z;
        }
        return tile;
    }

    /** setTileEntity: replaces (and invalidates) a tile already there, then validates the new one */
    public void func_147455_a(int x, int y, int z, TileEntity tile) {
        if (tile == null || tile.func_145837_r()) return;
        Pos pos = new Pos(x, y, z);
        TileEntity old = this.tiles.remove(pos);
        if (old != null && old != tile) old.func_145843_s();
        tile.func_145834_a(this);
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tile.field_145847_g = this.func_72805_g(x, y, z);
        this.tiles.put(pos, tile);
        tile.func_145829_t();
    }

    /** removeTileEntity: invalidates and forgets the tile there */
    public void func_147475_p(int x, int y, int z) {
        TileEntity tile = this.tiles.remove(new Pos(x, y, z));
        if (tile != null) tile.func_145843_s();
    }

    // ---- entities ----

    /** spawnEntityInWorld: kept in the entity list (see getLoadedEntities) */
    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        this.entities.add(entity);
        return true;
    }

    // ---- host helpers ----

    /** Host helper: runs updateEntity once on every tile entity that is still valid. */
    public void tick() {
        for (TileEntity tile : new ArrayList<>(this.tiles.values())) {
            if (!tile.func_145837_r() && tile.func_145831_w() == this) {
                tile.func_145845_h();
            }
        }
    }

    /** Host helper: every entity spawned into the world, in order. */
    public List<Entity> getLoadedEntities() {
        return Collections.unmodifiableList(this.entities);
    }

    private static final class Pos {
        final int x, y, z;

        Pos(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Pos && ((Pos) o).x == this.x && ((Pos) o).y == this.y && ((Pos) o).z == this.z;
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.x, this.y, this.z);
        }
    }
}
