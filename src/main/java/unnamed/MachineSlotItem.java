/*
 * Machine slot for items placed at x, y; the two-argument constructor uses a stack limit of 64.
 */
package unnamed;

import lombok.ToString;

@ToString(callSuper = true)
public class MachineSlotItem extends AbstractMachineSlot {

    public MachineSlotItem(int x, int y) {
        this(x, y, 64);
    }

    public MachineSlotItem(int x, int y, int stackLimit) {
        super(x, y, stackLimit);
    }
}
