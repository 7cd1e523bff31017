/*
 * Machine slot adding no behavior; passes machine, layout and index straight to MachineSlot.
 */
package unnamed;

import javax.annotation.Nonnull;

public class SimpleMachine extends MachineSlot{
	public SimpleMachine(@Nonnull MachineTileEntity machine, @Nonnull MachineSlotItem layout, int index){
		super(machine, layout, index);
	}
}
