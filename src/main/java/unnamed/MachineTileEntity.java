/*
 * A configurable machine block entity whose slot layout, energy mode and recipes all come from the
 * MachineRecipeData passed to setMachineType. Items sit in three stack handlers (input, catalyst,
 * output) backed by named sections of one ItemStackSerializer component. A CompositeInventory
 * joins the three handlers, and the vanilla sided-inventory methods index into it. Fluids go
 * through separate input and output handlers. Insertion checks rebuild snapshot maps of current
 * contents and ask each recipe processor whether the stack fits. Server ticks hand off to the
 * proxy's updateMachine, NBT save/load covers the components, energy, machine name and process
 * time, and under IC2 the entity joins the energy net as a sink when the machine uses EU.
 */
package unnamed;

import com.google.common.collect.Lists;

import cpw.mods.fml.common.Optional;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import gnu.trove.map.TIntObjectMap;
import gnu.trove.map.hash.TIntObjectHashMap;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergySink;
import ic2.core.IC2;

import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

/**
 * FML drops this interface from the class when IC2 is absent, and the matching Optional.Method
 * annotations below drop the IC2 methods with it.
 */
@Optional.Interface(modid = "IC2", iface = "ic2.api.energy.tile.IEnergySink")
public class MachineTileEntity extends TileEntity implements GuiProvidingInventory, IEnergySink, ISidedInventory, IFluidHandler {

    /**
     * Returned by func_94128_d when there is no inventory or no slot table yet.
     */
    public static final int[] EMPTY_SLOTS = new int[0];
    /**
     * The same key is used by the sync packet and by the save data, so both readMachineType and
     * func_145839_a resolve the machine through MachineRegistry the same way.
     */
    public static final String NBT_TYPE_KEY = "type";
    public static final int VERSION = 1;

    /**
     * Keyed by the component's concrete class, so each class can be registered only once. It has
     * no initializer: registerComponent creates it lazily while the field initializers below run.
     * Save and load iterate it to write or read each component under ComponentTypes.idFor of its
     * class.
     */
    @Getter
    @Setter
    private Map<Class<? extends NbtSerializable>, NbtSerializable> componentMap;
    @Getter
    private final ItemStackSerializer itemComponent = registerComponent(new ItemStackSerializer());
    @Getter
    private final FluidStorage fluidComponent = registerComponent(new FluidStorage());

    /**
     * Bounds come from the machine type's input slot definitions, so reads and writes outside
     * them, or before a type is set, return null or do nothing.
     */
    @Getter
    private final AbstractStackHandler inputHandler = new AbstractStackHandler(itemComponent.register("input")) {

        @Override
        public ItemStack getStack(int index) {
            if (index < 0) {
                return null;
            }
            // The field is read once into a local so the null check and the size check see the
            // same machine type.
            MachineRecipeData machine = machineType;
            if (machine == null || index >= machine.getInputSlots().size()) {
                return null;
            }
            return handler.get(index);
        }

        @Override
        public void setStack(int index, ItemStack stack) {
            if (index < 0) {
                return;
            }
            MachineRecipeData machine = machineType;
            if (machine == null || index >= machine.getInputSlots().size()) {
                return;
            }
            // The refresh is requested before the write, so even clearing a slot marks the
            // processing state stale.
            requestRefresh();
            // Empty stacks are removed instead of stored, so the backing store only holds real
            // stacks.
            if (ItemStackHelper.isEmpty(stack)) {
                handler.remove(index);
            } else {
                handler.put(index, stack);
            }
        }

        @Override
        protected int getSlotLimit(int index, ItemStack stack) {
            // The limit is zero when no recipe accepts the stack. Otherwise it is the smaller of
            // the slot's capacity and the item's maximum stack size; for example, capacity 16 with
            // max 64 gives 16. insertInput returns false when no machine type is set, so the
            // lookup below only runs with one.
            if (!insertInput(index, stack)) {
                return 0;
            }
            return Math.min(machineType.getInputSlots().get(index).getCapacity(), stack.func_77976_d());
        }

        @Override
        public boolean isItemValid(int slot, @Nullable ItemStack stack) {
            return insertInput(slot, stack);
        }

        // Forwards to the entity so every slot change also flags a refresh.
        @Override
        protected void onSlotChanged(int slot) {
            super.onSlotChanged(slot);
            MachineTileEntity.this.onSlotChanged(slot);
        }

        @Override
        public int getSlots() {
            MachineRecipeData machine = machineType;
            if (machine == null) {
                return 0;
            }
            return machine.getInputSlots().size();
        }
    };
    /**
     * Same scheme as the input handler, but bounded by the catalyst slot definitions and validated
     * through insertCatalyst.
     */
    @Getter
    private final AbstractStackHandler catalystHandler = new AbstractStackHandler(itemComponent.register("catalyst")) {

        @Override
        public ItemStack getStack(int index) {
            if (index < 0) {
                return null;
            }
            MachineRecipeData machine = machineType;
            if (machine == null || index >= machine.getCatalystSlots().size()) {
                return null;
            }
            return handler.get(index);
        }

        @Override
        public void setStack(int index, ItemStack stack) {
            if (index < 0) {
                return;
            }
            MachineRecipeData machine = machineType;
            if (machine == null || index >= machine.getCatalystSlots().size()) {
                return;
            }
            requestRefresh();
            if (ItemStackHelper.isEmpty(stack)) {
                handler.remove(index);
            } else {
                handler.put(index, stack);
            }
        }

        @Override
        protected int getSlotLimit(int index, ItemStack stack) {
            if (!insertCatalyst(index, stack)) {
                return 0;
            }
            return Math.min(machineType.getCatalystSlots().get(index).getCapacity(), stack.func_77976_d());
        }

        @Override
        public boolean isItemValid(int slot, @Nullable ItemStack stack) {
            return insertCatalyst(slot, stack);
        }

        @Override
        protected void onSlotChanged(int slot) {
            super.onSlotChanged(slot);
            MachineTileEntity.this.onSlotChanged(slot);
        }

        @Override
        public int getSlots() {
            MachineRecipeData machine = machineType;
            if (machine == null) {
                return 0;
            }
            return machine.getCatalystSlots().size();
        }
    };
    /**
     * Bounded by the output slot definitions. Unlike the other two handlers it does not override
     * getSlotLimit or isItemValid.
     */
    @Getter
    private final AbstractStackHandler outputHandler = new AbstractStackHandler(itemComponent.register("output")) {

        @Override
        public ItemStack getStack(int index) {
            if (index < 0) {
                return null;
            }
            MachineRecipeData machine = machineType;
            if (machine == null || index >= machine.getOutputSlots().size()) {
                return null;
            }
            return handler.get(index);
        }

        @Override
        public void setStack(int index, ItemStack stack) {
            if (index < 0) {
                return;
            }
            MachineRecipeData machine = machineType;
            if (machine == null || index >= machine.getOutputSlots().size()) {
                return;
            }
            requestRefresh();
            if (ItemStackHelper.isEmpty(stack)) {
                handler.remove(index);
            } else {
                handler.put(index, stack);
            }
        }

        @Override
        public int getSlots() {
            MachineRecipeData machine = machineType;
            if (machine == null) {
                return 0;
            }
            return machine.getOutputSlots().size();
        }

        @Override
        protected void onSlotChanged(int slot) {
            super.onSlotChanged(slot);
            MachineTileEntity.this.onSlotChanged(slot);
        }
    };
    /**
     * Each fluid handler gets this entity and its own named section of fluidComponent.
     */
    @Getter
    private final AbstractMachineFluidHandler inputFluidHandler = new InputFluidHandler(this, fluidComponent.register("input"));
    @Getter
    private final AbstractMachineFluidHandler outputFluidHandler = new OutputFluidHandler(this, fluidComponent.register("output"));
    @Getter
    private final EnergyStorage energyHandler = new EnergyStorage();

    /**
     * Rebuilt by setMachineType and null until then; most inventory methods below check for that.
     */
    @Getter @Setter
    private CompositeInventory inventory;
    /**
     * An identity table 0..size-1 built in setMachineType. It is offered to every side when
     * insert-only-into-empty mode is off.
     */
    @Getter @Setter
    private int[] allSlots;
    /**
     * Records that a load event was posted, so an unload event is only posted after a load.
     */
    @Getter @Setter
    private boolean addedToEnergyNet = false;

    @Getter
    MachineRecipeData machineType;
    @Getter @Setter
    private MachineProcessor processor;
    /**
     * The three slot maps are snapshots rebuilt by refreshSlotMaps, keyed by slot or tank index,
     * and they hold only occupied entries.
     */
    @Getter @Setter
    private TIntObjectMap<ItemStack> inputSlotMap;
    @Getter @Setter
    private TIntObjectMap<ItemStack> catalystSlotMap;
    @Getter @Setter
    private TIntObjectMap<FluidStack> fluidSlotMap;
    /**
     * Of the three counters, only processTime is written to and read from NBT by this class.
     */
    @Getter @Setter
    private int recipeTime;
    @Getter @Setter
    private int processTime;
    @Getter @Setter
    private int extraEnergy;
    /**
     * Starts true and is set again by requestRefresh on every slot change or func_70296_d. Nothing
     * in this class clears it.
     */
    @Getter @Setter
    private boolean needsRefresh = true;

    /**
     * Energy capacity is only applied when the machine has an energy mode. allSlots is sized after
     * the inventory is replaced, because func_70302_i_ reads the new inventory's slot count.
     */
    public void setMachineType(@Nonnull MachineRecipeData machineType) {
        this.machineType = machineType;
        if (this.machineType.getEnergy().getMode() != EnergyMode.NONE) {
            this.energyHandler.setCapacity(this.machineType.getEnergy().getCapacity());
        }
        this.inventory = new CompositeInventory(inputHandler, catalystHandler, outputHandler);
        Arrays.setAll(this.allSlots = new int[func_70302_i_()], i -> i);
    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();

        // Runs only in the server world (field_72995_K is the client flag). Machine logic is
        // handed to the proxy once a type is known.
        if (!func_145831_w().field_72995_K) {

            if (machineType == null) {
                return;
            }

            ExtraMachines.getProxy().updateMachine(this);

        }
    }

    /**
     * A fluid is accepted when any recipe processor accepts it for that tank, given the current
     * contents. The slot maps are rebuilt first so processors see the present state.
     */
    public boolean insertFluid(int slot, @Nullable FluidStack stack) {
        if (machineType == null || slot >= machineType.getFluidInputTanks().size()) {
            return false;
        }
        refreshSlotMaps();

        for (MachineProcessor processor : machineType.getRecipes()) {
            if (processor.canInsertFluid(slot, stack, inputSlotMap, catalystSlotMap, fluidSlotMap)) return true;
        }

        return false;
    }

    /**
     * Same check as insertFluid, for item input slots; getSlotLimit and isItemValid of the input
     * handler rely on it.
     */
    public boolean insertInput(int slot, @Nullable ItemStack stack) {
        if (machineType == null || slot >= machineType.getInputSlots().size()) {
            return false;
        }
        refreshSlotMaps();

        for (MachineProcessor processor : machineType.getRecipes()) {
            if (processor.canInsertItem(slot, stack, inputSlotMap, catalystSlotMap, fluidSlotMap)) return true;
        }

        return false;
    }

    /**
     * Same check for catalyst slots, used by the catalyst handler's limit and validity checks.
     */
    public boolean insertCatalyst(int slot, ItemStack stack) {
        if (machineType == null || slot >= machineType.getCatalystSlots().size()) {
            return false;
        }
        refreshSlotMaps();

        for (MachineProcessor processor : machineType.getRecipes()) {
            if (processor.canInsertCatalyst(slot, stack, inputSlotMap, catalystSlotMap, fluidSlotMap)) return true;
        }

        return false;
    }

    /**
     * Needs a machine type; every caller here checks for one first. It assigns fresh map instances
     * instead of clearing the old ones, so a map fetched earlier through a getter keeps its old
     * contents. Tanks whose stack is null are left out.
     */
    public void refreshSlotMaps() {
        inputSlotMap = buildSlotMap(inputHandler, machineType.getInputSlots());
        catalystSlotMap = buildSlotMap(catalystHandler, machineType.getCatalystSlots());

        TIntObjectMap<FluidStack> fluidMap = new TIntObjectHashMap<>();
        List<?> fluids = machineType.getFluidInputTanks();
        for (int i = 0; i < fluids.size(); i++) {
            FluidStack stack = inputFluidHandler.getSlot(i);
            if (stack == null) continue;
            fluidMap.put(i, stack);
        }
        fluidSlotMap = fluidMap;
    }

    /**
     * Walks the definitions by index and skips empty stacks. For example, with three definitions
     * and only slot 1 filled, the result is {1: stack}.
     */
    private static TIntObjectMap<ItemStack> buildSlotMap(@Nonnull AbstractStackHandler handler, @Nonnull List<MachineSlotItem> defs) {
        TIntObjectMap<ItemStack> map = new TIntObjectHashMap<>(defs.size());
        for (int i = 0; i < defs.size(); i++) {
            ItemStack stack = handler.getStackInSlot(i);
            if (ItemStackHelper.isEmpty(stack)) continue;
            map.put(i, stack);
        }
        return map;
    }

    /**
     * Changes before a machine type exists are ignored.
     */
    public void onSlotChanged(int slot) {
        if (machineType == null) {
            return;
        }
        requestRefresh();
    }

    public void requestRefresh() {
        needsRefresh = true;
    }
    /**
     * func_70296_d also requests a refresh, so every inventory write that marks the entity dirty
     * marks the machine state stale too.
     */
    @Override
    public void func_70296_d() {
        super.func_70296_d();
        requestRefresh();
    }

    /**
     * Returns null when no machine type is set, as the client-side GUI does.
     */
    @Override
    @Nullable
    public TileInventoryContainer createServerContainer(@Nonnull EntityPlayer player) {
        return createContainer(player);
    }

    @Nullable
    @SideOnly(Side.CLIENT)
    public MachineGui createGuiContainer(@Nonnull EntityPlayer player) {
        return machineType != null ? new MachineGui(createContainer(player)) : null;
    }

    @Nullable
    public MachineContainer createContainer(@Nonnull EntityPlayer player) {
        return machineType != null ? new MachineContainer(player, this) : null;
    }

    @Override
    @Nullable
    @SideOnly(Side.CLIENT)
    public GuiScreen createClientGui(@Nonnull EntityPlayer player) {
        return createGuiContainer(player);
    }

    /**
     * Returns the translation key tile.<machine name>.name, or a fixed error text when the type is
     * unknown.
     */
    @Override
    public String func_145825_b() {
        if (machineType == null) {
            return "[ERROR] Unknown Machine";
        }
        return String.format("tile.%s.name", machineType.getMachineName());
    }

    /**
     * Only the machine type name is sent, not inventory, energy or progress. onDataPacket reads it
     * back and calls setMachineType, which builds the client-side inventory.
     */
    @Override
    public Packet func_145844_m() {
        NBTTagCompound tag = new NBTTagCompound();
        writeMachineType(tag);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, -999, tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
        readMachineType(pkt.func_148857_g());
    }

    /**
     * Writes nothing when there is no machine type, so readMachineType then leaves the entity
     * unchanged.
     */
    public void writeMachineType(@Nonnull NBTTagCompound tag) {
        if (machineType != null) {
            tag.func_74778_a(NBT_TYPE_KEY, machineType.getMachineName());
        }
    }

    public void readMachineType(@Nonnull NBTTagCompound tag) {
        if (tag.func_74764_b(NBT_TYPE_KEY)) {
            setMachineType(MachineRegistry.get(tag.func_74779_i(NBT_TYPE_KEY)));
        }
    }

    /**
     * A component is skipped when its writeToNbt returns null. Energy is always written, even for
     * machines without an energy mode; the name and processTime are written only when a type is
     * set.
     */
    @Override
    public void func_145841_b(@Nonnull NBTTagCompound tag) {
        super.func_145841_b(tag);
        if (componentMap != null) {
            for (NbtSerializable component : componentMap.values()) {
                NBTTagCompound componentTag = component.writeToNbt();
                if (componentTag != null) {
                    tag.func_74782_a(ComponentTypes.idFor(component.getClass()), componentTag);
                }
            }
        }
        energyHandler.writeToNBT(tag);
        if (machineType != null) {
            tag.func_74778_a(NBT_TYPE_KEY, machineType.getMachineName());
            tag.func_74768_a("processTime", processTime);
        }
    }

    /**
     * Components are read before the machine type is set. A component missing from the tag gets an
     * empty compound from func_74775_l.
     */
    @Override
    public void func_145839_a(@Nonnull NBTTagCompound tag) {
        super.func_145839_a(tag);
        if (componentMap != null) {
            for (NbtSerializable component : componentMap.values()) {
                component.readFromNbt(tag.func_74775_l(ComponentTypes.idFor(component.getClass())));
            }
        }
        if (tag.func_74764_b(NBT_TYPE_KEY)) {
            setMachineType(MachineRegistry.get(tag.func_74779_i(NBT_TYPE_KEY)));
            // Energy is read only for machines with an energy mode, matching how the capacity is
            // applied in setMachineType.
            if (machineType.getEnergy().getMode() != EnergyMode.NONE) {
                energyHandler.readFromNBT(tag);
            }
            processTime = tag.func_74762_e("processTime");
            // After progress is restored, the proxy is asked to find the current recipe, with true
            // as its second argument.
            ExtraMachines.getProxy().findRecipe(this, true);
        }
    }

    /**
     * Returns its argument so it can be used directly in a field initializer. It throws when a
     * component of the same class is already registered.
     */
    protected final <T extends NbtSerializable> T registerComponent(@Nonnull T component) {
        if (componentMap == null) {
            componentMap = new IdentityHashMap<>(4);
        }
        if (componentMap.put(component.getClass(), component) != null) {
            throw new IllegalArgumentException(String.format("Component by class '%s' already registered", component.getClass().getName()));
        }
        return component;
    }

    /**
     * Reports zero slots until a machine type has built the inventory.
     */
    @Override
    public int func_70302_i_() {
        return inventory != null ? inventory.getSlots() : 0;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        if (index < 0 || index >= func_70302_i_() || inventory == null) return null;
        return inventory.getStackInSlot(index);
    }

    /**
     * If the slot holds no more than count items, the whole stack is returned and the slot is
     * cleared. Otherwise count items are split off; for example, 10 items with count 4 return 4
     * and leave 6. The slot is also cleared if the split leaves it empty.
     */
    @Override
    public ItemStack func_70298_a(int index, int count) {
        if (inventory == null) {
            return null;
        }
        ItemStack stack = inventory.getStackInSlot(index);
        if (ItemStackHelper.isNotEmpty(stack)) {
            ItemStack result;
            if (stack.field_77994_a <= count) {
                result = stack;
                inventory.setStackInSlot(index, null);
            } else {
                result = ItemStackHelper.splitStack(stack, count);
                if (stack.field_77994_a == 0) {
                    inventory.setStackInSlot(index, null);
                }
            }
            func_70296_d();
            return result;
        } else {
            return null;
        }
    }

    /**
     * Returns the current stack and clears the slot through func_70299_a, so the usual dirty and
     * refresh handling runs.
     */
    @Override
    public ItemStack func_70304_b(int index) {
        if (inventory == null) {
            return null;
        }
        ItemStack stack = func_70301_a(index);
        if (ItemStackHelper.isNotEmpty(stack)) {
            func_70299_a(index, null);
        }
        return stack;
    }

    /**
     * Out-of-range writes are ignored. The passed stack is clamped in place to the limit of 64 (80
     * items become 64), and a zero-size stack is stored as empty.
     */
    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index < 0 || index >= func_70302_i_() || inventory == null)
            return;
        if (stack != null && stack.field_77994_a > func_70297_j_()) {
            stack.field_77994_a = func_70297_j_();
        }
        if (stack != null && stack.field_77994_a == 0) {
            stack = null;
        }
        inventory.setStackInSlot(index, stack);
        func_70296_d();
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {

        if (inventory == null) {
            return false;
        }

        return inventory.isItemValid(index, stack);

    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return InventoryUtils.isUsableByPlayer(this, player);
    }

    /**
     * This assumes the input and catalyst slots come first in the composite inventory. With 2
     * input and 1 catalyst slot, only indices 0 to 2 can be filled by automation, and output slots
     * never can.
     */
    @Override
    public boolean func_102007_a(int index, ItemStack stack, int side) {

        if (index < inputHandler.getSlots() + catalystHandler.getSlots()) {

            // in this mode automation may only put a single item into an empty slot
            if (machineType.isInsertOnlyIntoEmptySlots()) {
                // In insert-only-into-empty mode, an occupied slot or a stack of more than one
                // item is refused.
                if (ItemStackHelper.isNotEmpty(func_70301_a(index)) || stack.field_77994_a > 1) {
                    return false;
                }
            }

            return func_94041_b(index, stack);

        }

        return false;

    }

    @Override
    public boolean func_102008_b(int index, ItemStack stack, int side) {
        // Only the last outputHandler.getSlots() indices can be extracted. With 4 slots and 1
        // output, only index 3 qualifies, whatever the stack.
        return index >= inventory.getSlots() - outputHandler.getSlots();
    }

    @Override
    public int[] func_94128_d(int side) {
        if (inventory == null) {
            return EMPTY_SLOTS;
        }
        // In insert-only-into-empty mode the list is rebuilt on each call. With 2 input, 1
        // catalyst and 1 output slot, and slot 0 occupied, it is [1, 2, 3].
        if (machineType.isInsertOnlyIntoEmptySlots()) {
            // occupied slots up to the input/catalyst count are hidden from automation
            int nonBlacklistUpper = inputHandler.getSlots() + catalystHandler.getSlots();
            return IntStream.range(0, inventory.getSlots()).filter(i -> i >= nonBlacklistUpper || ItemStackHelper.isEmpty(func_70301_a(i))).toArray();
        } else {
            return allSlots != null ? allSlots : EMPTY_SLOTS;
        }
    }

    @Override
    @Optional.Method(modid = "IC2")
    public final void func_145829_t() {
        super.func_145829_t();
        // Registration is deferred to a single IC2 tick callback. At that point the callback
        // checks again for EU mode, that the entity is not invalidated (func_145837_r), and that
        // its position is loaded (func_72899_e).
        IC2.tickHandler.addSingleTickCallback(field_145850_b, world -> {
            MachineRecipeData machine = machineType;
            if (machine == null || machine.getEnergy().getMode() != EnergyMode.EU) {
                return;
            }
            if (!this.func_145837_r()) {
                if (world.func_72899_e(this.field_145851_c, this.field_145848_d, this.field_145849_e)) {
                    registerWithEnergyNet();
                }
            }
        });
    }

    @Override
    @Optional.Method(modid = "IC2")
    public final void func_145843_s() {

        // The entity leaves the energy net before the base invalidation runs.
        unregisterFromEnergyNet();

        super.func_145843_s();

    }

    @Override
    @Optional.Method(modid = "IC2")
    public final void onChunkUnload() {

        // A chunk unload also leaves the energy net, so the net is not left holding an unloaded
        // tile.
        unregisterFromEnergyNet();

        super.onChunkUnload();

    }

    @Optional.Method(modid = "IC2")
    private void registerWithEnergyNet() {
        MachineRecipeData machine = machineType;
        if (machine == null || machine.getEnergy().getMode() != EnergyMode.EU) {
            return;
        }
        // The load event is only posted on the simulating (server) side, and addedToEnergyNet
        // records it.
        if (IC2.platform.isSimulating()) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
            addedToEnergyNet = true;
        }
    }

    @Optional.Method(modid = "IC2")
    private void unregisterFromEnergyNet() {
        MachineRecipeData machine = machineType;
        if (machine == null || machine.getEnergy().getMode() != EnergyMode.EU) {
            return;
        }
        // The unload event is posted only after a matching load, so an entity that never joined
        // posts nothing.
        if (IC2.platform.isSimulating() && addedToEnergyNet) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
            addedToEnergyNet = false;
        }
    }

    @Optional.Method(modid = "IC2")
    @Override
    public double getDemandedEnergy() {
        MachineRecipeData machine = machineType;
        if (machine == null || machine.getEnergy().getMode() != EnergyMode.EU) {
            return 0;
        }
        // Demand is the free capacity; for example, capacity 10000 with 2500 stored demands 7500.
        return energyHandler.getCapacity() - energyHandler.getEnergyStored();
    }

    /**
     * A fixed sink tier, independent of the machine type.
     */
    @Optional.Method(modid = "IC2")
    @Override
    public int getSinkTier() {
        return 4;
    }

    @Optional.Method(modid = "IC2")
    @Override
    public double injectEnergy(ForgeDirection directionFrom, double amount, double voltage) {
        MachineRecipeData machine = machineType;
        if (machine == null || machine.getEnergy().getMode() != EnergyMode.EU) {
            return amount;
        }
        // The amount is truncated to int. A simulated receive runs first, and if nothing would be
        // accepted the full amount is returned. Otherwise the leftover is returned; for example,
        // 32.7 EU with 20 free stores 20 and returns 12.7.
        if (energyHandler.receiveEnergy((int) amount, true) > 0L) {
            return amount - energyHandler.receiveEnergy((int) amount, false);
        }
        return amount;
    }

    @Optional.Method(modid = "IC2")
    @Override
    public boolean acceptsEnergyFrom(TileEntity emitter, ForgeDirection direction) {
        MachineRecipeData machine = machineType;
        if (machine == null) {
            return false;
        }
        // Energy is accepted from any side and any emitter, as long as the machine runs on EU.
        return machine.getEnergy().getMode() == EnergyMode.EU;
    }

    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
        if (machineType == null) {
            return 0;
        }
        // Filling always goes to the input tanks, and both drain methods below read only from the
        // output tanks.
        return inputFluidHandler.fill(from, resource, doFill);
    }

    @Override
    public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
        if (machineType == null) {
            return null;
        }
        return outputFluidHandler.drain(from, resource, doDrain);
    }

    @Override
    public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
        if (machineType == null) {
            return null;
        }
        return outputFluidHandler.drain(from, maxDrain, doDrain);
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        // Refuses any fluid when the machine has no input tanks.
        if (machineType == null || machineType.getFluidInputTanks().isEmpty()) {
            return false;
        }
        return inputFluidHandler.canFill(from, fluid);
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        // Refuses draining when the machine has no output tanks.
        if (machineType == null || machineType.getFluidOutputTanks().isEmpty()) {
            return false;
        }
        return outputFluidHandler.canDrain(from, fluid);
    }

    @Override
    public FluidTankInfo[] getTankInfo(ForgeDirection from) {
        // The result lists the input tanks first, then the output tanks. It is an empty array only
        // when the machine has neither.
        if (machineType == null || machineType.getFluidInputTanks().isEmpty() && machineType.getFluidOutputTanks().isEmpty()) {
            return new FluidTankInfo[0];
        }
        List<FluidTankInfo> infoList = Lists.newArrayList();
        Collections.addAll(infoList, inputFluidHandler.getTankInfo(from));
        Collections.addAll(infoList, outputFluidHandler.getTankInfo(from));
        return infoList.toArray(new FluidTankInfo[0]);
    }

}
